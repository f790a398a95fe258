/*
 * Fill holds an optional pattern fill and an optional gradient fill and converts them to and from
 * a CValue object with the keys "PatFill" and "GradFill". The cValue getter builds a new object on
 * each read. For each member it picks a converter from the member class's annotations and falls
 * back to null when the member is absent. The companion fromCValue reverses the mapping by reading
 * both keys and closing each CValue it touches.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class Fill(
    val patFill: PatternFill? = null,
    val gradFill: GradientFill? = null

) : ICValue {

    /**
     * Each access creates and fills a new CValue object, so repeated reads give separate objects.
     */
    override val cValue: CValue
        get() {
            val value = CValue.createObject()
            // Unannotated data classes are still converted, but a warning is logged
            val patFillValue = if (patFill != null) {
                // Without @CValueObject, a data class is still converted through the data-class
                // path with a warning, while a non-data class throws and aborts the whole getter.
                val annotation = PatternFill::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                (if (annotation == null) {
                    if (!PatternFill::class.isData) {
                        throw IllegalArgumentException(
                            "Class must be annotated with @CValueObject or be a supported primitive type"
                        )
                    }
                    Log.w("CVALUE", "Data class ${PatternFill::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(patFill)
                } else {
                    convertAnnotatedObjectToCValue(patFill)
                }) ?: CValue.createNull()
            } else {
                CValue.createNull()
            }
            // The key is set even when the member is null or its converter returns null, so
            // readers always find both keys.
            value.setProperty("PatFill", patFillValue)
            val gradFillValue = if (gradFill != null) {
                // This applies the same annotation check to GradientFill, which is shown here
                // declared with @CValueObject.
                val annotation = GradientFill::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                (if (annotation == null) {
                    if (!GradientFill::class.isData) {
                        throw IllegalArgumentException(
                            "Class must be annotated with @CValueObject or be a supported primitive type"
                        )
                    }
                    Log.w("CVALUE", "Data class ${GradientFill::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(gradFill)
                } else {
                    convertAnnotatedObjectToCValue(gradFill)
                }) ?: CValue.createNull()
            } else {
                CValue.createNull()
            }
            value.setProperty("GradFill", gradFillValue)
            return value
        }

    companion object {
        /**
         * The input and both fetched properties are closed by use after reading, so the caller
         * must not touch cValue afterwards.
         */
        fun fromCValue(cValue: CValue): Fill {
            return cValue.use {
                Fill(
                    patFill = it.getProperty("PatFill").use { cv -> fromCValue(cv, PatternFill::class) },
                    gradFill = it.getProperty("GradFill").use { cv -> fromCValue(cv, GradientFill::class) }
                )
            }
        }
    }
}
