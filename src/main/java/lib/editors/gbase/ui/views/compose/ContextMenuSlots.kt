/*
 * Names the two layout slots of the context menu, Row and Column.
 */
package lib.editors.gbase.ui.views.compose

internal enum class ContextMenuSlots {
    Row, Column
}
