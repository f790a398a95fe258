/*
 * Shows an editor popup inside a host view. The frame is the host view's rect from
 * DeviceUtils.getViewRect, narrowed by the top and bottom paddings of the native view when one is
 * set. The anchor rect is shifted into that frame and the popup is shown at a computed offset, and
 * its x is corrected once after the first layout pass. setNativeView must be called before
 * showInsideAt for the paddings to apply.
 */
package lib.editors.gbase.ui.popup

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import app.util.DeviceUtils
import lib.editors.base.view.BaseNativeView
import lib.editors.gbase.R
import lib.toolkit.base.ui.popup.BasePopup
import java.lang.ref.WeakReference

abstract class BaseEditorsPopup(context: Context, resId: Int) : BasePopup(context, resId) {

    /**
     * Held weakly so the popup does not keep the native view alive; when it is unset or collected,
     * showInsideAt uses the unpadded host rect.
     */
    protected var nativeViewWeak: WeakReference<BaseNativeView>? = null

    init {
        margin = context.resources.getDimensionPixelSize(R.dimen.default_margin_medium)
        isDropDown = false
        isDropCentered = true
    }

    open fun setNativeView(view: BaseNativeView) {
        nativeViewWeak = WeakReference(view)
    }

    override fun showInsideAt(view: View, positionRect: Rect) {
        val contentFrame = DeviceUtils.getViewRect(view)
        // Exclude the native view's paddings from the available area
        nativeViewWeak?.get()?.let {
            contentFrame.top += it.viewPaddingTop
            contentFrame.bottom -= it.viewPaddingBottom
        }
        checkAnchorRect(positionRect)

        // Mutates the caller's Rect: a host top of 100 with padding 20 and an anchor top of 30
        // gives 150.
        positionRect.offset(contentFrame.left, contentFrame.top)
        val offset: Point = getPopupPosition(contentFrame, positionRect, false)

        getPopupView().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the correction runs once, on the first layout only.
                getPopupView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                val point = getPopupPosition(contentFrame, positionRect, false)
                // Only x is taken from the new result; y keeps the first offset, and -1 keeps the
                // current width and height.
                getPopupWindow().update(point.x, offset.y, -1, -1)
            }
        })
        getPopupWindow().showAtLocation(view, Gravity.TOP or Gravity.START, offset.x, offset.y)
    }

}
