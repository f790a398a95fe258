/*
 * Shows a single clickable text in a popup; a tap hands the tapped view to popupListener and then
 * closes the popup.
 */
package lib.editors.gbase.ui.popup

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import lib.editors.gbase.R

class ContextTextPopup(context: Context, resId: Int) : BaseEditorsPopup(context, resId) {

    var popupListener: ((ContextTextPopup, view: View) -> Unit)? = null

    private val textView get() = getPopupView().findViewById<AppCompatTextView>(R.id.contextText)!!

    /**
     * The base class has already run its setup at this point, so its getPopupView is available
     * here.
     */
    init {
        textView.isClickable = true
    }

    override fun bind(view: View) {
        textView.setOnClickListener {
            popupListener?.invoke(this, it)
            hide()
        }
    }
}
