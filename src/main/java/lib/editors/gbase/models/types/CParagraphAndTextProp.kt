/*
 * Pairs optional paragraph and text properties and converts them to and from a CValue object under
 * the keys ParaPr and TextPr. The getter hands each field that is present to the private toCValue
 * helper, which picks a converter for it, and writes an explicit null for a field that is absent.
 * fromCValue reads the same two keys back and casts each result to its nullable type.
 */
package lib.editors.gbase.models.types

import android.util.Log
import kotlin.reflect.KClass
import kotlin.reflect.full.hasAnnotation
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue as extFromCValue

@CValueObject
data class CParagraphAndTextProp(
    val paraPr: asc_CParagraphProperty? = null,
    val textPr: CTextPr? = null
) : ICValue {

    /**
     * A null field skips toCValue entirely, and a converter that returns null also ends up as an
     * explicit null.
     */
    override val cValue: CValue
        get() {
            val value = CValue.createObject()
            value.setProperty(
                "ParaPr",
                paraPr?.let { toCValue(it, asc_CParagraphProperty::class) } ?: CValue.createNull()
            )
            value.setProperty(
                "TextPr",
                textPr?.let { toCValue(it, CTextPr::class) } ?: CValue.createNull()
            )
            return value
        }

    companion object {
        fun fromCValue(cValue: CValue): CParagraphAndTextProp {
            // The source value and every property read from it are closed after use
            return cValue.use {
                // The nullable casts accept a null result, but a result of any other type throws
                // ClassCastException.
                val paraPr = cValue.getProperty("ParaPr")
                    .use { property -> property.extFromCValue(asc_CParagraphProperty::class) } as asc_CParagraphProperty?
                val textPr = cValue.getProperty("TextPr")
                    .use { property -> property.extFromCValue(CTextPr::class) } as CTextPr?
                CParagraphAndTextProp(
                    paraPr = paraPr,
                    textPr = textPr
                )
            }
        }
    }


    /**
     * The checks run in this order: list, then the annotation, then data class. An unannotated
     * data class still converts but logs a warning, and any other class throws
     * IllegalArgumentException.
     */
    private fun <T : Any> toCValue(obj: T, cls: KClass<T>): CValue? {
        if (obj is List<*>) {
            return convertListToCValue(obj)
        }
        return when {
            cls.hasAnnotation<CValueObject>() -> convertAnnotatedObjectToCValue(obj)
            cls.isData -> {
                Log.w("CVALUE", "Data class ${cls.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(obj)
            }

            else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
        }
    }
}
