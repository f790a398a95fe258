/*
 * Right panel buttons form a closed set, each fixing its icon and toggle rule.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

sealed class RightPanelButton(
    icon: Any,
    toggled: Boolean = false,
    canToggle: Boolean,
    enabled: Boolean = true
) : QuickPanelButton(icon, toggled = toggled, canToggle = canToggle, enabled = enabled) {

    /**
     * Cannot toggle; only enabled varies.
     */
    class Edit(enabled: Boolean): RightPanelButton("ic_edit_text", canToggle = false, enabled = enabled)

    /**
     * Can toggle, and stays enabled by default.
     */
    class Keyboard(toggled: Boolean): RightPanelButton("ic_keyboard", canToggle = true, toggled = toggled)
}
