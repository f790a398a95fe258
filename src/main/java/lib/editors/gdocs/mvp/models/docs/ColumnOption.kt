/*
 * Lists the five column layouts as singleton options, each with a numeric value, an icon and a
 * title, and turns a stored value back into its option.
 */
package lib.editors.gdocs.mvp.models.docs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.editors.gdocs.R
import lib.editors.resources.R.drawable

sealed class ColumnOption(
    val value: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int
) {

    object One : ColumnOption(0, drawable.gd_ic_one_column, R.string.docs_column_one)

    object Two : ColumnOption(1, drawable.gd_ic_two_columns, R.string.docs_column_two)

    object Three : ColumnOption(2, drawable.gd_ic_three_columns, R.string.docs_column_three)

    object Left : ColumnOption(3, drawable.gd_ic_left_columns, R.string.docs_column_left)

    object Right : ColumnOption(4, drawable.gd_ic_right_columns, R.string.docs_column_right)

    companion object {

        /**
         * For 1 to 4 this returns the option with that value; null, 0 and anything else, such as
         * 7, all give One, so the result is never null.
         */
        fun from(value: Int?): ColumnOption {
            return when (value) {
                1 -> Two
                2 -> Three
                3 -> Left
                4 -> Right
                else -> One
            }
        }
    }
}
