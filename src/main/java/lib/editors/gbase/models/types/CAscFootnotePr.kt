/*
 * Converts footnote properties (position, numbering format, start and restart values) to and from
 * a CValue object keyed "Pos", "NumFormat", "NumStart" and "NumRestart". The cValue getter builds
 * a new object on each access, and fromCValue reads the same keys back, so the two directions stay
 * symmetric. The enum goes out through convertEnumToCValue and comes back through fromCValue with
 * the enum class.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscNumberingFormat

@CValueObject
data class CAscFootnotePr(
    val pos: Int? = null,
    val numFormat: c_oAscNumberingFormat? = null,
    val numStart: Int? = null,
    val numRestart: Int? = null,
): ICValue {
    override val cValue: CValue
        get() = CValue.createObject().apply {
            // A null field is written as an explicit CValue null rather than left out, so all four
            // keys are always set on the object.
            setProperty("Pos", pos?.let { CValue.fromInt(it) } ?: CValue.createNull())
            setProperty("NumFormat", numFormat?.let { convertEnumToCValue(it) } ?: CValue.createNull())
            setProperty("NumStart", numStart?.let { CValue.fromInt(it) } ?: CValue.createNull())
            setProperty("NumRestart", numRestart?.let { CValue.fromInt(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): CAscFootnotePr {
            return cValue.use {
                CAscFootnotePr(
                    pos = cValue.getProperty("Pos").use { fromCValue(it, Int::class) },
                    numFormat = cValue.getProperty("NumFormat").use { fromCValue(it, c_oAscNumberingFormat::class) },
                    numStart = cValue.getProperty("NumStart").use { fromCValue(it, Int::class) },
                    numRestart = cValue.getProperty("NumRestart").use { fromCValue(it, Int::class) }
                )
            }
        }
    }
}
