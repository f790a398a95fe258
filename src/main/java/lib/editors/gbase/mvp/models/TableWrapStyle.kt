/*
 * Offers the two table wrap choices for settings, tying each editor c_oAscTableWrap code to a
 * title string and an icon name.
 */
package lib.editors.gbase.mvp.models

import androidx.annotation.StringRes
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oAscTableWrap

enum class TableWrapStyle(val value: Int, @StringRes val titleId: Int, val icon: String) {
    INLINE(c_oAscTableWrap.Inline.value, R.string.settings_table_inline, "ic_table_wrap_style_inline"),
    FLOW(c_oAscTableWrap.Wrap.value, R.string.settings_table_flow, "ic_table_wrap_style_flow"),
}
