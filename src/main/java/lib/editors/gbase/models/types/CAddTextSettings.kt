/*
 * Converts three optional text-insertion settings to and from a CValue object. Writing builds an
 * object with the properties TextPr, CursorOutside and WrapSpaces, storing an explicit null CValue
 * for each absent field. Reading looks up the same three property names and converts each one back
 * by its Kotlin type. Both directions must use matching names for a value written by cValue to be
 * read back by fromCValue.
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
data class CAddTextSettings(
    val textPr: CTextPr? = null,
    val cursorOutside: Boolean? = null,
    val wrapSpaces: Boolean? = null
): ICValue {

    /**
     * This is a computed getter, so every access builds a new object. The type of textPr decides
     * at runtime which converter it goes through, while the two booleans are mapped directly.
     */
    override val cValue: CValue get() {
        val value = CValue.createObject()
        val textPr = this.textPr
        val textPrValue = if (textPr != null) {
            // The value is widened to Any so that the is List<*> test can be written against the
            // declared CTextPr type.
            val raw: Any = textPr
            // Lists are converted as lists; other objects need @CValueObject or must be a data class
            val converted = if (raw is List<*>) {
                convertListToCValue(raw)
            } else if (CTextPr::class.annotations.any { it is CValueObject }) {
                convertAnnotatedObjectToCValue(textPr)
            } else {
                // Without the annotation, only a data class is accepted. Any other class throws
                // here, so the getter fails instead of returning a partly built object.
                if (!CTextPr::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class " + CTextPr::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(textPr)
            }
            // If the converter returns null, it is stored as an explicit CValue null.
            converted ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        value.setProperty("TextPr", textPrValue)
        // A null Boolean is written as an explicit null, not left out. For example, cursorOutside
        // = null still sets CursorOutside.
        value.setProperty("CursorOutside", cursorOutside?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        value.setProperty("WrapSpaces", wrapSpaces?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        return value
    }

    companion object {
        /**
         * The two-argument fromCValue calls inside resolve to the imported generic converter, not
         * to this one-argument method. Each property is read inside use, which closes it after
         * conversion, and the outer cValue is closed once the object is built, so callers should
         * not use it afterwards.
         */
        fun fromCValue(cValue: CValue) = cValue.use {
            CAddTextSettings(
                textPr = it.getProperty("TextPr").use { property -> fromCValue(property, CTextPr::class) },
                cursorOutside = it.getProperty("CursorOutside").use { property -> fromCValue(property, Boolean::class) },
                wrapSpaces = it.getProperty("WrapSpaces").use { property -> fromCValue(property, Boolean::class) },
            )
        }
    }
}
