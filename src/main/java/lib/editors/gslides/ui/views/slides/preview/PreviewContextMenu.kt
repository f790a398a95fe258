/*
 * A popup menu anchored to a slide preview that lists edit, duplicate, show or hide, and delete,
 * and passes the chosen item id to a callback. bind adds the items and shows the menu in one call,
 * and dismiss clears the click listener.
 */
package lib.editors.gslides.ui.views.slides.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu

import lib.editors.gbase.R

@SuppressLint("WrongConstant")
class PreviewContextMenu(context: Context, view: View) : PopupMenu(
    context,
    view,
    Gravity.END or Gravity.CENTER_VERTICAL
) {
    /**
     * These are the item ids handed to the bind listener.
     */
    companion object {
        const val EDIT = 0
        const val COPY = 1
        const val HIDE = 2
        const val DELETE = 3
    }

    /**
     * Each call appends four items to the menu and then shows it.
     */
    fun bind(listener: (actionMenu: Int) -> Unit, isHidden: Boolean?) {
        menu.add(0, EDIT, 0, R.string.popup_settings_edit)
        menu.add(0, COPY, 0, lib.editors.gslides.R.string.slides_settings_duplicate_slide)
        // A null state, meaning no preview is known yet, is treated like a visible slide and
        // offers Hide.
        if (isHidden == true) {
            menu.add(0, HIDE, 0, lib.editors.gslides.R.string.slides_settings_show_slide)
        } else {
            menu.add(0, HIDE, 0, lib.editors.gslides.R.string.slides_settings_hide_slide)
        }
        menu.add(0, DELETE, 0, lib.editors.gslides.R.string.slides_settings_delete_slide)
        setOnMenuItemClickListener {
            listener.invoke(it.itemId)
            // Returning true marks the click as handled.
            true
        }
        show()
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the listener after dismissal drops the menu's reference to the caller's lambda.
        setOnMenuItemClickListener(null)
    }
}
