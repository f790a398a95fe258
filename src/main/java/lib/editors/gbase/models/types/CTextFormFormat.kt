/*
 * Converts a text-form format setting to and from a CValue object with the four properties
 * BaseFormat, Symbols, Mask and RegExpString. The cValue getter builds the object, and fromCValue
 * reads the same property names back into a new instance, so the names must match in both
 * directions.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.TextFormFormatType

@CValueObject
data class CTextFormFormat(
    val baseFormat: TextFormFormatType = TextFormFormatType.None,
    val symbols: List<Int> = listOf(),
    val mask: String? = null,
    val regExpString: String = "",
) : ICValue {
    /**
     * Each read builds a new object, and any value that cannot be converted is written as an
     * explicit null property.
     */
    override val cValue: CValue get() {
        val value = CValue.createObject()
        value.setProperty("BaseFormat", convertEnumToCValue(baseFormat) ?: CValue.createNull())
        value.setProperty("Symbols", convertListToCValue(symbols) ?: CValue.createNull())
        value.setProperty("Mask", mask?.let { CValue.fromString(it) } ?: CValue.createNull())
        value.setProperty("RegExpString", CValue.fromString(regExpString) ?: CValue.createNull())
        return value
    }

    companion object {
        // Closes the source value and every property read from it.
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): CTextFormFormat = cValue.use { source ->
            val baseFormat = source.getProperty("BaseFormat")
                .use { fromCValue(it, TextFormFormatType::class) } as TextFormFormatType
            // The cast checks only that the result is a List, so its elements are not checked to
            // be Int.
            val symbols = source.getProperty("Symbols")
                .use { fromCValue(it, List::class) } as List<Int>
            // Mask is the only field read back as nullable. The casts on the other three fields
            // throw if their property converts to null.
            val mask = source.getProperty("Mask")
                .use { fromCValue(it, String::class) }
            val regExpString = source.getProperty("RegExpString")
                .use { fromCValue(it, String::class) } as String
            CTextFormFormat(
                baseFormat = baseFormat,
                symbols = symbols,
                mask = mask,
                regExpString = regExpString,
            )
        }
    }
}
