/*
 * Renders a settings list inside a NestedColumn, picking a widget for each item: a spacer, a
 * header, or a setting row whose control depends on the kind of SettingsAction it carries. Clicks
 * and checkbox toggles all report back through the one optional onClick callback, so a null
 * callback leaves every row inert.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.NestedColumn
import app.ui.ResourceTitledCheckbox
import app.ui.stepperIcon
import app.ui.titledItemDefaults
import lib.editors.gbase.mvp.models.settings.SettingsAction

@Composable
fun EditorsSettings(
    items: List<SettingItem>,
    onClick: ((SettingsAction) -> Unit)? = null
) {
    NestedColumn {
        items.forEachIndexed { i, item ->
            val isDivider = i < items.size - 1 && items[i + 1] !is SettingHeader
            // SettingSpacer is matched by equality rather than by a type check, and items of any
            // other kind fall into the empty else branch and render nothing.
            when (item) {
                SettingSpacer -> {
                    // spacer
                    Spacer(modifier = Modifier.height(40.dp))
                }

                is SettingHeader -> {
                    // header
                    stepperIcon(
                        icon = item.title
                    )
                }

                is SettingData -> {
                    // settings item
                    when (val setting = item.settingAction) {
                        is SettingsAction.Save -> {
                            // Save rows are clickable only when the action is enabled and a
                            // callback exists; otherwise onClick is null and the row shows as
                            // disabled.
                            titledItemDefaults(
                                titleRes = item.title,
                                subtitle = item.option,
                                iconId = item.startIcon,
                                endText = null,
                                arrowVisible = item.arrowVisible,
                                divider = isDivider,
                                enabled = setting.isEnabled,
                                onClick = if (setting.isEnabled && onClick != null) {
                                    { onClick?.invoke(setting) }
                                } else null
                            )
                        }

                        is SettingsAction.Mobile -> {
                            // The toggle sends a fresh Mobile action holding the new checked state
                            // rather than the action passed in, so the caller receives the value
                            // the user chose.
                            ResourceTitledCheckbox(
                                titleRes = item.title,
                                checked = setting.isEnable,
                                trailingIconRes = item.startIcon,
                                onCheck = { onClick?.invoke(SettingsAction.Mobile(it)) }
                            )
                        }

                        is SettingsAction.AutoSave -> {
                            // As with Mobile, the new checked state goes out wrapped in a fresh
                            // AutoSave action.
                            ResourceTitledCheckbox(
                                titleRes = item.title,
                                checked = setting.isEnable,
                                trailingIconRes = item.startIcon,
                                onCheck = { onClick?.invoke(SettingsAction.AutoSave(it)) }
                            )
                        }

                        else -> {
                            // Any other action makes the row clickable unless it equals
                            // SettingsAction.None, in which case the row is display-only.
                            titledItemDefaults(
                                titleRes = item.title,
                                subtitle = item.option,
                                iconId = item.startIcon,
                                arrowVisible = item.arrowVisible,
                                divider = isDivider,
                                onClick = if (item.settingAction != SettingsAction.None && onClick != null) {
                                    { onClick?.invoke(item.settingAction) }
                                } else null
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
