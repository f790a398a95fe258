/*
 * Shows the document's heading outline in a property panel. On first composition it synchronously
 * reads the outline from the editor's JS side and parses it into CDocumentOutline. It then hands
 * the outline to DocsHeadingsScreen, whose row taps send the tapped index back to the editor with
 * an asynchronous JS call.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.headings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.models.types.CDocumentOutline
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R

class DocsHeadingsFragment : BaseComposePropertyFragment(R.string.docs_headings_title) {

    @Composable
    override fun ComposeContent() {
        // remember runs this fetch only on first composition, so later recompositions reuse the
        // same outline.
        val outline = remember {
            CDocumentOutline.fromCValue(callJsSync("asc_ShowDocumentOutline"))
        }
        DocsHeadingsScreen(outline = outline) { index ->
            callJs("asc_NavigateTo", index)
        }
    }

    companion object {
        fun newInstance(): DocsHeadingsFragment {
            return DocsHeadingsFragment()
        }
    }
}
