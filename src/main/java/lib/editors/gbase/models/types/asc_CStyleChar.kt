/*
 * Converts a style record (three strings, a styletype and nested paragraph and text properties) to
 * and from a CValue object. The cValue getter writes one property per field under capitalized keys
 * such as "Name" and "ParaPr". fromCValue reads the same keys back, so both sides must change
 * together to keep the round trip intact. Nested objects go through a runtime chain that picks
 * list, annotated-object or data-class conversion.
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
import lib.editors.gbase.models.enums.styletype

@CValueObject
data class asc_CStyleChar(

    val name     : String = "",

    val basedOn  : String = "",

    val next     : String = "",

    val type     : styletype = styletype.Paragraph,

    val paraPr   : asc_CParagraphProperty = asc_CParagraphProperty(),

    val textPr   : CTextPr  = CTextPr()

): ICValue {
    
    /**
     * Builds a fresh object on every read, and nothing is cached, so each access allocates a new
     * CValue.
     */
    override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                setProperty("Name", name.let { CValue.fromString(it) } ?: CValue.createNull())
                setProperty("BasedOn", basedOn.let { CValue.fromString(it) } ?: CValue.createNull())
                setProperty("Next", next.let { CValue.fromString(it) } ?: CValue.createNull())
                // Type is stored through convertEnumToCValue, the enum branch of the conversion.
                setProperty("Type", type.let {
                    val value: Any = it
                    if (value is List<*>) value.convertListToCValue() else it.convertEnumToCValue()
                } ?: CValue.createNull())
                // The order of the checks matters. A List goes to convertListToCValue, and a class
                // carrying @CValueObject goes to convertAnnotatedObjectToCValue. An unannotated
                // data class logs a warning and falls back to convertDataClassToCValue, and
                // anything else throws IllegalArgumentException. The annotation is looked up by
                // reflection on each call.
                setProperty("ParaPr", paraPr.let {
                    val value: Any = it
                    if (value is List<*>) value.convertListToCValue() else
                        if (asc_CParagraphProperty::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) it.convertAnnotatedObjectToCValue() else
                            if (asc_CParagraphProperty::class.isData) {
                                Log.w("CVALUE", "Data class ${asc_CParagraphProperty::class.simpleName} is missing @CValueObject annotation")
                                it.convertDataClassToCValue()
                            }
                            else {
                                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                            }
                } ?: CValue.createNull())
                // TextPr runs the same chain with CTextPr, so changing CTextPr's annotation
                // changes which converter runs here.
                setProperty("TextPr", textPr.let {
                    val value: Any = it
                    if (value is List<*>) value.convertListToCValue() else
                        if (CTextPr::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) it.convertAnnotatedObjectToCValue() else
                            if (CTextPr::class.isData) {
                                Log.w("CVALUE", "Data class ${CTextPr::class.simpleName} is missing @CValueObject annotation")
                                it.convertDataClassToCValue()
                            }
                            else {
                                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                            }
                } ?: CValue.createNull())
            }
        }

    companion object {

        /**
         * Rebuilds a style from an object shaped like the one cValue produces, converting each key
         * to its field's type.
         */
        fun fromCValue(cValue: CValue): asc_CStyleChar {
            // The passed CValue is closed when the block ends, and each getProperty result is
            // closed after conversion, so callers must not reuse the argument afterwards.
            cValue.use { cv ->
                return asc_CStyleChar(
                    name = cv.getProperty("Name").use { it.fromCValue(String::class) },
                    basedOn = cv.getProperty("BasedOn").use { it.fromCValue(String::class) },
                    next = cv.getProperty("Next").use { it.fromCValue(String::class) },
                    type = cv.getProperty("Type").use { it.fromCValue(styletype::class) },
                    paraPr = cv.getProperty("ParaPr").use { it.fromCValue(asc_CParagraphProperty::class) },
                    textPr = cv.getProperty("TextPr").use { it.fromCValue(CTextPr::class) }
                )
            }
        }
    }
}
