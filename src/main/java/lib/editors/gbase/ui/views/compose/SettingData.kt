/*
 * Describes one settings row, built only from a string-resource title, with everything else
 * optional or defaulted.
 */
package lib.editors.gbase.ui.views.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.editors.gbase.mvp.models.settings.SettingsAction

/**
 * Option text and start icon default to null, the arrow to hidden, and the action to
 * SettingsAction.None.
 */
data class SettingData(
    @StringRes val title: Int,
    val option: String? = null,
    @DrawableRes val startIcon: Int? = null,
    val arrowVisible: Boolean = false,
    val settingAction: SettingsAction = SettingsAction.None
) : SettingItem
