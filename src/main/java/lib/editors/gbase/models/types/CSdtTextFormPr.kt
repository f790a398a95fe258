/*
 * Converts a text form's settings to and from a CValue object. The cValue getter builds a new
 * object and writes each field under a capitalised key. fromCValue reads the same keys back, so a
 * key renamed on one side must be renamed on the other. The two nested objects, combBorder and
 * format, are converted according to their runtime kind: a list, an annotated class or a data
 * class.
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

/**
 * The defaults are -1 for maxCharacters and a fresh CTextFormFormat for format rather than null. A
 * default instance therefore writes MaxCharacters as -1 and a Format object instead of a null.
 */
@CValueObject
data class CSdtTextFormPr(
    val maxCharacters: Int = -1,
    val comb: Boolean = false,
    val width: Double? = null,
    val placeHolderSymbol: Int? = null,
    val placeHolderFont: String? = null,
    val combBorder: asc_CTextBorder? = null,
    val multiLine: Boolean = false,
    val autoFit: Boolean = false,
    val format: CTextFormFormat? = CTextFormFormat()
) : ICValue {
    /**
     * A new CValue object is created on every read of this property, so callers that read it twice
     * get two separate objects.
     */
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            val value = CValue.fromInt(maxCharacters)
            // If the conversion yields null, the key is still set to an explicit CValue null, so
            // every key is always present.
            this.setProperty("MaxCharacters", value ?: CValue.createNull())
            val value1 = CValue.fromBoolean(comb)
            this.setProperty("Comb", value1 ?: CValue.createNull())
            // A null width is written as an explicit null rather than left out. The same holds for
            // the symbol and font below.
            this.setProperty("Width", width?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            this.setProperty(
                "PlaceHolderSymbol",
                placeHolderSymbol?.let { CValue.fromInt(it) } ?: CValue.createNull())
            this.setProperty(
                "PlaceHolderFont",
                placeHolderFont?.let { CValue.fromString(it) } ?: CValue.createNull())
            // Lists are converted element-wise; other objects need @CValueObject or must be data classes
            val borderValue: CValue? = if (combBorder != null) {
                // Widening to Any lets the List check test the runtime type of the declared border
                // type.
                val border: Any = combBorder
                if (border !is List<*>) {
                    // The annotation lookup uses Kotlin reflection and repeats on every read of
                    // cValue.
                    val annotation = asc_CTextBorder::class.annotations
                        .firstOrNull { it is CValueObject } as CValueObject?
                    if (annotation == null) {
                        if (!asc_CTextBorder::class.isData) {
                            // An unannotated class that is not a data class makes the whole getter
                            // throw, so none of the object is returned.
                            throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                        }
                        // An unannotated data class still converts, but logs this warning every
                        // time the getter runs.
                        Log.w(
                            "CVALUE",
                            "Data class " + asc_CTextBorder::class.simpleName + " is missing @CValueObject annotation"
                        )
                        convertDataClassToCValue(border)
                    } else {
                        convertAnnotatedObjectToCValue(border)
                    }
                } else {
                    convertListToCValue(border)
                }
            } else {
                null
            }
            this.setProperty("CombBorder", borderValue ?: CValue.createNull())
            val value6 = CValue.fromBoolean(multiLine)
            this.setProperty("MultiLine", value6 ?: CValue.createNull())
            val value7 = CValue.fromBoolean(autoFit)
            this.setProperty("AutoFit", value7 ?: CValue.createNull())
            // Format goes through the same list, annotation and data-class dispatch as CombBorder.
            val formatValue: CValue? = if (format != null) {
                val textFormat: Any = format
                if (textFormat !is List<*>) {
                    val annotation = CTextFormFormat::class.annotations
                        .firstOrNull { it is CValueObject } as CValueObject?
                    if (annotation == null) {
                        if (!CTextFormFormat::class.isData) {
                            throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                        }
                        Log.w(
                            "CVALUE",
                            "Data class " + CTextFormFormat::class.simpleName + " is missing @CValueObject annotation"
                        )
                        convertDataClassToCValue(textFormat)
                    } else {
                        convertAnnotatedObjectToCValue(textFormat)
                    }
                } else {
                    convertListToCValue(textFormat)
                }
            } else {
                null
            }
            this.setProperty("Format", formatValue ?: CValue.createNull())
        }
    }

    companion object {
        /**
         * `use` closes the passed CValue when reading ends, and each property handle is closed
         * right after its conversion. The caller must not reuse cValue afterwards. MaxCharacters,
         * Comb, MultiLine and AutoFit are cast to non-null types, so a null conversion for any of
         * them throws. For example, a MaxCharacters of -1 written by cValue reads back as Int -1.
         */
        fun fromCValue(cValue: CValue): CSdtTextFormPr = cValue.use { cValue ->
            CSdtTextFormPr(
                maxCharacters = cValue.getProperty("MaxCharacters")
                    .use { c -> fromCValue(c, Int::class) } as Int,
                comb = cValue.getProperty("Comb")
                    .use { c -> fromCValue(c, Boolean::class) } as Boolean,
                width = cValue.getProperty("Width").use { c -> fromCValue(c, Double::class) },
                placeHolderSymbol = cValue.getProperty("PlaceHolderSymbol")
                    .use { c -> fromCValue(c, Int::class) },
                placeHolderFont = cValue.getProperty("PlaceHolderFont")
                    .use { c -> fromCValue(c, String::class) },
                combBorder = cValue.getProperty("CombBorder")
                    .use { c -> fromCValue(c, asc_CTextBorder::class) },
                multiLine = cValue.getProperty("MultiLine")
                    .use { c -> fromCValue(c, Boolean::class) } as Boolean,
                autoFit = cValue.getProperty("AutoFit")
                    .use { c -> fromCValue(c, Boolean::class) } as Boolean,
                format = cValue.getProperty("Format")
                    .use { c -> fromCValue(c, CTextFormFormat::class) }
            )
        }
    }
}
