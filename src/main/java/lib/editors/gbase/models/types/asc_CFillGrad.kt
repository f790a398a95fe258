/*
 * Maps a gradient fill (type, linear angle, a linear scale flag and a list of stops) to and from a
 * CValue object with the keys "GradType", "LinearAngle", "LinearScale" and "Colors". Reading casts
 * each property to a non-null type. If fromCValue returns null for a property, the as cast throws
 * instead of falling back to the constructor defaults. Writing builds a fresh object on every
 * access of cValue, and the stop list is handed to convertListToCValue.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscFillGradType

@CValueObject
data class asc_CFillGrad(
    val gradType: c_oAscFillGradType = c_oAscFillGradType.GRAD_LINEAR,
    val linearAngle: Int = 0,
    val linearScale: Boolean = true,
    val colors: List<asc_CFillGradStop> = listOf()
) : ICValue{
    companion object{
        /**
         * The list cast is unchecked because of erasure. Elements are not verified as
         * asc_CFillGradStop here, so a wrong element type only fails later, when a stop is used.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): asc_CFillGrad {
            return cValue.use {
                asc_CFillGrad(
                    gradType = cValue.getProperty("GradType").use { fromCValue(it, c_oAscFillGradType::class) as c_oAscFillGradType },
                    linearAngle = cValue.getProperty("LinearAngle").use { fromCValue(it, Int::class) as Int },
                    linearScale = cValue.getProperty("LinearScale").use { fromCValue(it, Boolean::class) as Boolean },
                    colors = cValue.getProperty("Colors").use { fromCValue(it, List::class) as List<asc_CFillGradStop> }
                )
            }
        }
    }

    override val cValue : CValue
        get() {
            val cValue = CValue.createObject()
            // Lists are converted as lists, anything else as an enum
            val gradTypeValue: Any = gradType
            // The converted enum falls back to a CValue null only when convertEnumToCValue returns
            // null.
            val gradTypeCValue = if (gradTypeValue is List<*>) convertListToCValue(gradTypeValue) else convertEnumToCValue(gradType)
            cValue.setProperty("GradType", gradTypeCValue ?: CValue.createNull())
            // The defaults 0 and true are sent as ordinary values, not as nulls. The null fallback
            // applies only if fromInt or fromBoolean returns null.
            cValue.setProperty("LinearAngle", CValue.fromInt(linearAngle) ?: CValue.createNull())
            cValue.setProperty("LinearScale", CValue.fromBoolean(linearScale) ?: CValue.createNull())
            // Converted by runtime type, falling back to list conversion
            val colorsValue: Any = colors
            // A List matches none of the primitive branches, so the stops, including an empty
            // list, go through convertListToCValue.
            val colorsCValue = when (colorsValue) {
                is Boolean -> CValue.fromBoolean(colorsValue)
                is Int -> CValue.fromInt(colorsValue)
                is Double -> CValue.fromDouble(colorsValue)
                is Float -> CValue.fromDouble(colorsValue.toDouble())
                is String -> CValue.fromString(colorsValue)
                is Bitmap -> CValue.fromBitmap(colorsValue)
                else -> convertListToCValue(colors)
            }
            // A null result from the list conversion is stored as an explicit CValue null.
            cValue.setProperty("Colors", colorsCValue ?: CValue.createNull())
            return cValue
        }
}
