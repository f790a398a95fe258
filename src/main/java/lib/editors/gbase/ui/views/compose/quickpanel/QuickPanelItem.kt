/*
 * Member-less type that QuickPanelContent takes its item list as.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

interface QuickPanelItem
