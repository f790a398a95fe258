package lib.toolkit.base.ui.adapters.holder

/** A list item; its view type (a layout id) picks the holder. */
interface ViewType {
    val viewType: Int
}
