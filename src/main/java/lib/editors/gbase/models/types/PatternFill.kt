/*
 * Converts a pattern fill's type and its foreground and background colors to and from a CValue
 * object under the keys Type, FgColor and BgColor. The enum type goes through the enum converter.
 * Each color goes through an annotation check: annotated classes use the annotated converter,
 * unannotated data classes log a warning and use the data class converter, and any other class
 * throws. Null fields become CValue nulls, and fromCValue reads the same three keys back.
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
import lib.editors.gbase.models.enums.c_oAscPatternType

@CValueObject
data class PatternFill(
    val type: c_oAscPatternType? = null,
    val fgColor: asc_CColor? = null,
    val bgColor: asc_CColor? = null
) : ICValue {

    /**
     * The object is recomputed on each access. Properties are set in the order Type, FgColor,
     * BgColor, so a color failure throws after the earlier properties are already set on the new
     * object.
     */
    override val cValue: CValue get() = CValue.createObject().apply {
        val typeValue = this@PatternFill.type
        val typeCValue = if (typeValue != null) {
            val typeAny: Any = typeValue
            if (typeAny is List<*>) {
                convertListToCValue(typeAny)
            } else {
                // A non-list enum goes through convertEnumToCValue, and a null result becomes a
                // CValue null.
                convertEnumToCValue(typeValue)
            } ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        setProperty("Type", typeCValue)

        val fgColorValue = this@PatternFill.fgColor
        val fgColorCValue = if (fgColorValue != null) {
            val fgColorAny: Any = fgColorValue
            if (fgColorAny is List<*>) {
                convertListToCValue(fgColorAny)
            } else {
                // Prefer the @CValueObject mapping; plain data classes fall back to reflection
                val annotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                if (annotation == null) {
                    // The throw here aborts the whole getter when asc_CColor has neither the
                    // annotation nor data class status.
                    if (!asc_CColor::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                    convertDataClassToCValue(fgColorValue)
                } else {
                    convertAnnotatedObjectToCValue(fgColorValue)
                }
            } ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        setProperty("FgColor", fgColorCValue)

        // The background color follows the same decision as FgColor.
        val bgColorValue = this@PatternFill.bgColor
        val bgColorCValue = if (bgColorValue != null) {
            val bgColorAny: Any = bgColorValue
            if (bgColorAny is List<*>) {
                convertListToCValue(bgColorAny)
            } else {
                val annotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                if (annotation == null) {
                    if (!asc_CColor::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                    convertDataClassToCValue(bgColorValue)
                } else {
                    convertAnnotatedObjectToCValue(bgColorValue)
                }
            } ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        setProperty("BgColor", bgColorCValue)
    }

    companion object {
        /**
         * The input and each property value are closed via use. Nullable casts mean a null
         * conversion result leaves that field null.
         */
        fun fromCValue(cValue: CValue): PatternFill = cValue.use {
            PatternFill(
                type = it.getProperty("Type").use { v -> v.fromCValue(c_oAscPatternType::class) as c_oAscPatternType? },
                fgColor = it.getProperty("FgColor").use { v -> v.fromCValue(asc_CColor::class) as asc_CColor? },
                bgColor = it.getProperty("BgColor").use { v -> v.fromCValue(asc_CColor::class) as asc_CColor? }
            )
        }
    }
}
