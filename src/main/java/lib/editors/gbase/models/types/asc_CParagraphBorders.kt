/*
 * Carries a paragraph's five optional borders to and from a CValue object keyed "Left", "Top",
 * "Right", "Bottom" and "Between". Writing sends each border through toPropertyValue, which turns
 * it into a converted object or a CValue null. Reading takes the given CValue in a use block and
 * turns each property back into an asc_CTextBorder with the generic fromCValue.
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
data class asc_CParagraphBorders(
    val left: asc_CTextBorder? = null,
    val top: asc_CTextBorder? = null,
    val right: asc_CTextBorder? = null,
    val bottom: asc_CTextBorder? = null,
    val between: asc_CTextBorder? = null,
): ICValue {
    /**
     * The getter builds a new object on every access, so two reads return two separate CValues.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Left", toPropertyValue(left))
            setProperty("Top", toPropertyValue(top))
            setProperty("Right", toPropertyValue(right))
            setProperty("Bottom", toPropertyValue(bottom))
            setProperty("Between", toPropertyValue(between))
        }

    // Lists are converted element-wise; other objects need @CValueObject or must be data classes.
    private inline fun <reified T : Any> toPropertyValue(value: T?): CValue {
        // A missing border is written as an explicit CValue null, so all five keys are always set.
        if (value == null) return CValue.createNull()
        val converted = if (value is List<*>) {
            convertListToCValue(value)
        } else if (T::class.annotations.none { it is CValueObject }) {
            // A type with neither the annotation nor data-class status throws
            // IllegalArgumentException before anything is logged.
            require(T::class.isData) { "Class must be annotated with @CValueObject or be a supported primitive type" }
            Log.w("CVALUE", "Data class ${T::class.simpleName} is missing @CValueObject annotation")
            convertDataClassToCValue(value)
        } else {
            convertAnnotatedObjectToCValue(value)
        }
        // If the converter gives back null, the property still gets a CValue null instead of being
        // left out.
        return converted ?: CValue.createNull()
    }

    companion object {
        fun fromCValue(cValue: CValue): asc_CParagraphBorders {
            // Each property is fetched in its own use block and decoded on its own, so one absent
            // border does not affect the others.
            return cValue.use {
                val left = it.getProperty("Left").use { v -> fromCValue(v, asc_CTextBorder::class) }
                val top = it.getProperty("Top").use { v -> fromCValue(v, asc_CTextBorder::class) }
                val right = it.getProperty("Right").use { v -> fromCValue(v, asc_CTextBorder::class) }
                val bottom = it.getProperty("Bottom").use { v -> fromCValue(v, asc_CTextBorder::class) }
                val between = it.getProperty("Between").use { v -> fromCValue(v, asc_CTextBorder::class) }

                asc_CParagraphBorders(left, top, right, bottom, between)
            }
        }
    }
}
