/*
 * Converts text run formatting between the Kotlin data class CTextPr and the CValue object form,
 * in both directions. The cValue getter writes every field under a capitalized key. Primitives
 * become CValue scalars, while nested colors, fonts, shading and enums go through the two private
 * helpers. fromCValue reads the same keys back through the generic fromCValue converter, so a key
 * renamed on one side must be renamed on the other.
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
import lib.editors.gbase.models.enums.LigaturesType
import lib.editors.gbase.models.enums.vertalign

/**
 * Converts a nested object: lists go through the list converter, classes annotated with
 * @CValueObject through the annotation converter, other data classes through the data class
 * converter with a warning; anything else is rejected.
 */
private inline fun <reified T : Any> objectToCValue(value: T): CValue? {
    // Lists are checked first, so a list value skips the annotation check below and never reaches
    // the exception.
    if (value is List<*>) {
        return convertListToCValue(value)
    }
    // T is reified, so the annotation is looked up on the static type at the call site, not on the
    // runtime class of value; for example, the color field passes asc_CColor as T.
    if (T::class.annotations.firstOrNull { it is CValueObject } == null) {
        // A class that is neither annotated nor a data class throws IllegalArgumentException,
        // which propagates out of the cValue getter and aborts the whole conversion.
        if (!T::class.isData) {
            throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
        }
        // The data class converter is still used as a fallback, but a warning is logged under the
        // CVALUE tag on every such conversion.
        Log.w("CVALUE", "Data class ${T::class.simpleName} is missing @CValueObject annotation")
        return convertDataClassToCValue(value)
    }
    return convertAnnotatedObjectToCValue(value)
}

/**
 * Enum fields such as vertAlign and ligatures reach convertEnumToCValue here; a null result is
 * turned into an explicit CValue null at the call site.
 */
private fun <T : Enum<T>> enumToCValue(value: T): CValue? =
    if (value is List<*>) convertListToCValue(value) else convertEnumToCValue(value)

/**
 * Every field is nullable with a null default, so CTextPr() produces an object whose nineteen keys
 * are all set to null.
 */
@CValueObject
data class CTextPr(
    val bold: Boolean? = null,
    val italic: Boolean? = null,
    val strikeout: Boolean? = null,
    val underline: Boolean? = null,
    val color: asc_CColor? = null,
    val vertAlign: vertalign? = null,
    val isHighlight: Boolean? = null,
    val highlight: asc_CColor? = null,
    val spacing: Double? = null,
    val dStrikeout: Boolean? = null,
    val caps: Boolean? = null,
    val smallCaps: Boolean? = null,
    val position: Double? = null,
    val fontFamily: String? = null,
    val rFonts: CRFonts? = null,
    val fontSize: Double? = null,
    val lang: Int? = null,
    val shd: asc_CParagraphShd? = null,
    val ligatures: LigaturesType? = null
) : ICValue {

    // Because this is a getter, each read builds a fresh CValue object, and repeated reads return
    // separate objects.
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            // Each property is written whether set or not: a null field becomes
            // CValue.createNull(), so the resulting object always carries the same key set.
            setProperty("Bold", bold?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Italic", italic?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Strikeout", strikeout?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Underline", underline?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // The inner elvis covers a converter that returns null for a non-null nested value, so
            // both that case and a null field write null.
            setProperty("Color", color?.let { objectToCValue(it) ?: CValue.createNull() } ?: CValue.createNull())
            setProperty("VertAlign", vertAlign?.let { enumToCValue(it) ?: CValue.createNull() } ?: CValue.createNull())
            setProperty("IsHighlight", isHighlight?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Highlight", highlight?.let { objectToCValue(it) ?: CValue.createNull() } ?: CValue.createNull())
            setProperty("Spacing", spacing?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("DStrikeout", dStrikeout?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Caps", caps?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("SmallCaps", smallCaps?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Position", position?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("FontFamily", fontFamily?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("RFonts", rFonts?.let { objectToCValue(it) ?: CValue.createNull() } ?: CValue.createNull())
            setProperty("FontSize", fontSize?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("Lang", lang?.let { CValue.fromInt(it) } ?: CValue.createNull())
            setProperty("Shd", shd?.let { objectToCValue(it) ?: CValue.createNull() } ?: CValue.createNull())
            setProperty("Ligatures", ligatures?.let { enumToCValue(it) ?: CValue.createNull() } ?: CValue.createNull())
        }
    }
    companion object {
        /**
         * use releases the incoming cValue when the block ends, so the caller must not touch it
         * after this call.
         */
        fun fromCValue(cValue: CValue) = cValue.use {
            // Each getProperty handle is released by its own use block right after conversion. The
            // arguments are named, so their order need not match the constructor's parameter
            // order.
            CTextPr(
                bold = cValue.getProperty("Bold").use { fromCValue(it, Boolean::class) },
                italic = cValue.getProperty("Italic").use { fromCValue(it, Boolean::class) },
                strikeout = cValue.getProperty("Strikeout").use { fromCValue(it, Boolean::class) },
                underline = cValue.getProperty("Underline").use { fromCValue(it, Boolean::class) },
                color = cValue.getProperty("Color").use { fromCValue(it, asc_CColor::class) },
                vertAlign = cValue.getProperty("VertAlign").use { fromCValue(it, vertalign::class) },
                isHighlight = cValue.getProperty("IsHighlight").use { fromCValue(it, Boolean::class) },
                highlight = cValue.getProperty("Highlight").use { fromCValue(it, asc_CColor::class) },
                spacing = cValue.getProperty("Spacing").use { fromCValue(it, Double::class) },
                dStrikeout = cValue.getProperty("DStrikeout").use { fromCValue(it, Boolean::class) },
                caps = cValue.getProperty("Caps").use { fromCValue(it, Boolean::class) },
                smallCaps = cValue.getProperty("SmallCaps").use { fromCValue(it, Boolean::class) },
                position = cValue.getProperty("Position").use { fromCValue(it, Double::class) },
                fontFamily = cValue.getProperty("FontFamily").use { fromCValue(it, String::class) },
                rFonts = cValue.getProperty("RFonts").use { fromCValue(it, CRFonts::class) },
                fontSize = cValue.getProperty("FontSize").use { fromCValue(it, Double::class) },
                lang = cValue.getProperty("Lang").use { fromCValue(it, Int::class) },
                shd = cValue.getProperty("Shd").use { fromCValue(it, asc_CParagraphShd::class) },
                ligatures = cValue.getProperty("Ligatures").use { fromCValue(it, LigaturesType::class) },
            )
        }
    }
}
