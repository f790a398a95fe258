/*
 * Base for Compose-backed views that pick a theme from the editor type stored by init. Subclasses
 * wrap their content in EditorTheme. After storing the type, init calls invalidate so the view is
 * redrawn.
 */
package lib.editors.gbase.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.interfaces.EditorType

abstract class EditorsComposeView : AbstractComposeView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    protected var editor: EditorType? = null

    @Composable
    protected fun EditorTheme(content: @Composable () -> Unit) {
        // If editor is null or matches none of the four types, no branch runs and the content is
        // not composed at all.
        if (editor == EditorType.Docs) {
            DocsTheme(content = content)
        } else if (editor == EditorType.Cells) {
            CellsTheme(content = content)
        } else if (editor == EditorType.Slides) {
            SlidesTheme(content = content)
        } else if (editor == EditorType.Pdf) {
            PdfTheme(content = content)
        }
    }

    fun init(editor: EditorType) {
        this.editor = editor
        invalidate()
    }
}
