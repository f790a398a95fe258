/*
 * Default mode holds one action; Search mode holds a query callback.
 */
package lib.editors.gbase.ui.binders.appbar

sealed class ToolbarMode {
    class Default(val action: ToolbarAction) : ToolbarMode()
    class Search(val onQuery: (query: String) -> Unit) : ToolbarMode()
}
