/*
 * Maps one numbering level (format, text template, start and restart, suffix, alignment, style,
 * language, font and indent settings) to and from a CValue object keyed by capitalized property
 * names. The cValue getter builds a new object and writes all nineteen keys, storing an explicit
 * null for each unset field, so every key is always present. fromCValue reads those same keys back
 * by name into a new instance, converting each with the field's Kotlin type. The key strings in
 * the getter and in fromCValue must match exactly for a level to round-trip.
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
import lib.editors.gbase.models.enums.align
import lib.editors.gbase.models.enums.c_oAscNumberingFormat
import lib.editors.gbase.models.enums.c_oAscNumberingSuff

/**
 * Every property is nullable and defaults to null, so a level can be built with only the fields
 * that matter; the rest are written out as explicit nulls.
 */
@CValueObject
data class CAscNumberingLvl(
    val lvlNum: Int? = null,
    val format: c_oAscNumberingFormat? = null,
    val text: String? = null,
    val textPr: CTextPr? = null,
    val paraPr: asc_CParagraphProperty? = null,
    val start: Int? = null,
    val restart: Int? = null,
    val suff: c_oAscNumberingSuff? = null,
    val align: align? = null,
    val pStyle: String? = null,
    val oLang: Int? = null,
    val color: asc_CColor?= null,
    val bold: Boolean? = null,
    val italic: Boolean? = null,
    val fontFamily: String? = null,
    val fontSize: Double? = null,
    val indentSize: Double? = null,
    val numberPosition: Double? = null,
    val stopTab: Double? = null
) : ICValue {
    /**
     * This getter has no backing field, so each read builds a fresh CValue; nothing here closes
     * it, so whoever reads cValue owns the result.
     */
    override val cValue: CValue get() {
        // apply returns the object from createObject once all setProperty calls have run, so the
        // getter returns the filled object.
        return CValue.createObject().apply {
            // Handle lvlNum: Int
            setProperty("LvlNum", lvlNum?.let { 
                // The ?.let runs only when the value is not null, so lvlNum = 0 is stored as the
                // integer 0, while a null lvlNum falls through the elvis to createNull.
                CValue.fromInt(it) 
            } ?: CValue.createNull())
            
            // Handle format: c_oAscNumberingFormat
            setProperty("Format", format?.let { value ->
                when (val raw: Any = value) {
                    is List<*> -> convertListToCValue(raw)
                    else -> convertEnumToCValue(value)
                }
            } ?: CValue.createNull())
            
            // Handle text: String
            setProperty("Text", text?.let { 
                // Strings are passed through unchanged; only a null text is replaced by
                // createNull.
                CValue.fromString(it) 
            } ?: CValue.createNull())
            
            // Handle textPr: CTextPr
            setProperty("TextPr", textPr?.let { value ->
                when (val raw: Any = value) {
                    is List<*> -> convertListToCValue(raw)
                    else -> if (CTextPr::class.annotations.firstOrNull { it is CValueObject } != null) {
                        // The annotation check reflects on the declared class CTextPr, not on the
                        // runtime value, so the branch chosen depends only on how CTextPr is
                        // declared.
                        convertAnnotatedObjectToCValue(value)
                    } else {
                        // If CTextPr is neither annotated nor a data class, require throws
                        // IllegalArgumentException with this message, and the getter fails without
                        // returning an object.
                        require(CTextPr::class.isData) {
                            "Class must be annotated with @CValueObject or be a supported primitive type"
                        }
                        // A data class without the annotation still converts, but this warning is
                        // logged on every read of cValue.
                        Log.w("CVALUE", "Data class ${CTextPr::class.simpleName} is missing @CValueObject annotation")
                        // Fallback conversion for a data class that lacks the annotation.
                        convertDataClassToCValue(value)
                    }
                }
            } ?: CValue.createNull())
            
            // Handle paraPr: asc_CParagraphProperty
            setProperty("ParaPr", paraPr?.let { value ->
                when (val raw: Any = value) {
                    is List<*> -> convertListToCValue(raw)
                    else -> if (asc_CParagraphProperty::class.annotations.firstOrNull { it is CValueObject } != null) {
                        // Same annotation check and data-class fallback as for TextPr, applied to
                        // asc_CParagraphProperty.
                        convertAnnotatedObjectToCValue(value)
                    } else {
                        require(asc_CParagraphProperty::class.isData) {
                            "Class must be annotated with @CValueObject or be a supported primitive type"
                        }
                        Log.w("CVALUE", "Data class ${asc_CParagraphProperty::class.simpleName} is missing @CValueObject annotation")
                        convertDataClassToCValue(value)
                    }
                }
            } ?: CValue.createNull())
            
            // Handle start: Int
            setProperty("Start", start?.let { 
                // For example, start = 1 stores the integer 1 under "Start", and a null start
                // stores a null.
                CValue.fromInt(it) 
            } ?: CValue.createNull())
            
            // Handle restart: Int
            setProperty("Restart", restart?.let { 
                // Restart is stored as a plain integer, like Start.
                CValue.fromInt(it) 
            } ?: CValue.createNull())
            
            // Handle suff: c_oAscNumberingSuff
            setProperty("Suff", suff?.let { value ->
                when (val raw: Any = value) {
                    is List<*> -> convertListToCValue(raw)
                    else -> convertEnumToCValue(value)
                }
            } ?: CValue.createNull())
            
            // Handle align: align
            setProperty("Align", align?.let { value ->
                when (val raw: Any = value) {
                    is List<*> -> convertListToCValue(raw)
                    else -> convertEnumToCValue(value)
                }
            } ?: CValue.createNull())
            
            // Handle pStyle: String
            setProperty("PStyle", pStyle?.let {
                // The style name is stored as a string, and a null pStyle becomes createNull.
                CValue.fromString(it)
            } ?: CValue.createNull())
            
            // Handle oLang: Int
            setProperty("OLang", oLang?.let {
                // The language value is stored as a plain integer.
                CValue.fromInt(it)
            } ?: CValue.createNull())
            
            // Handle color: asc_CColor
            setProperty("Color", color?.let { value ->
                when (val raw: Any = value) {
                    is List<*> -> convertListToCValue(raw)
                    else -> if (asc_CColor::class.annotations.firstOrNull { it is CValueObject } != null) {
                        // Same annotation check and data-class fallback as for TextPr, applied to
                        // asc_CColor.
                        convertAnnotatedObjectToCValue(value)
                    } else {
                        require(asc_CColor::class.isData) {
                            "Class must be annotated with @CValueObject or be a supported primitive type"
                        }
                        Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                        convertDataClassToCValue(value)
                    }
                }
            } ?: CValue.createNull())
            
            // Handle bold: Boolean
            setProperty("Bold", bold?.let {
                // bold = false is stored as the boolean false, which stays distinct from the null
                // stored for an unset bold.
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            
            // Handle italic: Boolean
            setProperty("Italic", italic?.let {
                // Italic follows the same rule: false and null stay distinct.
                CValue.fromBoolean(it)
            } ?: CValue.createNull())
            
            // Handle fontFamily: String
            setProperty("FontFamily", fontFamily?.let {
                // The font family name is stored as a string.
                CValue.fromString(it)
            } ?: CValue.createNull())
            
            // Handle fontSize: Double
            setProperty("FontSize", fontSize?.let {
                // Doubles are stored unchanged; for example, fontSize = 11.0 is written as 11.0.
                CValue.fromDouble(it)
            } ?: CValue.createNull())
            
            // Handle indentSize: Double
            setProperty("IndentSize", indentSize?.let {
                // The indent size is stored as a double, like FontSize.
                CValue.fromDouble(it)
            } ?: CValue.createNull())
            
            // Handle numberPosition: Double
            setProperty("NumberPosition", numberPosition?.let {
                // The number position is stored as a double.
                CValue.fromDouble(it)
            } ?: CValue.createNull())
            
            // Handle stopTab: Double
            setProperty("StopTab", stopTab?.let {
                // StopTab is the last key written; fromCValue also reads it last.
                CValue.fromDouble(it)
            } ?: CValue.createNull())

        }
    }

    /**
     * Holds the reverse mapping so a level can be rebuilt from a CValue without an existing
     * instance.
     */
    companion object {
        /**
         * Takes ownership of cValue: use closes it when the block ends, even if a property
         * conversion throws, so the caller must not use it after this call.
         */
        fun fromCValue(cValue: CValue): CAscNumberingLvl {
            // The source value and each property value are closed once read
            return cValue.use {
                // Named arguments are evaluated in the order written, and each getProperty result
                // is closed straight after conversion. If one conversion throws, that property and
                // the source are closed and the exception propagates, so no partial level is
                // returned.
                CAscNumberingLvl(
                    lvlNum = cValue.getProperty("LvlNum").use { it.fromCValue(Int::class) },
                    format = cValue.getProperty("Format").use { it.fromCValue(c_oAscNumberingFormat::class) },
                    text = cValue.getProperty("Text").use { it.fromCValue(String::class) },
                    textPr = cValue.getProperty("TextPr").use { it.fromCValue(CTextPr::class) },
                    paraPr = cValue.getProperty("ParaPr").use { it.fromCValue(asc_CParagraphProperty::class) },
                    start = cValue.getProperty("Start").use { it.fromCValue(Int::class) },
                    restart = cValue.getProperty("Restart").use { it.fromCValue(Int::class) },
                    suff = cValue.getProperty("Suff").use { it.fromCValue(c_oAscNumberingSuff::class) },
                    align = cValue.getProperty("Align").use { it.fromCValue(align::class) },
                    pStyle = cValue.getProperty("PStyle").use { it.fromCValue(String::class) },
                    oLang = cValue.getProperty("OLang").use { it.fromCValue(Int::class) },
                    color = cValue.getProperty("Color").use { it.fromCValue(asc_CColor::class) },
                    bold = cValue.getProperty("Bold").use { it.fromCValue(Boolean::class) },
                    italic = cValue.getProperty("Italic").use { it.fromCValue(Boolean::class) },
                    fontFamily = cValue.getProperty("FontFamily").use { it.fromCValue(String::class) },
                    fontSize = cValue.getProperty("FontSize").use { it.fromCValue(Double::class) },
                    indentSize = cValue.getProperty("IndentSize").use { it.fromCValue(Double::class) },
                    numberPosition = cValue.getProperty("NumberPosition").use { it.fromCValue(Double::class) },
                    stopTab = cValue.getProperty("StopTab").use { it.fromCValue(Double::class) }
                )
            }
        }
    }
}
