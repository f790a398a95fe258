/*
 * Converts a tab stop, made of a position and a tab type, between this data class and a CValue
 * object. The Kotlin field propvalue is stored under the key Value in both fromCValue and the
 * cValue getter, so any renaming must change both places together.
 */
package lib.editors.gbase.models.types

import kotlin.io.use

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscTabType

@CValueObject
data class asc_CParagraphTab(
    val pos: Double?= null,

    val propvalue: c_oAscTabType?=null
) : ICValue {
    companion object {
        fun fromCValue(
            cValue: CValue,
        ): asc_CParagraphTab = cValue.use { root ->
            val posValue = root.getProperty("Pos").use { it.fromCValue<Double?>() }
            val propValue = root.getProperty("Value").use { it.fromCValue<c_oAscTabType?>() }

            asc_CParagraphTab(
                pos = posValue,
                propvalue = propValue
            )
        }
    }

    override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                val posValue = pos?.let { CValue.fromDouble(it) } ?: CValue.createNull()
                setProperty("Pos", posValue)
                // A null tab type becomes CValue null, which keeps the Value key present for the
                // reader.
                val propValue =  propvalue?.let { convertEnumToCValue(it) } ?: CValue.createNull()
                setProperty("Value", propValue)
            }
        }
}
