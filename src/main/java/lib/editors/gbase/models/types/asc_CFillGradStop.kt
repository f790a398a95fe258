/*
 * Converts one gradient stop, a position plus an optional asc_CColor, to and from a CValue object
 * with the keys "Pos" and "Color". Reading casts the position to a non-null Int, while the color
 * may come back null. On each access, writing checks asc_CColor through Kotlin reflection to
 * choose a converter. Annotated classes use convertAnnotatedObjectToCValue. Unannotated data
 * classes use convertDataClassToCValue and log a warning. Any other class throws
 * IllegalArgumentException.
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
data class asc_CFillGradStop(
    val pos : Int = 0,
    val color: asc_CColor? = null
) : ICValue{
    companion object {
        fun fromCValue(cValue: CValue): asc_CFillGradStop {
            return cValue.use {
                asc_CFillGradStop(
                    pos = cValue.getProperty("Pos").use { fromCValue(it, Int::class) as Int },
                    color = cValue.getProperty("Color").use { fromCValue(it, asc_CColor::class) }
                )
            }
        }
    }

    override val cValue : CValue
        get() {
            val cValue = CValue.createObject()
            cValue.setProperty("Pos", CValue.fromInt(pos) ?: CValue.createNull())
            // A null color skips converter selection and is written as a CValue null.
            val colorCValue = color?.let { stopColor ->
                val value: Any = stopColor
                if (value is List<*>) {
                    convertListToCValue(value)
                } else if (asc_CColor::class.annotations.find { it is CValueObject } == null) {
                    // Data classes without the annotation are still converted, with a warning
                    if (!asc_CColor::class.isData) {
                        // This is reached only when asc_CColor is neither annotated nor a data
                        // class. The exception escapes the cValue getter, so it surfaces at
                        // property access.
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    // The warning is logged under the tag "CVALUE" on every conversion of a
                    // non-null color, not just once.
                    Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(stopColor)
                } else {
                    convertAnnotatedObjectToCValue(stopColor)
                }
            } ?: CValue.createNull()
            cValue.setProperty("Color", colorCValue)
            return cValue
        }
}
