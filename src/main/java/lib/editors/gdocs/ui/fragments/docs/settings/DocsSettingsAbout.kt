/*
 * Shows the document editor's About screen, reusing SettingsAbout with a docs-specific header and
 * a show helper that places it in fragmentContainer.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.fragment.app.FragmentManager
import lib.editors.gbase.ui.fragments.common.fragments.SettingsAbout
import lib.editors.gdocs.R
import app.util.performTransaction

class DocsSettingsAbout : SettingsAbout() {

    /**
     * Read through getString on each access, so the fragment must be attached.
     */
    override val headerString: String get() = getString(R.string.docs_about_header)

    companion object {
        val TAG: String = DocsSettingsAbout::class.java.simpleName

        private fun newInstance(): DocsSettingsAbout {
            return DocsSettingsAbout()
        }

        fun show(fragmentManager: FragmentManager) {
            fragmentManager.performTransaction(newInstance(), R.id.fragmentContainer, TAG)
        }
    }
}
