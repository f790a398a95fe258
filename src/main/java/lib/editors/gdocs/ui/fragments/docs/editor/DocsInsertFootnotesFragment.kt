/*
 * Lists two actions, one inserting a footnote and one inserting an endnote at the editor's
 * position through a JavaScript editor command, and each closes the screen after its call. Icons
 * are looked up by name from EditorResources, which is fetched from Koin when the rows compose.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.NestedColumn
import app.ui.AppArrowItem
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gdocs.R
import org.koin.compose.getKoin

class DocsInsertFootnotesFragment : BaseComposeSettingsFragment(
    fragmentTitle = R.string.docs_settings_footnotes
) {
    companion object {
        val TAG: String = DocsInsertFootnotesFragment::class.java.simpleName

        fun newInstance(): DocsInsertFootnotesFragment {
            return DocsInsertFootnotesFragment()
        }
    }

    @Composable
    override fun ComposeContent() {
        NestedColumn(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
            // The arrow is hidden because a tap acts at once instead of opening another screen;
            // `dismiss()` runs after `callJs`, so the command is issued before the screen closes.
            AppArrowItem(
                title = R.string.docs_add_other_footnote,
                icon = getKoin().get<EditorResources>().getIcon("ic_docs_footnote"),
                arrowVisible = false,
                onClick = {
                    callJs("asc_AddFootnote")
                    dismiss()
                }
            )
            // Hides its divider because it is the last row in the column.
            AppArrowItem(
                title = R.string.docs_add_other_endnote,
                icon = getKoin().get<EditorResources>().getIcon("ic_docs_endnote"),
                arrowVisible = false,
                dividerVisible = false,
                onClick = {
                    callJs("asc_AddEndnote")
                    dismiss()
                }
            )
        }
    }
}
