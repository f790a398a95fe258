/*
 * Declares two module-internal constants, Tabs and Indicator, for the ribbon.
 */
package lib.editors.gbase.ui.views.compose.ribbon

internal enum class TabSlots {
    Tabs, Indicator
}
