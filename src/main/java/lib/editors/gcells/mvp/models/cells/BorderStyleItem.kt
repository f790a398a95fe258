/*
 * Describes the border choices offered in the cell settings. Each entry pairs an integer id with
 * an icon drawable and a label string resource. The companion holds the id constants and three
 * width-name strings, and builds one fixed array of eleven entries. The array is in id order, so
 * an entry's position matches its id.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gcells.R

data class BorderStyleItem(
    val id: Int,
    val iconRes: Int,
    val stringRes: Int
) {
    companion object {
        /**
         * Width names are plain strings, separate from the numeric ids; nothing in this class ties
         * a width to an entry.
         */
        const val STYLE_THIN = "thin"
        const val STYLE_MEDIUM = "medium"
        const val STYLE_THICK = "thick"

        /**
         * Ids run consecutively from 0 to 10, and sBorderStyleList lists them in the same order,
         * so sBorderStyleList[ID_INSIDE] is the entry with id 6; adding or reordering ids must
         * keep both in step.
         */
        const val ID_NONE = 0
        const val ID_ALL = 1
        const val ID_BOTTOM = 2
        const val ID_TOP = 3
        const val ID_LEFT = 4
        const val ID_RIGHT = 5
        const val ID_INSIDE = 6
        const val ID_INNER_VERTICAL = 7
        const val ID_INNER_HORIZONTAL = 8
        const val ID_DIAGONAL_UP = 9
        const val ID_DIAGONAL_DOWN = 10

        /**
         * Created once with the companion object and shared by every caller; the entries hold
         * resource ids, not loaded icons or text.
         */
        val sBorderStyleList: Array<BorderStyleItem> = arrayOf(
            BorderStyleItem(ID_NONE, R.drawable.ic_border_no, R.string.cells_settings_border_style_no),
            BorderStyleItem(ID_ALL, R.drawable.ic_border_all, R.string.cells_settings_border_style_all),
            BorderStyleItem(ID_BOTTOM, R.drawable.ic_border_bottom, R.string.cells_settings_border_style_bottom),
            BorderStyleItem(ID_TOP, R.drawable.ic_border_top, R.string.cells_settings_border_style_top),
            BorderStyleItem(ID_LEFT, R.drawable.ic_border_left, R.string.cells_settings_border_style_left),
            BorderStyleItem(ID_RIGHT, R.drawable.ic_border_right, R.string.cells_settings_border_style_right),
            BorderStyleItem(ID_INSIDE, R.drawable.ic_border_inside, R.string.cells_settings_border_style_inside),
            BorderStyleItem(
                ID_INNER_VERTICAL,
                R.drawable.ic_border_inside_vertical,
                R.string.cells_settings_border_style_inside_vertical
            ),
            BorderStyleItem(
                ID_INNER_HORIZONTAL,
                R.drawable.ic_border_inside_horizontal,
                R.string.cells_settings_border_style_inside_horizontal
            ),
            BorderStyleItem(
                ID_DIAGONAL_UP,
                R.drawable.ic_border_diagonal_up,
                R.string.cells_settings_border_style_diagonal_up
            ),
            BorderStyleItem(
                ID_DIAGONAL_DOWN,
                R.drawable.ic_border_diagonal_down,
                R.string.cells_settings_border_style_diagonal_down
            )
        )
    }
}
