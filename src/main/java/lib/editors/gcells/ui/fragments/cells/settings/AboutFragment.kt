/*
 * Supplies the spreadsheet editor's About screen by reusing the shared about-screen base and
 * giving it only a header string; the companion adds a new instance to the fragment container
 * under its class-name tag.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.fragment.app.FragmentManager
import lib.editors.gbase.ui.fragments.common.fragments.SettingsAbout
import app.cells.resources.StringIds
import app.cells.resources.ViewIds
import app.util.performTransaction

class AboutFragment : SettingsAbout() {

    companion object {

        val TAG = AboutFragment::class.java.simpleName

        private fun newInstance(): AboutFragment {
            return AboutFragment()
        }

        fun show(fragmentManager: FragmentManager) {
            fragmentManager.performTransaction(newInstance(), ViewIds.fragmentContainer, TAG)
        }
    }

    /**
     * Read through getString, so it needs the fragment to be attached to a context.
     */
    override val headerString: String
        get() = getString(StringIds.cells_about_header)
}
