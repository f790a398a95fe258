/*
 * Draws one row of the page-format list. The item at the index is cast to PageFormat, and a click
 * handler is remembered for it. The row is then rendered with the fragment's FormatListItem. The
 * row at index 0 writes the clicked format into the shared dialog state. Every other row sends its
 * own size straight to onCustomAccept.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import lib.editors.gdocs.mvp.models.docs.PageFormat

private class FormatScreenItemContent(
    private val items: Array<Any?>,
    private val fragment: DocsDocumentSettingsFragment,
    private val dialogState: MutableState<PageFormat?>,
    private val onCustomAccept: (Double, Double) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val format = items[index] as PageFormat
        // The handler is rebuilt only when the index, dialog state, callback or format changes, so
        // recompositions keep the same lambda.
        val onClick: (PageFormat) -> Unit = remember(index, dialogState, onCustomAccept, format) {
            { selected: PageFormat ->
                // The first item opens the dialog, the others are applied right away
                if (index == 0) {
                    dialogState.value = selected
                } else {
                    // Sizes are divided by ten: a width of 2100 becomes 210.0. This uses the row's
                    // own format, not the selected argument.
                    onCustomAccept(format.width / 10.0, format.height / 10.0)
                }
            }
        }
        fragment.FormatListItem(format, onClick)
    }
}
