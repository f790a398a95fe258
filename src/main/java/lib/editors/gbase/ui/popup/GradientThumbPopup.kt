/*
 * A small action popup for one gradient thumb, with delete, duplicate and edit-color buttons. All
 * three send their clicks to the single gradientPopupListener, which gets the popup and the
 * clicked view, so callers tell the actions apart by the view. bind wires those clicks and sets
 * the button titles. show reveals or hides delete, measures the content and places it centred on a
 * horizontal offset above the anchor. hide also drops the native view reference.
 */
package lib.editors.gbase.ui.popup

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.R

class GradientThumbPopup(context: Context, resId: Int) : BaseEditorsPopup(context, resId) {

    var gradientPopupListener: ((popup: GradientThumbPopup, child: View) -> Unit)? = null
    /**
     * Looked up again on each access; the !! throws if the inflated layout lacks the id.
     */
    private val duplicateButton get() = getPopupView().findViewById<FrameLayout>(R.id.duplicateThumb)!!
    private val editColorButton get() = getPopupView().findViewById<FrameLayout>(R.id.editThumbColor)!!
    private val removeButton get() = getPopupView().findViewById<FrameLayout>(R.id.deleteThumb)!!

    private fun getTextView(v: View) = v.findViewById<AppCompatTextView>(R.id.itemTitleTextView)!!

    private fun setTitles() {
        getTextView(removeButton).text = getPopupView().context.getString(R.string.popup_delete)
        getTextView(duplicateButton).text = getPopupView().context.getString(R.string.gradient_thumb_popup_copy)
        getTextView(editColorButton).text = getPopupView().context.getString(R.string.gradient_thumb_popup_edit_color)
    }

    override fun bind(view: View) {
        removeButton.setOnClickListener { gradientPopupListener?.invoke(this, it) }
        duplicateButton.setOnClickListener { gradientPopupListener?.invoke(this, it) }
        editColorButton.setOnClickListener { gradientPopupListener?.invoke(this, it) }
        setTitles()
    }

    fun dismiss() : Boolean {
        // True only when a shown popup was hidden by this call, so the caller can tell whether
        // anything was dismissed.
        return if (getPopupView().isShown) {
            hide()
            true
        } else {
            false
        }
    }

    override fun hide() {
        super.hide()
        // Cleared so a later showInsideAt applies paddings only after setNativeView is called
        // again.
        nativeViewWeak = null
    }

    fun isShown() = getPopupView().isShown

    fun show(anchor: View, offsetX: Float, isRemove: Boolean) {
        removeButton.visibility = if (isRemove) View.VISIBLE else View.GONE
        // A spec of 0 is UNSPECIFIED with no size, so the content reports its natural width and
        // height before it is shown.
        getPopupView().measure(0, 0)
        // With offsetX 200, content 120x60, anchor height 40 and margin 16, the popup gets x 140
        // and y -116. It is centred on 200 and its bottom edge sits 16 above the anchor's top.
        getPopupWindow().showAsDropDown(
            anchor,
            offsetX.toInt() - getPopupView().measuredWidth / 2,
            -anchor.height - getPopupView().measuredHeight - margin
        )
    }

}
