/*
 * Represents a solid fill as one color, defaulting to asc_CColor(), and converts it to and from a
 * CValue object under the single property Color, the key shared by the companion's fromCValue and
 * the cValue getter.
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
data class asc_CFillSolid(
    val color: asc_CColor = asc_CColor()
) : ICValue {
    companion object {
        fun fromCValue(cValue: CValue): asc_CFillSolid {
            // Closes the incoming CValue after reading Color; the nested property value is closed
            // by its own use.
            return cValue.use {
                asc_CFillSolid(
                    color = cValue.getProperty("Color").use { it.fromCValue(asc_CColor::class) },
                )
            }
        }
    }

    override val cValue: CValue get() {
        // color cannot be null, so there is no null branch, but a null conversion result still
        // becomes CValue.createNull().
        val colorValue = (if ((color as Any) is List<*>) {
            convertListToCValue(color as List<*>)
        } else {
            val annotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
            if (annotation == null) {
                // Data classes without the annotation are still converted, with a warning
                if (!asc_CColor::class.isData) {
                    // This is the same check as in asc_CFillHatch: if asc_CColor is neither
                    // annotated nor a data class, the getter throws instead of returning an
                    // object.
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(color)
            } else {
                convertAnnotatedObjectToCValue(color)
            }
        }) ?: CValue.createNull()

        return CValue.createObject().apply {
            setProperty("Color", colorValue)
        }
    }
}
