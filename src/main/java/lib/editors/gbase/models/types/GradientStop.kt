/*
 * Maps a gradient stop's position and color to a CValue object under the keys Position and Color,
 * and fromCValue reads the same keys back, so both directions must keep the key names in step. A
 * null field is written as a CValue null rather than left out.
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
data class GradientStop(
    val position: Double? = null,
    val color: asc_CColor? = null
) : ICValue {

    /**
     * This is a getter, so each access builds a new CValue object from the current field values.
     */
    override val cValue: CValue get() = CValue.createObject().apply {
        setProperty("Position", this@GradientStop.position?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        val colorValue = this@GradientStop.color
        val colorCValue = if (colorValue != null) {
            val colorAny: Any = colorValue
            if (colorAny is List<*>) {
                convertListToCValue(colorAny)
            } else {
                // Prefer the @CValueObject mapping; plain data classes fall back to reflection
                val annotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                if (annotation == null) {
                    // A class without the annotation can only be converted if it is a data class.
                    // Anything else throws IllegalArgumentException before Color is set.
                    if (!asc_CColor::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    // The warning is logged on every serialization of a non-null color, not just
                    // once.
                    Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                    convertDataClassToCValue(colorValue)
                } else {
                    convertAnnotatedObjectToCValue(colorValue)
                }
            } ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        setProperty("Color", colorCValue)
    }

    companion object {
        /**
         * use closes the passed CValue and each property value after reading, so the caller must
         * not use them afterwards. Both fields are cast to nullable types, so a null conversion
         * result leaves that field null.
         */
        fun fromCValue(cValue: CValue): GradientStop = cValue.use {
            GradientStop(
                position = it.getProperty("Position").use { v -> v.fromCValue(Double::class) as Double? },
                color = it.getProperty("Color").use { v -> v.fromCValue(asc_CColor::class) as asc_CColor? }
            )
        }
    }
}
