/*
 * Converts a shape fill description between this Kotlin object and a CValue object with the
 * properties Type, FillSolid, FillHatch, FillGrad, FillBlip and Transparent. The cValue getter
 * writes each field under its property name, and fromCValue reads the same names back into a new
 * instance.
 */
package lib.editors.gbase.models.types

import android.util.Log

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscFill

@CValueObject
data class asc_CShapeFill(
    val type: c_oAscFill? = null,
    val fillSolid: asc_CFillSolid? = null,
    val fillHatch: asc_CFillHatch? = null,
    val fillGrad: asc_CFillGrad? = null,
    val fillBlip: asc_CFillBlip? = null,
    val transparent: Int? = null
) : ICValue {

    /**
     * A new CValue object is built on every read of this property. Any field that is null is
     * written as a CValue null, so every property is always present.
     */
    override val cValue: CValue get() {
        val value = CValue.createObject()
        val typeValue = type?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else {
                convertEnumToCValue(it)
            }
        } ?: CValue.createNull()
        value.setProperty("Type", typeValue)
        value.setProperty("FillSolid", objectToCValue(fillSolid))
        value.setProperty("FillHatch", objectToCValue(fillHatch))
        value.setProperty("FillGrad", objectToCValue(fillGrad))
        value.setProperty("FillBlip", objectToCValue(fillBlip))
        // Transparent is written as a plain integer.
        value.setProperty("Transparent", transparent?.let { CValue.fromInt(it) } ?: CValue.createNull())
        return value
    }

    // Lists are converted element-wise; other objects need @CValueObject or must be data classes.
    private inline fun <reified T : Any> objectToCValue(value: T?): CValue {
        if (value == null) return CValue.createNull()
        val converted = if (value is List<*>) {
            convertListToCValue(value)
        } else {
            // The annotation check uses the declared type T and not the runtime class of the
            // value.
            val annotation = T::class.annotations.firstOrNull { it is CValueObject }
            if (annotation == null) {
                // An unannotated class that is not a data class is rejected with an exception. An
                // unannotated data class is still converted, but a warning is logged first.
                if (!T::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class " + T::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(value)
            } else {
                convertAnnotatedObjectToCValue(value)
            }
        }
        // If the converter returns null, a CValue null is written in its place.
        return converted ?: CValue.createNull()
    }

    companion object {
        fun fromCValue(cValue: CValue): asc_CShapeFill {
            // The outer use closes the input CValue once the instance is built. Each property
            // handle is closed right after it is converted.
            return cValue.use {
                asc_CShapeFill(
                    type = cValue.getProperty("Type").use { fromCValue(it, c_oAscFill::class) },
                    fillSolid = cValue.getProperty("FillSolid").use { fromCValue(it, asc_CFillSolid::class) },
                    fillHatch = cValue.getProperty("FillHatch").use { fromCValue(it, asc_CFillHatch::class) },
                    fillGrad = cValue.getProperty("FillGrad").use { fromCValue(it, asc_CFillGrad::class) },
                    fillBlip = cValue.getProperty("FillBlip").use { fromCValue(it, asc_CFillBlip::class) },
                    transparent = cValue.getProperty("Transparent").use { fromCValue(it, Int::class) },
                )
            }
        }
    }

}
