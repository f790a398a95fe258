/*
 * Pairs each currency id with string resources for its name and its symbol. getItems builds a new
 * array on each call. Its ids 0 to 4 follow the same order as the keys of CellFormatItem's
 * sCurrencyMap and sAccountingMap.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gcells.R

/**
 * title and symbol are string resource ids, not text, and must be resolved before display.
 */
data class CurrencyItem(
    val id: Int,
    val title: Int,
    val symbol: Int
) {
    companion object {
        fun getItems(): Array<CurrencyItem> {
            return arrayOf(
                CurrencyItem(0, R.string.cells_format_dollar_title, R.string.cells_format_dollar_symbol),
                CurrencyItem(1, R.string.cells_format_euro_title, R.string.cells_format_euro_symbol),
                CurrencyItem(2, R.string.cells_format_pound_title, R.string.cells_format_pound_symbol),
                CurrencyItem(3, R.string.cells_format_rouble_title, R.string.cells_format_rouble_symbol),
                CurrencyItem(4, R.string.cells_format_yen_title, R.string.cells_format_yen_symbol)
            )
        }
    }
}
