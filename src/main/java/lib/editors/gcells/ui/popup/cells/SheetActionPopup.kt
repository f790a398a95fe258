/*
 * A popup menu of sheet actions whose delete, rename and copy entries all report clicks through
 * one popupListener. Each call passes the popup and the clicked layout, so the receiver tells the
 * actions apart by view.
 */
package lib.editors.gcells.ui.popup.cells

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.cells.resources.ViewIds
import lib.toolkit.base.ui.popup.BasePopup
import app.util.DeviceUtils

class SheetActionPopup(context: Context, layoutId: Int) : BasePopup(context, layoutId) {
    var popupListener: ((SheetActionPopup, View) -> Unit)? = null

    override fun bind(view: View) {
        view.findViewById<FrameLayout>(ViewIds.deleteLayout)!!.setOnClickListener {
            popupListener?.invoke(this, it)
        }
        view.findViewById<FrameLayout>(ViewIds.renameLayout)!!.setOnClickListener {
            popupListener?.invoke(this, it)
        }
        view.findViewById<FrameLayout>(ViewIds.copyLayout)!!.setOnClickListener {
            popupListener?.invoke(this, it)
        }
    }

    fun getDeleteLayout(): FrameLayout = getPopupView().findViewById<FrameLayout>(ViewIds.deleteLayout)!!

    override fun hide() {
        super.hide()
        // Hiding drops the listener, so it must be set again before each showing or clicks are
        // ignored.
        popupListener = null
    }

    override fun showDropAt(view: View, activity: Activity) {
        val visibleFrame = DeviceUtils.getWindowVisibleRect(activity)
        // The top of the visible window area is forced to 0 before delegating to the Rect
        // overload.
        visibleFrame.top = 0
        showDropAt(view, visibleFrame)
    }
}
