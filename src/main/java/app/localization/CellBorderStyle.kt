/*
 * Pairs each table border option with an icon name and a string id for the cell border settings,
 * and names the three border line widths. The first nine entries of sBorderStyleList take their id
 * and icon from TableBorderStyle. The two diagonal entries use ids and icon names fixed in this
 * file. BorderSize maps each width key to the string id of its label.
 */
package app.localization

import app.cells.resources.StringIds
import lib.editors.gbase.mvp.models.TableBorderStyle

/**
 * Border style
 */
data class CellBorderStyle(
        val id: Int,
        val icon: String,
        val stringRes: Int
) {
    /**
     * The companion holds the constants and the single shared style array, so they are reached
     * without any CellBorderStyle instance.
     */
    companion object {
        /**
         * These strings are the same as the BorderSize type values, so a change to one should be
         * made to the other.
         */
        const val STYLE_THIN = "thin"
        const val STYLE_MEDIUM = "medium"
        const val STYLE_THICK = "thick"

        /**
         * The diagonal styles have no TableBorderStyle counterpart, so their ids are set here;
         * they are the tenth and eleventh entries of sBorderStyleList.
         */
        const val ID_DIAGONAL_UP = 9
        const val ID_DIAGONAL_DOWN = 10

        /**
         * An entry's position in this array and its id need not match, because the first nine ids
         * come from TableBorderStyle. Only 9 and 10 are known in this file.
         */
        val sBorderStyleList = arrayOf(
            CellBorderStyle(TableBorderStyle.NONE.id, TableBorderStyle.NONE.iconRes, StringIds.cells_settings_border_style_no),
            CellBorderStyle(TableBorderStyle.ALL.id, TableBorderStyle.ALL.iconRes, StringIds.cells_settings_border_style_all),
            CellBorderStyle(TableBorderStyle.BOTTOM.id, TableBorderStyle.BOTTOM.iconRes, StringIds.cells_settings_border_style_bottom),
            CellBorderStyle(TableBorderStyle.TOP.id, TableBorderStyle.TOP.iconRes, StringIds.cells_settings_border_style_top),
            CellBorderStyle(TableBorderStyle.LEFT.id, TableBorderStyle.LEFT.iconRes, StringIds.cells_settings_border_style_left),
            CellBorderStyle(TableBorderStyle.RIGHT.id, TableBorderStyle.RIGHT.iconRes, StringIds.cells_settings_border_style_right),
            CellBorderStyle(TableBorderStyle.INSIDE.id, TableBorderStyle.INSIDE.iconRes, StringIds.cells_settings_border_style_inside),
            CellBorderStyle(TableBorderStyle.INNER_VERTICAL.id, TableBorderStyle.INNER_VERTICAL.iconRes, StringIds.cells_settings_border_style_inside_vertical),
            CellBorderStyle(TableBorderStyle.INNER_HORIZONTAL.id, TableBorderStyle.INNER_HORIZONTAL.iconRes, StringIds.cells_settings_border_style_inside_horizontal),
            CellBorderStyle(ID_DIAGONAL_UP, "ic_border_diagonal_up", StringIds.cells_settings_border_style_diagonal_up),
            CellBorderStyle(ID_DIAGONAL_DOWN, "ic_border_diagonal_down", StringIds.cells_settings_border_style_diagonal_down)
        )
    }

    /**
     * Each constant carries a width key, whose text equals the matching STYLE_ constant, and a
     * string id for its label; entries come in the order THIN, MEDIUM, THICK.
     */
    enum class BorderSize constructor(val type: String, val title: Int) {
        THIN("thin", StringIds.cells_border_size_thin),
        MEDIUM("medium", StringIds.cells_border_size_medium),
        THICK("thick", StringIds.cells_border_size_thick)
    }
}
