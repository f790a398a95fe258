/*
 * Describes one choice of cell border: a numeric id plus a drawable and a string resource for its
 * icon and label. The companion defines the eleven border ids, three line-style names, and
 * sBorderStyleList, which pairs each id with its resources. The array order matches the ids, so an
 * id can be used directly as an index into the list.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gcells.R

/**
 * Because it is a data class, equality compares id, iconRes and stringRes together, not just the
 * id.
 */
data class CellBorderStyle(
    val id: Int,
    val iconRes: Int,
    val stringRes: Int,
) {

    companion object {

        /**
         * The ids run from 0 to 10 with no gaps, and each entry in sBorderStyleList sits at the
         * index equal to its id. For example, sBorderStyleList[ID_TOP] is the entry at index 3,
         * the top border. A new id must be added at the matching array position, or index lookups
         * will return the wrong style.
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

        //region style types
        const val STYLE_THIN = "thin"
        /**
         * These line-weight names are strings kept apart from the numeric ids; none of the entries
         * in sBorderStyleList refers to them.
         */
        const val STYLE_MEDIUM = "medium"
        const val STYLE_THICK = "thick"
        //endregion

        val sBorderStyleList = arrayOf(
            CellBorderStyle(ID_NONE, R.drawable.ic_border_no, R.string.cells_settings_border_style_no),
            CellBorderStyle(ID_ALL, R.drawable.ic_border_all, R.string.cells_settings_border_style_all),
            CellBorderStyle(ID_BOTTOM, R.drawable.ic_border_bottom, R.string.cells_settings_border_style_bottom),
            CellBorderStyle(ID_TOP, R.drawable.ic_border_top, R.string.cells_settings_border_style_top),
            CellBorderStyle(ID_LEFT, R.drawable.ic_border_left, R.string.cells_settings_border_style_left),
            CellBorderStyle(ID_RIGHT, R.drawable.ic_border_right, R.string.cells_settings_border_style_right),
            CellBorderStyle(ID_INSIDE, R.drawable.ic_border_inside, R.string.cells_settings_border_style_inside),
            CellBorderStyle(
                ID_INNER_VERTICAL,
                R.drawable.ic_border_inside_vertical,
                R.string.cells_settings_border_style_inside_vertical
            ),
            CellBorderStyle(
                ID_INNER_HORIZONTAL,
                R.drawable.ic_border_inside_horizontal,
                R.string.cells_settings_border_style_inside_horizontal
            ),
            CellBorderStyle(
                ID_DIAGONAL_UP,
                R.drawable.ic_border_diagonal_up,
                R.string.cells_settings_border_style_diagonal_up
            ),
            CellBorderStyle(
                ID_DIAGONAL_DOWN,
                R.drawable.ic_border_diagonal_down,
                R.string.cells_settings_border_style_diagonal_down
            ),
        )

    }


}
