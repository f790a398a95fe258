/*
 * Converts paragraph indentation, given as optional left, right and first-line Doubles, to and
 * from a CValue object keyed "Left", "Right" and "FirstLine". A null field is written as a CValue
 * null, and fromCValue reads each key back as Double inside use blocks.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CParagraphInd(
    val left: Double? = null,
    val right: Double? = null,
    val firstLine: Double? = null,
): ICValue {
    /**
     * The getter builds a fresh object on every access.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Left", left?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("Right", right?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("FirstLine", firstLine?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): asc_CParagraphInd {
            return cValue.use {
                val left = it.getProperty("Left").use { v -> fromCValue(v, Double::class) }
                val right = it.getProperty("Right").use { v -> fromCValue(v, Double::class) }
                val firstLine = it.getProperty("FirstLine").use { v -> fromCValue(v, Double::class) }

                // The arguments are positional and must stay in the order left, right, firstLine
                // to match the constructor.
                asc_CParagraphInd(left, right, firstLine)
            }
        }
    }
}
