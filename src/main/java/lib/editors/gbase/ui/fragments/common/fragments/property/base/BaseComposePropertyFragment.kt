/*
 * Base class for property panels whose UI is written in Compose. initViews passes a composable
 * tree to initComposeView. That tree wraps the subclass's ComposeContent in a theme chosen from
 * the editor's type, so subclasses only supply ComposeContent.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.base

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.interfaces.EditorType

abstract class BaseComposePropertyFragment(
    @StringRes fragmentTitle: Int? = null
) : BasePropertyFragment<Nothing>(fragmentTitle = fragmentTitle) {

    override fun initViews() {
        initComposeView {
            ActivityTheme {
                ComposeContent()
            }
        }
    }

    @Composable
    abstract fun ComposeContent()

    @Composable
    private fun ActivityTheme(
        content: @Composable () -> Unit
    ) {
        // Each editor type maps to its own theme wrapper, which then renders content inside it.
        when (editor.editorType) {
            EditorType.Docs -> DocsTheme { content() }
            EditorType.Cells -> CellsTheme { content() }
            EditorType.Slides -> SlidesTheme { content() }
            EditorType.Pdf -> PdfTheme { content() }
        }
    }
}
