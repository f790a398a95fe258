/*
 * Extends the shared toolbar binder with a play button: it receives the same click listener as the
 * other toolbar buttons, is disabled together with the text-settings button when the content is
 * empty, and is hidden while draw mode is on.
 */
package lib.editors.gslides.ui.binders.appbar

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import lib.editors.gbase.ui.binders.appbar.ToolbarBinder

class SlidesToolbarBinder(view: View) : ToolbarBinder(view) {

    /**
     * A getter, not a cached field, so each use searches the view tree again; the `!!` throws if
     * the layout has no such button.
     */
    private val playButton get() = view.findViewById<MaterialButton>(lib.editors.gbase.R.id.toolbarPlayButton)!!

    fun setPlayButtonVisibility(isVisible: Boolean) {
        // Animates the visibility change across the root's children; the cast throws if the root
        // view is not a ViewGroup.
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        playButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setOnClickListener(listener: View.OnClickListener) {
        super.setOnClickListener(listener)
        playButton.setOnClickListener(listener)
    }

    fun isEmpty(isEmpty: Boolean) {
        playButton.isEnabled = !isEmpty
        textSettingButton.isEnabled = !isEmpty
    }

    override fun setDrawModeEnable(enabled: Boolean) {
        super.setDrawModeEnable(enabled)
        playButton.visibility = if(!enabled) View.VISIBLE else View.GONE
    }

}
