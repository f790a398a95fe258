/*
 * Describes a settings list header that carries only a string-resource title.
 */
package lib.editors.gbase.ui.views.compose

import androidx.annotation.StringRes

data class SettingHeader(
    @StringRes val title: Int,
) : SettingItem
