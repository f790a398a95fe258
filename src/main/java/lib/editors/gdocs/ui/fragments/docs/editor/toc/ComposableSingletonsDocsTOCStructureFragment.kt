/*
 * Provides a preview body for DocsTOCStructureScreen that keeps its own CTableOfContentsPr in
 * Compose state and changes it through the screen's callbacks. Level up and level down keep
 * outlineEnd inside 1..9. A style level change rewrites one entry of the styles list, and
 * switching the structure mode does nothing. The default style names are a fixed list of 24.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.models.types.CTableOfContentsStyle
import lib.editors.gdocs.mvvm.DocsTOCStructureViewModel

// Preview content for the TOC structure screen.
internal object ComposableSingletonsDocsTOCStructureFragment {
    val lambda1: @Composable () -> Unit = {
        val defaultOutlineEnd = 9
        val state = remember {
            // remember keeps this state across recompositions; it starts at outline level 9 with
            // the styles getHeadingStyles returns for that level.
            mutableStateOf(
                CTableOfContentsPr(
                    outlineEnd = defaultOutlineEnd,
                    styles = DocsTOCStructureViewModel.getHeadingStyles(defaultOutlineEnd)
                )
            )
        }
        DocsTOCStructureScreen(
            modifier = Modifier.width(360.dp),
            props = state.value,
            defaultStyles = listOf(
                "Normal",
                "No Spacing",
                "Heading 1",
                "Heading 2",
                "Heading 3",
                "Heading 4",
                "Heading 5",
                "Heading 6",
                "Heading 7",
                "Heading 8",
                "Heading 9",
                "Title",
                "Subtitle",
                "Quote",
                "Intense Quote",
                "List Paragraph",
                "Caption",
                "Intense Emphasis",
                "Intense Reference",
                "Subtle Emphasis",
                "Emphasis",
                "Strong",
                "Subtle Reference",
                "Book Title"
            ),
            onSetStructureIsStyles = {},
            onLevelUp = {
                val outlineEnd = state.value.outlineEnd ?: 0
                if (outlineEnd < 9) {
                    // A null outlineEnd counts as 0, so the first press gives 1; at 9 the press is
                    // ignored.
                    state.value = state.value.copy(outlineEnd = outlineEnd + 1)
                }
            },
            onLevelDown = {
                val outlineEnd = state.value.outlineEnd ?: 0
                if (outlineEnd > 1) {
                    // The floor is 1: from 2 a press gives 1, and from 1 or a null value nothing
                    // changes.
                    state.value = state.value.copy(outlineEnd = outlineEnd - 1)
                }
            },
            onStyleLevel = { s, it ->
                if (it in 0..9) {
                    // Levels outside 0..9 are ignored; otherwise a copied list replaces the old
                    // one, and a null styles list stays null.
                    state.value = state.value.copy(
                        styles = state.value.styles?.toMutableList()?.apply {
                            // The style is matched by name and replaced by a new
                            // CTableOfContentsStyle with that name and the chosen level.
                            val index = indexOfFirst { i -> i.name == s }
                            set(index = index, element = CTableOfContentsStyle(get(index).name, it))
                        }
                    )
                }
            }
        )
    }
}
