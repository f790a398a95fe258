/*
 * Models popup menu entries as either a divider or a text item with a string resource title and an
 * enabled flag. Its Type decides what the item shows: selection, sort order, or a submenu.
 */
package lib.editors.gbase.ui.views.compose

import androidx.annotation.StringRes

sealed interface EditorsPopupMenuItem{
    abstract class EditorsPopupMenuTextItem(
        @StringRes val title:Int,
        val type: Type = Type.None,
        val enabled:Boolean
    ): EditorsPopupMenuItem{
        sealed class Type{
            class Select(val selected:Boolean): Type()
            class Order(val selected:Boolean,val ascending:Boolean = false): Type()
            /**
             * Holds the nested submenu entries.
             */
            class Navigate( val items: List<EditorsPopupMenuTextItem>): Type()
            object None : Type()
        }
    }
    object EditorsPopupMenuDivider : EditorsPopupMenuItem
}
