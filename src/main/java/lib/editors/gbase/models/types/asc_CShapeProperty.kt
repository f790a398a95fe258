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
import lib.editors.gbase.models.enums.c_oAscShapeVerticalTextAnchor
import lib.editors.gbase.models.enums.c_oAscVertDrawingText

@CValueObject
/**
 * Parameters for shapes.
 *
 * @property type  - Type of shape as a string
 * @property fill  - Shape fill
 * @property stroke  - Shape stroke
 * @property paddings  - Shape paddings
 * @property insertPageNum  - The number of the slide where the shape is inserted
 * @property shadow  - Shape shadow
 * @property verticalTextAlign  - Vertical text alignment in shape
 * @property vert  - Vertical text direction in shape
 * @property canFill  - Specifies whether the shape can be filled.
 * @property fromChart  - Specifies whether the object is inside a chart or not.
 * @property fromGroup  - Specifies whether the object is inside a group or not.
 * @property flipHInvert  - If true, the horizontal flip for the shape is inverted.
 * @property flipVInvert  - If true, the vertical flip for the shape is inverted.
 * @property rotAdd  - The additional rotation.
 */
data class asc_CShapeProperty(
    val type: String? = null,
    val fill: asc_CShapeFill? = null,
    val stroke: asc_CStroke? = null,
    val paddings: asc_CPaddings? = null,
    val insertPageNum: Int? = null,
    val shadow: asc_CShadowProperty? = null,
    val verticalTextAlign: c_oAscShapeVerticalTextAnchor? = null,
    val vert: c_oAscVertDrawingText? = null,
    val canFill: Boolean = true,
    val fromChart: Boolean = false,
    val fromGroup: Boolean = false,
    val flipHInvert: Boolean = false,
    val flipVInvert: Boolean = false,
    val rotAdd: Double? = null,
) : ICValue {

    override val cValue: CValue
        get() {
            // Each read of cValue builds a fresh object from the current field values.
            val result = CValue.createObject()

            // Null fields are written as explicit nulls, so the object always carries all fourteen
            // keys.
            result.setProperty("Type", type?.let { CValue.fromString(it) } ?: CValue.createNull())
            result.setProperty("Fill", convertToCValue(fill))
            result.setProperty("Stroke", convertToCValue(stroke))
            result.setProperty("Paddings", convertToCValue(paddings))
            result.setProperty("InsertPageNum", insertPageNum?.let { CValue.fromInt(it) } ?: CValue.createNull())
            result.setProperty("Shadow", convertToCValue(shadow))
            result.setProperty("VerticalTextAlign", convertToCValue(verticalTextAlign))
            result.setProperty("Vert", convertToCValue(vert))
            result.setProperty("CanFill", CValue.fromBoolean(canFill) ?: CValue.createNull())
            result.setProperty("FromChart", CValue.fromBoolean(fromChart) ?: CValue.createNull())
            result.setProperty("FromGroup", CValue.fromBoolean(fromGroup) ?: CValue.createNull())
            // These last three keys start lowercase, unlike the rest; fromCValue reads the same
            // spellings, so a rename must change both places.
            result.setProperty("flipHInvert", CValue.fromBoolean(flipHInvert) ?: CValue.createNull())
            result.setProperty("flipVInvert", CValue.fromBoolean(flipVInvert) ?: CValue.createNull())
            result.setProperty("rotAdd", rotAdd?.let { CValue.fromDouble(it) } ?: CValue.createNull())

            return result
        }

    // Lists and enums are converted directly; other objects need @CValueObject or must be data classes.
    private inline fun <reified T : Any> convertToCValue(value: T?): CValue {
        if (value == null) {
            return CValue.createNull()
        }
        // Lists and enums are matched on the runtime value first, whatever T is.
        val converted: CValue? = when {
            value is List<*> -> convertListToCValue(value)
            value is Enum<*> -> convertEnumToCValue(value)
            // The check looks at T, the declared field type, not the runtime class of value. It
            // comes before isData, so an annotated data class takes this path and logs no warning.
            T::class.annotations.firstOrNull { it is CValueObject } != null -> convertAnnotatedObjectToCValue(value)
            T::class.isData -> {
                // An unannotated data class still converts; the warning only logs it.
                Log.w("CVALUE", "Data class " + T::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(value)
            }
            else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
        }
        // A converter that yields null becomes an explicit null CValue, so every key is still set.
        return converted ?: CValue.createNull()
    }

    companion object {

        /**
         * Takes ownership of cValue: it and each property read from it are closed by use once the
         * object is built. Boolean fields are cast to non-null Boolean, so a property that
         * converts to null throws instead of taking the constructor default.
         */
        fun fromCValue(cValue: CValue): asc_CShapeProperty {
            cValue.use { cValue ->
                return asc_CShapeProperty(
                    type = cValue.getProperty("Type").use { fromCValue(it, String::class) },
                    fill = cValue.getProperty("Fill").use { fromCValue(it, asc_CShapeFill::class) },
                    stroke = cValue.getProperty("Stroke").use { fromCValue(it, asc_CStroke::class) },
                    paddings = cValue.getProperty("Paddings").use { fromCValue(it, asc_CPaddings::class) },
                    insertPageNum = cValue.getProperty("InsertPageNum").use { fromCValue(it, Int::class) },
                    shadow = cValue.getProperty("Shadow").use { fromCValue(it, asc_CShadowProperty::class) },
                    verticalTextAlign = cValue.getProperty("VerticalTextAlign").use { fromCValue(it, c_oAscShapeVerticalTextAnchor::class) },
                    vert = cValue.getProperty("Vert").use { fromCValue(it, c_oAscVertDrawingText::class) },
                    canFill = cValue.getProperty("CanFill").use { fromCValue(it, Boolean::class) as Boolean },
                    fromChart = cValue.getProperty("FromChart").use { fromCValue(it, Boolean::class) as Boolean },
                    fromGroup = cValue.getProperty("FromGroup").use { fromCValue(it, Boolean::class) as Boolean },
                    flipHInvert = cValue.getProperty("flipHInvert").use { fromCValue(it, Boolean::class) as Boolean },
                    flipVInvert = cValue.getProperty("flipVInvert").use { fromCValue(it, Boolean::class) as Boolean },
                    rotAdd = cValue.getProperty("rotAdd").use { fromCValue(it, Double::class) }
                )
            }
        }

    }

}
