/*
 * Shows the presentation About screen inside R.id.fragmentContainer. It reuses SettingsAbout and
 * only supplies a slides-specific header.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.fragment.app.FragmentManager

import lib.editors.gbase.ui.fragments.common.fragments.SettingsAbout
import lib.editors.gslides.R
import app.util.performTransaction as showFragment
class SlidesSettingsAbout : SettingsAbout() {

    companion object {

        val TAG: String = SlidesSettingsAbout::class.java.simpleName

        private fun newInstance(): SlidesSettingsAbout {
            return SlidesSettingsAbout()
        }

        fun show(fragmentManager: FragmentManager) {
            // The class's simple name is used as the transaction tag.
            fragmentManager.showFragment(newInstance(), R.id.fragmentContainer, TAG)
        }
    }

    /**
     * The string is resolved on every read, so this needs the fragment to be attached to a
     * context.
     */
    override val headerString: String get() {
        return getString(R.string.slides_about_header)
    }
}
