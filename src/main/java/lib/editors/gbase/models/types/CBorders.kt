/*
 * Converts six optional text borders (left, top, right, bottom, inside horizontal and inside
 * vertical) to and from a CValue object keyed by capitalized property names. Writing converts each
 * border on its own and writes a missing border as a CValue null. Reading takes each named
 * property and turns it back into a border through the generic fromCValue. The six names must
 * match in both directions.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CBorders(
    val left: asc_CTextBorder? = null,
    val top: asc_CTextBorder? = null,
    val right: asc_CTextBorder? = null,
    val bottom: asc_CTextBorder? = null,
    val insideH: asc_CTextBorder? = null,
    val insideV: asc_CTextBorder? = null
) : ICValue {
    /**
     * Each read of cValue builds a new object; nothing is cached.
     */
    override val cValue: CValue
        get() = CValue.createObject().also {
            it.setProperty("Left", borderToCValue(left))
            it.setProperty("Top", borderToCValue(top))
            it.setProperty("Right", borderToCValue(right))
            it.setProperty("Bottom", borderToCValue(bottom))
            it.setProperty("InsideH", borderToCValue(insideH))
            it.setProperty("InsideV", borderToCValue(insideV))
        }

    // The converter is chosen by the declared border type, not by the runtime class of the value.
    private fun borderToCValue(border: asc_CTextBorder?): CValue {
        if (border == null) return CValue.createNull()
        return when (border as Any) {
            is List<*> -> convertListToCValue(border as List<*>)
            else -> {
                // The test is on the class, not the value, so every non-null border that is not a
                // List takes the same branch.
                if (asc_CTextBorder::class.annotations.any { it is CValueObject }) {
                    convertAnnotatedObjectToCValue(border)
                } else if (asc_CTextBorder::class.isData) {
                    // An unannotated data class still converts, but this warning is logged on
                    // every call.
                    Log.w("CVALUE", "Data class ${asc_CTextBorder::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(border)
                } else {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
            }
        } ?: CValue.createNull()
    }

    companion object {
        /**
         * The six borders are read inside cValue.use, one property at a time.
         */
        fun fromCValue(cValue: CValue): CBorders = cValue.use {
            CBorders(
                left = readBorder(it, "Left"),
                top = readBorder(it, "Top"),
                right = readBorder(it, "Right"),
                bottom = readBorder(it, "Bottom"),
                insideH = readBorder(it, "InsideH"),
                insideV = readBorder(it, "InsideV")
            )
        }

        /**
         * Each property value is scoped by its own use block around the conversion.
         */
        private fun readBorder(cValue: CValue, name: String): asc_CTextBorder? =
            cValue.getProperty(name).use { currentCValue ->
                fromCValue(currentCValue, asc_CTextBorder::class)
            }
    }
}
