/*
 * A popup menu anchored at the end of a slide thumbnail offers edit, duplicate, hide or show, and
 * delete. bind fills and shows it and routes clicks to a callback as the item id; dismiss drops
 * that callback.
 */
package lib.editors.gslides.ui.views.slides.preview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import lib.editors.gbase.R
import app.slides.resources.SlideString

class SlidePopupMenu(context: Context, view: View)
    : PopupMenu(context, view, Gravity.END or Gravity.CENTER_VERTICAL) {

    companion object {
        const val EDIT = 0
        const val COPY = 1
        const val HIDE = 2
        const val DELETE = 3
    }


    /**
     * Every call appends four more items before showing, so one bind per instance gives the
     * expected menu.
     */
    fun bind(listener: (pos: Int) -> Unit, isHidden: Boolean?) {
        menu.add(0, EDIT, 0, R.string.popup_settings_edit)
        menu.add(0, COPY, 0, SlideString.slides_settings_duplicate_slide)
        // A null state counts as not hidden and gets the hide label; both labels share the HIDE
        // id.
        if (isHidden == true) {
            menu.add(0, HIDE, 0, SlideString.slides_settings_show_slide)
        } else {
            menu.add(0, HIDE, 0, SlideString.slides_settings_hide_slide)
        }
        menu.add(0, DELETE, 0, SlideString.slides_settings_delete_slide)
        setOnMenuItemClickListener { item ->
            listener.invoke(item.itemId)
            true
        }
        show()
    }

    override fun dismiss() {
        super.dismiss()
        setOnMenuItemClickListener(null)
    }

}
