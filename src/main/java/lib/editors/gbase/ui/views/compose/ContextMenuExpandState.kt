/*
 * Holds whether the context menu is expanded and how many items show.
 */
package lib.editors.gbase.ui.views.compose

internal data class ContextMenuExpandState(
    val expanded: Boolean = false,
    val visibleCount: Int = 0
)
