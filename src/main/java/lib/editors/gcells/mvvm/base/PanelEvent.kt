package lib.editors.gcells.mvvm.base

/** Groups the panel events; each one is a stateless singleton. */
sealed interface PanelEvent {
    data object AiPanelEvent : PanelEvent
    data object QuickPanelEvent : PanelEvent
    data object SheetsPanelEvent : PanelEvent
}
