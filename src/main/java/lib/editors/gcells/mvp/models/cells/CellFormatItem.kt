/*
 * Catalogue of cell number formats. sCellFormatList gives the ten pickable categories, each with
 * an icon and a label. sFormatMap turns a category id into its single format code. Date, time,
 * currency and accounting have several variants each, so their codes come from separate maps keyed
 * by a variant index, and those indices line up with the ids of DateItem, TimeItem and
 * CurrencyItem.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gcells.R

data class CellFormatItem(
    val id: Int,
    val iconRes: Int,
    val stringRes: Int
) {
    companion object {
        /**
         * The order here is the display order, not id order: id 10 sits third, and time (3) comes
         * after date (6). Find entries by id, not by position; for example, sCellFormatList[2].id
         * is 10.
         */
        val sCellFormatList: Array<CellFormatItem> = arrayOf(
            CellFormatItem(0, R.drawable.ic_format_general, R.string.cells_settings_format_general),
            CellFormatItem(1, R.drawable.ic_format_number, R.string.cells_settings_format_number),
            CellFormatItem(10, R.drawable.ic_format_integer, R.string.cells_settings_format_integer),
            CellFormatItem(2, R.drawable.ic_format_scientific, R.string.cells_settings_format_scientific),
            CellFormatItem(4, R.drawable.ic_format_accounting, R.string.cells_settings_format_accounting),
            CellFormatItem(5, R.drawable.ic_format_currency, R.string.cells_settings_format_currency),
            CellFormatItem(6, R.drawable.ic_format_date, R.string.cells_settings_format_date),
            CellFormatItem(3, R.drawable.ic_format_time, R.string.cells_settings_format_time),
            CellFormatItem(7, R.drawable.ic_format_percentage, R.string.cells_settings_format_percentage),
            CellFormatItem(9, R.drawable.ic_format_text, R.string.cells_settings_format_text)
        )

        /**
         * Holds only the categories with one fixed code; ids 3, 4, 5 and 6 are absent, so a lookup
         * for them returns null and the variant maps below must be used instead. For example,
         * sFormatMap[10] yields "#0".
         */
        val sFormatMap: Map<Int, String> = mapOf(
            0 to "General",
            1 to "0.00",
            10 to "#0",
            2 to "0.00E+00",
            7 to "0%",
            9 to "@"
        )

        /**
         * Keys 0 to 6 match the DateItem ids, so a picked DateItem id indexes this map directly.
         */
        val sDateMap: Map<Int, String> = mapOf(
            0 to "MM-dd-yy",
            1 to "MM-dd-yyyy",
            2 to "dd-MM-yy",
            3 to "dd-MM-yyyy",
            4 to "dd-MMM-yyyy",
            5 to "dd-MMM",
            6 to "MMM-yy"
        )

        /**
         * Keys 0 to 4 match the TimeItem ids.
         */
        val sTimeMap: Map<Int, String> = mapOf(
            0 to "HH:mm",
            1 to "HH:MM:ss",
            2 to "hh:mm AM/PM",
            3 to "hh:mm:ss AM/PM",
            4 to "[h]:mm:ss"
        )

        /**
         * Keys 0 to 4 follow CurrencyItem's id order: dollar, euro, pound, rouble, yen. The
         * backslash keeps "$" from starting a Kotlin string template.
         */
        val sCurrencyMap: Map<Int, String> = mapOf(
            0 to "\$#,##0.00",
            1 to "€#,##0.00",
            2 to "£#,##0.00",
            3 to "#,##0.00р.",
            4 to "¥#,##0.00"
        )

        /**
         * Uses the same key order as sCurrencyMap, so a single currency choice selects matching
         * entries in both maps. Each code has four semicolon-separated sections, for positive,
         * negative, zero and text values.
         */
        val sAccountingMap: Map<Int, String> = mapOf(
            0 to "_(\$* #,##0.00_);_(\$* (#,##0.00);_(\$* \"-\"??_);_(@_)",
            1 to "_(€* #,##0.00_);_(€* (#,##0.00);_(€* \"-\"??_);_(@_)",
            2 to "_(£* #,##0.00_);_(£* (#,##0.00);_(£* \"-\"??_);_(@_)",
            3 to "_-* #,##0.00[\$р.-419]_-;-* #,##0.00[\$р.-419]_-;_-* \"-\"??[\$р.-419]_-;_-@_-",
            4 to "_(¥* #,##0.00_);_(¥* (#,##0.00);_(¥* \"-\"??_);_(@_)"
        )
    }
}
