/*
 * Two singleton quick-panel buttons, left and right, each given its arrow icon name.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

sealed class Move(icon: Any) : QuickPanelButton(icon) {

    data object MoveLeft : Move("ic_arrow_left_large")

    data object MoveRight : Move("ic_arrow_right_large")

}
