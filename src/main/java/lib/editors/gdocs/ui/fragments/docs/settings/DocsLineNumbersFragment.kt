/*
 * Declares a property fragment titled with the line-numbers string, whose Compose content is an
 * empty scaffold. newInstance creates it.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import app.ui.ScaffoldWithContent
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R

class DocsLineNumbersFragment : BaseComposePropertyFragment(R.string.docs_line_numbers_title) {

    companion object {
        fun newInstance() = DocsLineNumbersFragment()
    }


    @Composable
    override fun ComposeContent() {
        ScaffoldWithContent {

        }
    }
}
