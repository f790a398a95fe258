/*
 * Base for settings screens built from a layout: once the view exists, it appends a new
 * ComposeView to the root for subclasses to fill after super.onViewCreated.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** A settings screen inflated from layout, whose Compose content goes into settingsRoot. */
abstract class SettingsBaseEditorsFragment(@LayoutRes layout: Int) : Fragment(layout) {

    lateinit var settingsRoot: ComposeView
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the layout root to be a ViewGroup.
        settingsRoot = ComposeView(view.context).also { (view as ViewGroup).addView(it) }
    }
}
