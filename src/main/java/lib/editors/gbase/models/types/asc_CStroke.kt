/*
 * Converts a stroke description between a Kotlin data class and the CValue object model, in both
 * directions. The cValue getter writes each of the eleven fields under a capitalized key, and the
 * companion's fromCValue reads the same keys back, so the key strings in both places must be kept
 * in step. Absent nullable fields are written as explicit null entries. Only canChangeArrows is
 * non-nullable, and it falls back to false when decoding.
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
import lib.editors.gbase.models.enums.LineEndType
import lib.editors.gbase.models.enums.LineJoinType
import lib.editors.gbase.models.enums.c_oAscLineCapType
import lib.editors.gbase.models.enums.c_oAscStrokeType
import lib.editors.gbase.models.enums.c_oDashType

/**
 * Every field has a default, so asc_CStroke() describes a stroke with nothing set, and
 * canChangeArrows starts out false.
 */
@CValueObject
data class asc_CStroke(
    val type: c_oAscStrokeType? = null,
    val width: Double? = null,
    val color: asc_CColor? = null,
    val lineJoin: LineJoinType? = null,
    val lineCap: c_oAscLineCapType? = null,
    val lineBeginStyle: LineEndType? = null,
    val lineBeginSize: Double? = null,
    val lineEndStyle: LineEndType? = null,
    val lineEndSize: Double? = null,
    val prstDash: c_oDashType? = null,
    val canChangeArrows: Boolean = false,
) : ICValue {
    /**
     * Each access builds a new object from the current field values, and nothing is cached between
     * reads.
     */
    override val cValue: CValue get() {
        val result = CValue.createObject()

        // A null enum is stored as an explicit null property rather than being left out, so every
        // key is always present in the result.
        result.setProperty("Type", type?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        result.setProperty("Width", width?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        // Color is a nested object, and the way it is converted is chosen at runtime from the
        // metadata of the asc_CColor class.
        result.setProperty("Color", color?.let { colorValue ->
            // Объекты с @CValueObject конвертируются по аннотации, data-классы без неё - по полям
            if (asc_CColor::class.annotations.any { annotation -> annotation is CValueObject }) {
                convertAnnotatedObjectToCValue(colorValue)
            } else {
                // The checks run in order: annotation first, then the data-class fallback with a
                // warning, and otherwise an exception. If asc_CColor had neither the annotation
                // nor the data modifier, any stroke with a non-null color would throw. A stroke
                // with a null color would still convert, because this block only runs for a
                // non-null value.
                if (!asc_CColor::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                // This branch still succeeds, but it logs a warning on every conversion of a
                // non-null color.
                Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(colorValue)
            }
        } ?: CValue.createNull())
        result.setProperty("LineJoin", lineJoin?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        result.setProperty("LineCap", lineCap?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        result.setProperty("LineBeginStyle", lineBeginStyle?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        // The begin and end sizes are plain doubles, and null is written as null rather than as
        // 0.0.
        result.setProperty("LineBeginSize", lineBeginSize?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        result.setProperty("LineEndStyle", lineEndStyle?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        result.setProperty("LineEndSize", lineEndSize?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        result.setProperty("PrstDash", prstDash?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        result.setProperty("CanChangeArrows", CValue.fromBoolean(canChangeArrows) ?: CValue.createNull())

        return result
    }

    companion object {
        /**
         * This is the inverse of the cValue getter, and it reads back the same property names that
         * the getter writes.
         */
        fun fromCValue(cValue: CValue): asc_CStroke {
            // Use closes the incoming value when the block ends, even if a conversion throws, so
            // the caller must not touch cValue after this call. Each property handle is opened and
            // closed inside its own use block right after it is converted. When the Boolean
            // conversion of CanChangeArrows yields null, the result gets false; for example, a
            // stored null comes back as canChangeArrows = false instead of failing.
            return cValue.use { value ->
                // Получаем свойство "Type" и преобразуем в c_oAscStrokeType
                val type = value.getProperty("Type").use { typeProp ->
                    fromCValue(typeProp, c_oAscStrokeType::class)
                }

                // Получаем свойство "Width" и преобразуем в Double
                val width = value.getProperty("Width").use { widthProp ->
                    fromCValue(widthProp, Double::class)
                }

                // Получаем свойство "Color" и преобразуем в asc_CColor
                val color = value.getProperty("Color").use { colorProp ->
                    fromCValue(colorProp, asc_CColor::class)
                }

                // Получаем свойство "LineJoin" и преобразуем в LineJoinType
                val lineJoin = value.getProperty("LineJoin").use { lineJoinProp ->
                    fromCValue(lineJoinProp, LineJoinType::class)
                }

                // Получаем свойство "LineCap" и преобразуем в c_oAscLineCapType
                val lineCap = value.getProperty("LineCap").use { lineCapProp ->
                    fromCValue(lineCapProp, c_oAscLineCapType::class)
                }

                // Получаем свойство "LineBeginStyle" и преобразуем в LineEndType
                val lineBeginStyle = value.getProperty("LineBeginStyle").use { lineBeginStyleProp ->
                    fromCValue(lineBeginStyleProp, LineEndType::class)
                }

                // Получаем свойство "LineBeginSize" и преобразуем в Double
                val lineBeginSize = value.getProperty("LineBeginSize").use { lineBeginSizeProp ->
                    fromCValue(lineBeginSizeProp, Double::class)
                }

                // Получаем свойство "LineEndStyle" и преобразуем в LineEndType
                val lineEndStyle = value.getProperty("LineEndStyle").use { lineEndStyleProp ->
                    fromCValue(lineEndStyleProp, LineEndType::class)
                }

                // Получаем свойство "LineEndSize" и преобразуем в Double
                val lineEndSize = value.getProperty("LineEndSize").use { lineEndSizeProp ->
                    fromCValue(lineEndSizeProp, Double::class)
                }

                // Получаем свойство "PrstDash" и преобразуем в c_oDashType
                val prstDash = value.getProperty("PrstDash").use { prstDashProp ->
                    fromCValue(prstDashProp, c_oDashType::class)
                }


                // Получаем свойство "CanChangeArrows" и преобразуем в Boolean
                val canChangeArrows = value.getProperty("CanChangeArrows").use { canChangeArrowsProp ->
                    fromCValue(canChangeArrowsProp, Boolean::class)
                }

                // Создаем объект asc_CStroke
                asc_CStroke(
                    type = type,
                    width = width,
                    color = color,
                    lineJoin = lineJoin,
                    lineCap = lineCap,
                    lineBeginStyle = lineBeginStyle,
                    lineBeginSize = lineBeginSize,
                    lineEndStyle = lineEndStyle,
                    lineEndSize = lineEndSize,
                    prstDash = prstDash,
                    canChangeArrows = canChangeArrows ?: false,
                )
            }
        }
    }
}
