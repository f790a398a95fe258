/*
 * Pairs a list of popup menu items with an optional parent text item, both empty by default.
 */
package lib.editors.gbase.ui.views.compose

internal data class NavigationState(
    val items: List<EditorsPopupMenuItem> = emptyList(),
    val parent: EditorsPopupMenuItem.EditorsPopupMenuTextItem? = null,
)
