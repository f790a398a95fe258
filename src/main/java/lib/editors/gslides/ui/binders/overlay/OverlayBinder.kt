/*
 * Wraps an overlay view with chainable setters for a title and a click handler, and fades it in or
 * out through the base binder. reset clears the click listener and hides the title, so a reused
 * overlay starts without stale state. setTitleText makes the title visible again.
 */
package lib.editors.gslides.ui.binders.overlay

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.ui.binders.BaseBinder
import lib.editors.gslides.R

class OverlayBinder(private val view: View) : BaseBinder(view) {

    companion object {
        const val OVERLAY_DURATION = 1500
    }

    override fun reset(): OverlayBinder {
        super.reset()
        view.setOnClickListener(null)
        setTitleVisibility(false)
        return this
    }

    /**
     * Overridden only to narrow the return type, so calls keep chaining as OverlayBinder.
     */
    override fun setClickable(isClickable: Boolean): OverlayBinder {
        super.setClickable(isClickable)
        return this
    }

    private fun setTitleVisibility(isVisible: Boolean): OverlayBinder {
        // The !! throws if the view has no overlayTitle child.
        view.findViewById<AppCompatTextView>(R.id.overlayTitle)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setTitleText(@StringRes stringRes: Int): OverlayBinder {
        setTitleVisibility(true)
        view.findViewById<AppCompatTextView>(R.id.overlayTitle)!!.setText(stringRes)
        return this
    }

    fun setOnClickListener(listener: () -> Unit): OverlayBinder {
        view.setOnClickListener { _: View? -> listener() }
        return this
    }

    fun show() {
        super.show(EffectShow.FADE)
    }

    fun hide() {
        super.hide(EffectHide.FADE)
    }
}
