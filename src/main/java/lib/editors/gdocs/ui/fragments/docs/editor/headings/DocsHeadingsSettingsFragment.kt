/*
 * Shows an empty headings settings screen as a full fragment: show() passes a new instance to
 * performTransaction with the fragment container, the class-name tag and a true flag, and the
 * screen draws only a top bar whose back action calls backStack.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.headings

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager

import app.ui.ScaffoldWithContent
import app.ui.AppTopBar
import app.util.performTransaction

import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.R

class DocsHeadingsSettingsFragment : BaseEditorsComposeFragment() {

    companion object {

        private val TAG = DocsHeadingsSettingsFragment::class.java.simpleName

        private fun newInstance(): DocsHeadingsSettingsFragment {
            return DocsHeadingsSettingsFragment()
        }

        /**
         * The safe call makes this a no-op when no manager is given.
         */
        fun show(manager: FragmentManager?) {
            manager?.performTransaction(
                newInstance(),
                R.id.fragmentContainer,
                TAG,
                true
            )
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        ScaffoldWithContent(
            topBar = {
                AppTopBar(
                    title = R.string.docs_headings_title,
                    onBackClick = ::backStack
                )
            }
        ) { }
    }
}
