/*
 * Shows and edits the document's table of contents settings on a Compose property screen.
 * Properties are read synchronously from the editor into remembered state. Each edit updates that
 * state and is pushed straight back to the editor. The leader, style and structure sub-screens
 * open with a result callback that re-reads the properties. Remove and update call the editor
 * directly.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.Native
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R

class DocsTOCSettingsFragment : BaseComposePropertyFragment(
    R.string.docs_toc_title
) {

    companion object {
        fun newInstance() = DocsTOCSettingsFragment()
    }

    @Composable
    override fun ComposeContent() {
        // Seeded once from the editor; remember keeps this state across recompositions.
        val tocProperties = remember {
            mutableStateOf(getTOCProps())
        }
        DocsTOCSettingsScreen(
            state = tocProperties.value,
            onChangeState = { props ->
                tocProperties.value = props
                applyChanges(props)
            },
            onTabLeaderClick = {
                showFragmentWithResult(DocsTOCLeaderFragment.newInstance()) {
                    // On return the properties are re-read from the editor, not taken from the
                    // child screen, so the state matches whatever the editor now holds.
                    tocProperties.value = getTOCProps()
                }
            },
            onRemoveClick = ::removeTOC,
            onStyleClick = {
                showFragmentWithResult(DocsTOCStyleFragment.newInstance()) {
                    tocProperties.value = getTOCProps()
                }
            },
            onStructureClick = {
                showFragmentWithResult(DocsTOCStructureFragment.newInstance()) {
                    tocProperties.value = getTOCProps()
                }
            },
            onUpdateClick = ::updateTOC
        )
    }

    private fun applyChanges(properties: CTableOfContentsPr) {
        // Sends the full properties object through Native rather than callJs.
        Native.callFunction("asc_SetTableOfContentsPr", properties.cValue)
    }

    private fun getTOCProps(): CTableOfContentsPr {
        // Waits for the editor's current properties and wraps them.
        return CTableOfContentsPr.fromCValue(callJsSync("asc_GetTableOfContentsPr"))
    }

    fun removeTOC() {
        callJs("asc_RemoveTableOfContents")
        // Leaves this screen, whose settings no longer apply once the table is removed.
        backStack()
    }

    fun updateTOC() {
        // Unlike removeTOC, leaves the screen open.
        callJs("asc_UpdateTableOfContents", false)
    }
}
