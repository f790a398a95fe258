/*
 * Singleton QuickPanelItem with no state; every reference is one instance.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

object QuickPanelDivider : QuickPanelItem
