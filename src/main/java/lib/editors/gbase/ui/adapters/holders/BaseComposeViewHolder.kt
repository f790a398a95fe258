/*
 * Base for RecyclerView settings rows drawn with Jetpack Compose. The holder finds the hosting
 * editor's type from its view's context. bind then sets the ComposeView's content to the caller's
 * composable, wrapped in that editor's theme, so subclasses only supply the item and the row
 * composable.
 */
package lib.editors.gbase.ui.adapters.holders

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.interfaces.IEditorsActivity
import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder as SettingsViewHolder

abstract class BaseComposeViewHolder<T : SettingsItem>(
    private val composeView: ComposeView
) : SettingsViewHolder<T>(composeView) {

    /**
     * Resolved once, on first use. It is null when the view's context is not an IEditorsActivity,
     * and a null value makes ActivityTheme throw.
     */
    val editorType: EditorType? by lazy {
        val activity = view.context as? IEditorsActivity
        activity?.editorType
    }

    init {
        // Disposes the composition only when the view tree's lifecycle is destroyed, not each time
        // the row detaches while scrolling.
        composeView
            .setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
    }

    // Wraps the content in the theme of the editor that hosts this holder
    @Composable
    fun ActivityTheme(content: @Composable () -> Unit) = when (editorType) {
        EditorType.Cells -> CellsTheme(content = content)
        EditorType.Docs -> DocsTheme(content = content)
        EditorType.Slides -> SlidesTheme(content = content)
        EditorType.Pdf -> PdfTheme(content = content)
        else ->
            if (editorType == null)
                throw RuntimeException("Editor type can't be null")
            else
                throw NoWhenBranchMatchedException()
    }

    open fun bind(
        item: T,
        content: @Composable (T) -> Unit
    ) {
        // Each call replaces the earlier content, so a recycled holder shows only the latest item.
        composeView.setContent {
            ActivityTheme { content(item) }
        }
    }
}
