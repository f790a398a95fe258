/*
 * Shows a help page in a web view below a top bar with a back button. The URL reaches the page as
 * a fragment argument. The companion's show builds a new instance with that argument and passes it
 * to performTransaction with fragmentContainer and the class's simple name as tag.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.ui.AppScaffold
import app.ui.TopAppBarWithBackButton
import app.util.performTransaction
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import app.R as AppR
import webview.WebContent

class HelpAndFeedbackFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {
        AppScaffold(
            topBar = {

                TopAppBarWithBackButton(
                    title = AppR.string.help_and_feedback,
                    onBack = ::backStack
                )
            },
            content = {
                WebContent(
                    port = true,
                    url = arguments?.getString(KEY_HELP_URL)
                )
            }
        )
    }

    companion object {

        /**
         * Both the writer and the reader of the URL use this key, so they must stay in step.
         */
        private const val KEY_HELP_URL = "KEY_HELP_URL"

        private val TAG: String = HelpAndFeedbackFragment::class.java.simpleName

        private fun newInstance(helpUrl: String?) = HelpAndFeedbackFragment().withArguments(KEY_HELP_URL to helpUrl)

        fun show(fragmentManager: FragmentManager, helpUrl: String?) {
            fragmentManager.performTransaction(newInstance(helpUrl), R.id.fragmentContainer, TAG)
        }
    }
}
