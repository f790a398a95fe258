/*
 * Lists the extra text styles the additional settings offer, each paired with the string resource
 * id of its title.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.R

enum class TextAdditionalStyle(val title: Int) {
    Strikethrough(R.string.setting_additional_strikethrough),
    DoubleStrikethrough(R.string.setting_additional_double_strikethrough),
    Superscript(R.string.setting_additional_superscript),
    Subscript(R.string.setting_additional_subscript),
    SmallCaps(R.string.setting_additional_small_caps),
    AllCaps(R.string.setting_additional_all_caps)
}
