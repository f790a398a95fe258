/*
 * Hosts the table-of-contents insert screen. It asks the JS side synchronously for preview images
 * sized to the available width and density. It passes in a callback that adds a table of contents
 * with the chosen properties and then dismisses the fragment. show opens it with key_fullscreen
 * set to true.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.fragment.app.FragmentManager
import app.util.performTransaction as showFragment
import app.util.withArguments
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.toBitmapList
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gdocs.R

class DocsTOCInsertFragment : BaseComposeSettingsFragment(R.string.docs_toc_title) {

    @Composable
    override fun ComposeContent() {
        BoxWithConstraints {
            val density = LocalDensity.current.density
            // Because remember has no keys, the synchronous JS call runs once while this stays
            // composed, and later width changes do not redraw the previews; null entries are
            // dropped, so the list can be shorter than two.
            val tocPreviewImages = remember { callJsSync("getTocImages", maxWidth.value, density).toBitmapList().filterNotNull() }
            // Keyed on the fragment so the lambda survives recomposition; the call passes a null
            // value as its first argument, ahead of the properties.
            val onInsert = remember(this@DocsTOCInsertFragment) {
                { properties: CTableOfContentsPr ->
                    Native.callFunction("asc_AddTableOfContents", CValue.createNull(), properties.cValue)
                    dismiss()
                }
            }
            TableOfContentInsertScreen(
                tocPreviewImages = tocPreviewImages,
                onInsert = onInsert,
            )
        }
    }

    companion object {

        val TAG: String = DocsTOCInsertFragment::class.java.simpleName

        fun newInstance(): DocsTOCInsertFragment {
            return DocsTOCInsertFragment()
        }

        fun show(manager: FragmentManager?) {
            manager?.let {
                val fragment = newInstance().withArguments("key_fullscreen" to true)
                // Unlike DocsAddPagerFragment.show, this passes true as the last transaction
                // argument and uses the base module's container id.
                it.showFragment(fragment, lib.editors.gbase.R.id.fragmentContainer, TAG, true)
            }
        }
    }
}
