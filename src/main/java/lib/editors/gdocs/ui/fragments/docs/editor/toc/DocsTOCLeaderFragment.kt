package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R

class DocsTOCLeaderFragment : BaseComposePropertyFragment(R.string.docs_toc_leader) {

    companion object {
        fun newInstance(): DocsTOCLeaderFragment {
            return DocsTOCLeaderFragment()
        }
    }

    private fun applyChanges(props: CTableOfContentsPr) {
        callJs("asc_SetTableOfContentsPr", props)
    }

    @Composable
    override fun ComposeContent() {
        // The current TOC properties are read once with a synchronous JS call. use releases the
        // returned value after conversion.
        val state = remember {
            mutableStateOf(
                callJsSync("asc_GetTableOfContentsPr").use { it.fromCValue(CTableOfContentsPr::class) }
            )
        }
        // Choosing a leader sends a copy of the read properties with only tabLeader changed, then
        // returns to the previous screen.
        DocsTOCLeaderScreen(
            leader = state.value.tabLeader,
            onActionSelected = {
                applyChanges(state.value.copy(tabLeader = it))
                backStack()
            }
        )
    }

}
