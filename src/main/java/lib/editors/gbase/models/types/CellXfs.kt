/*
 * Moves a spreadsheet cell's formatting (fill, font, number format, alignment, protection and
 * reading order) across the CValue boundary in both directions. The companion fromCValue reads
 * each named property out of a CValue object to build a CellXfs, and the cValue getter writes the
 * same twenty-two property names back into a new object. Both directions rely on identical key
 * strings, so a key renamed or added on one side must be changed on the other too. Every field is
 * nullable, and a null field is written out as an explicit CValue null rather than being left out.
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
import lib.editors.gbase.models.enums.c_oAscVAlign
import lib.editors.gbase.models.enums.c_oReadingOrderTypes

/**
 * Every field defaults to null, so a caller can build an instance carrying only the attributes it
 * means to set and leave the rest absent.
 */
@CValueObject
data class CellXfs(
    val fillColor: asc_CColor? = null,

    val fill: Fill? = null,

    val fontName: String? = null,

    val fontSize: Double? = null,

    val fontColor: asc_CColor? = null,

    val fontBold: Boolean? = null,

    val fontItalic: Boolean? = null,

    val fontUnderline: Boolean? = null,

    val fontStrikeout: Boolean? = null,

    val fontSubscript: Boolean? = null,

    val fontSuperscript: Boolean? = null,

    val numFormat: String? = null,

    val numFormatInfo: asc_CFormatCellsInfo? = null,

    val horAlign: Int? = null,

    val vertAlign: c_oAscVAlign? = null,

    val angle: Int? = null,

    val indent: Double? = null,

    val wrapText: Boolean? = null,

    val shrinkToFit: Boolean? = null,

    val locked: Boolean? = null,

    val hidden: Boolean? = null,

    val readingOrder: c_oReadingOrderTypes? = null
): ICValue {

    companion object {
        /**
         * The incoming CValue is consumed: the outer use closes it once the instance is built, so
         * the caller must not touch it afterwards.
         */
        fun fromCValue(cValue: CValue): CellXfs {
            // Inside this block the outer it is the source object, while each nested use lambda
            // rebinds it to the single property handle being converted.
            return cValue.use {
                CellXfs(
                    fillColor = it.getProperty("FillColor").use {
                        fromCValue(it, asc_CColor::class)
                    },
                    fill = it.getProperty("Fill").use {
                        fromCValue(it, Fill::class)
                    },
                    fontName = it.getProperty("FontName").use {
                        fromCValue(it, String::class)
                    },
                    fontSize = it.getProperty("FontSize").use {
                        fromCValue(it, Double::class)
                    },
                    fontColor = it.getProperty("FontColor").use {
                        fromCValue(it, asc_CColor::class)
                    },
                    fontBold = it.getProperty("FontBold").use {
                        fromCValue(it, Boolean::class)
                    },
                    fontItalic = it.getProperty("FontItalic").use {
                        fromCValue(it, Boolean::class)
                    },
                    fontUnderline = it.getProperty("FontUnderline").use {
                        fromCValue(it, Boolean::class)
                    },
                    fontStrikeout = it.getProperty("FontStrikeout").use {
                        fromCValue(it, Boolean::class)
                    },
                    fontSubscript = it.getProperty("FontSubscript").use {
                        fromCValue(it, Boolean::class)
                    },
                    fontSuperscript = it.getProperty("FontSuperscript").use {
                        fromCValue(it, Boolean::class)
                    },
                    numFormat = it.getProperty("NumFormat").use {
                        fromCValue(it, String::class)
                    },
                    numFormatInfo = it.getProperty("NumFormatInfo").use {
                        fromCValue(it, asc_CFormatCellsInfo::class)
                    },
                    horAlign = it.getProperty("HorAlign").use {
                        fromCValue(it, Int::class)
                    },
                    vertAlign = it.getProperty("VertAlign").use {
                        fromCValue(it, c_oAscVAlign::class)
                    },
                    angle = it.getProperty("Angle").use {
                        fromCValue(it, Int::class)
                    },
                    indent = it.getProperty("Indent").use {
                        fromCValue(it, Double::class)
                    },
                    wrapText = it.getProperty("WrapText").use {
                        fromCValue(it, Boolean::class)
                    },
                    shrinkToFit = it.getProperty("ShrinkToFit").use {
                        fromCValue(it, Boolean::class)
                    },
                    locked = it.getProperty("Locked").use {
                        fromCValue(it, Boolean::class)
                    },
                    hidden = it.getProperty("Hidden").use {
                        fromCValue(it, Boolean::class)
                    },
                    readingOrder = it.getProperty("ReadingOrder").use {
                        fromCValue(it, c_oReadingOrderTypes::class)
                    },
                )
            }
        }
    }

    /**
     * Each read builds a new CValue object, and every one of the twenty-two keys is set, so the
     * receiver always sees the full key set with nulls in place of unset fields.
     */
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            setProperty("FillColor", fillColor?.let {
                // The cast to Any lets the list check compile whatever the declared type; a value
                // that is a List goes through convertListToCValue instead of the object paths.
                if ((it as Any) is List<*>) {
                    convertListToCValue(it as List<*>)
                } else if (asc_CColor::class.annotations.find { annotation -> annotation is CValueObject } == null) {
                    if (!asc_CColor::class.isData) {
                        // The exception escapes the getter itself, so no CValue is returned for
                        // the whole cell format, not only for this field.
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    // The warning is logged under tag CVALUE on every read of cValue while the
                    // annotation is missing, not just once.
                    Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(it)
                } else {
                    convertAnnotatedObjectToCValue(it)
                }
            } ?: CValue.createNull())
            // Fill is dispatched the same way as FillColor: the list check first, then the
            // annotation check decides between the annotated and data-class converters, and it
            // throws if neither applies.
            setProperty("Fill", fill?.let {
                if ((it as Any) is List<*>) {
                    convertListToCValue(it as List<*>)
                } else if (Fill::class.annotations.find { annotation -> annotation is CValueObject } == null) {
                    if (!Fill::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class ${Fill::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(it)
                } else {
                    convertAnnotatedObjectToCValue(it)
                }
            } ?: CValue.createNull())
            // Strings, doubles, integers and booleans map straight onto the matching CValue
            // factory, with no reflection involved.
            setProperty("FontName", fontName?.let {
                CValue.fromString(it)
            } ?: CValue.createNull())
            setProperty("FontSize", fontSize?.let {
                CValue.fromDouble(it)
            } ?: CValue.createNull())
            // FontColor shares asc_CColor with FillColor, so both keys always take the same
            // conversion path and a missing annotation logs two warnings per read.
            setProperty("FontColor", fontColor?.let {
                if ((it as Any) is List<*>) {
                    convertListToCValue(it as List<*>)
                } else if (asc_CColor::class.annotations.find { annotation -> annotation is CValueObject } == null) {
                    if (!asc_CColor::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(it)
                } else {
                    convertAnnotatedObjectToCValue(it)
                }
            } ?: CValue.createNull())
            setProperty("FontBold", fontBold?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("FontItalic", fontItalic?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("FontUnderline", fontUnderline?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("FontStrikeout", fontStrikeout?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("FontSubscript", fontSubscript?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("FontSuperscript", fontSuperscript?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("NumFormat", numFormat?.let {
                CValue.fromString(it)
            } ?: CValue.createNull())
            // asc_CFormatCellsInfo goes through the same three-way dispatch, so a change to its
            // annotation affects how NumFormatInfo is serialized here.
            setProperty("NumFormatInfo", numFormatInfo?.let {
                if ((it as Any) is List<*>) {
                    convertListToCValue(it as List<*>)
                } else if (asc_CFormatCellsInfo::class.annotations.find { annotation -> annotation is CValueObject } == null) {
                    if (!asc_CFormatCellsInfo::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class ${asc_CFormatCellsInfo::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(it)
                } else {
                    convertAnnotatedObjectToCValue(it)
                }
            } ?: CValue.createNull())
            // Written as a plain integer to match the Int read in fromCValue; switching HorAlign
            // to an enum would need both sides changed together.
            setProperty("HorAlign", horAlign?.let {
                CValue.fromInt(it)
            } ?: CValue.createNull())
            // Enum fields skip the annotation check and go through convertEnumToCValue unless the
            // value is a List.
            setProperty("VertAlign", vertAlign?.let {
                if ((it as Any) is List<*>) {
                    convertListToCValue(it as List<*>)
                } else {
                    convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
            // Angle is written as an Int and Indent as a Double, matching the classes fromCValue
            // asks for on the way in.
            setProperty("Angle", angle?.let {
                CValue.fromInt(it)
            } ?: CValue.createNull())
            setProperty("Indent", indent?.let {
                CValue.fromDouble(it)
            } ?: CValue.createNull())
            setProperty("WrapText", wrapText?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("ShrinkToFit", shrinkToFit?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            // Locked and Hidden are plain booleans like the font flags; null still produces an
            // explicit null entry rather than a default.
            setProperty("Locked", locked?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            setProperty("Hidden", hidden?.let {
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            // ReadingOrder uses the same enum path as VertAlign, so both must stay enums on the
            // read side for the round trip to match.
            setProperty("ReadingOrder", readingOrder?.let {
                if ((it as Any) is List<*>) {
                    convertListToCValue(it as List<*>)
                } else {
                    convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
        }
    }
}
