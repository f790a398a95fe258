/*
 * Lists the time-format choices as ids paired with title and description string resources.
 * getTimeItems returns a new array on each call. Its ids 0 to 4 match the keys of
 * CellFormatItem.sTimeMap.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gcells.R

data class TimeItem constructor(
    val id: Int,
    val title: Int,
    val description: Int
) {
    companion object {
        /**
         * Ids run 0 to 4 in array order, so each id equals its position.
         */
        fun getTimeItems(): Array<TimeItem> {
            return arrayOf(
                TimeItem(0, R.string.cells_time_1, R.string.cells_time_format_1),
                TimeItem(1, R.string.cells_time_2, R.string.cells_time_format_2),
                TimeItem(2, R.string.cells_time_3, R.string.cells_time_format_3),
                TimeItem(3, R.string.cells_time_4, R.string.cells_time_format_4),
                TimeItem(4, R.string.cells_time_5, R.string.cells_time_format_5)
            )
        }
    }
}
