/*
 * About screen for slides. It reuses SettingsAbout and only supplies the header text; show is the
 * only way to open it, because newInstance is private.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.fragment.app.FragmentManager
import app.slides.resources.SlideId
import app.slides.resources.SlideString
import app.util.performTransaction
import lib.editors.gbase.ui.fragments.common.fragments.SettingsAbout

class SlidesAboutFragment: SettingsAbout() {

    companion object{
        val TAG = SlidesAboutFragment::class.java.simpleName
        private fun newInstance(): SlidesAboutFragment {
            return SlidesAboutFragment()
        }

        fun show(fragmentManager: FragmentManager) {
            fragmentManager.performTransaction(
                newInstance(),
                containerId = SlideId.fragmentContainer,
                tag = TAG
            )
        }
    }

    /**
     * getString needs the fragment to be attached to a context, so this getter works only after
     * attachment.
     */
    override val headerString: String get() = getString(SlideString.slides_about_header)
}
