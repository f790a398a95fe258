package lib.editors.gbase.ui.views.compose.ribbon

private enum class TabSlots {
    Tabs, Indicator
}
