/*
 * Lists the date-format choices. Each id is paired with two string resources, a title and a
 * description. getDateItems returns a new array on every call, and its ids 0 to 6 match the keys
 * of CellFormatItem.sDateMap.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gcells.R

data class DateItem constructor(
    val id: Int,
    val title: Int,
    val description: Int
) {
    companion object {
        /**
         * The ids run consecutively in array order, so a DateItem's id equals its position in the
         * array.
         */
        fun getDateItems(): Array<DateItem> {
            return arrayOf(
                DateItem(0, R.string.cells_date_1, R.string.cells_date_format_1),
                DateItem(1, R.string.cells_date_2, R.string.cells_date_format_2),
                DateItem(2, R.string.cells_date_3, R.string.cells_date_format_3),
                DateItem(3, R.string.cells_date_4, R.string.cells_date_format_4),
                DateItem(4, R.string.cells_date_5, R.string.cells_date_format_5),
                DateItem(5, R.string.cells_date_6, R.string.cells_date_format_6),
                DateItem(6, R.string.cells_date_7, R.string.cells_date_format_7)
            )
        }
    }
}
