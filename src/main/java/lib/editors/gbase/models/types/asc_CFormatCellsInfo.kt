/*
 * Converts number-format cell settings between this data class and a CValue object, in both
 * directions. Reading cValue builds a fresh object each time and writes all five keys in
 * PascalCase. A null field is written as a null CValue rather than left out. fromCValue reads the
 * same five keys back into a new instance, so key names must match exactly between the two sides.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscNumFormatType

@CValueObject
data class asc_CFormatCellsInfo(
    val type: c_oAscNumFormatType? = null,
    val decimalPlaces: Int? = null,
    val separator: Boolean? = null,
    val symbol: Int? = null,
    val currencySymbol: String? = null
) : ICValue {
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Type", type?.let { convertEnumToCValue(it) } ?: CValue.createNull())
            setProperty("DecimalPlaces", decimalPlaces?.let { CValue.fromInt(it) } ?: CValue.createNull())
            setProperty("Separator", separator?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Symbol", symbol?.let { CValue.fromInt(it) } ?: CValue.createNull())
            setProperty("CurrencySymbol", currencySymbol?.let { CValue.fromString(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): asc_CFormatCellsInfo {
            // The outer use closes the argument when the block ends, so callers must not touch
            // that CValue after fromCValue returns. Each fetched property is closed by its own use
            // once its value has been converted.
            cValue.use { _ ->
                val type = cValue.getProperty("Type").use { it.fromCValue<c_oAscNumFormatType>(c_oAscNumFormatType::class) }
                val decimalPlaces = cValue.getProperty("DecimalPlaces").use { it.fromCValue<Int>(Int::class) }
                val separator = cValue.getProperty("Separator").use { it.fromCValue<Boolean>(Boolean::class) }
                val symbol = cValue.getProperty("Symbol").use { it.fromCValue<Int>(Int::class) }
                val currencySymbol = cValue.getProperty("CurrencySymbol").use { it.fromCValue<String>(String::class) }
                return asc_CFormatCellsInfo(type, decimalPlaces, separator, symbol, currencySymbol)
            }
        }
    }
}
