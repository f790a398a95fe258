/*
 * Hosts the form-filling Compose screen inside an ordinary Android view and wraps FormView in the
 * theme for the current editor type. The type is held in Compose state and starts as Pdf, so a
 * later setEditorType call recomposes Content with the other theme.
 */
package lib.editors.gdocs.ui.views.forms

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.ui.interfaces.EditorType

class FillFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    private val editorType = mutableStateOf<EditorType>(EditorType.Pdf)

    @Composable
    override fun Content() {
        // Any editor type other than Pdf or Docs renders nothing.
        when (editorType.value) {
            EditorType.Pdf -> {
                PdfTheme {
                    FormView()
                }
            }
            EditorType.Docs -> {
                DocsTheme {
                    FormView()
                }
            }
            else -> {}
        }
    }

    fun setEditorType(editorType: EditorType) {
        this.editorType.value = editorType
    }

    companion object {
        val TAG: String = FillFormView::class.java.simpleName
    }

}
