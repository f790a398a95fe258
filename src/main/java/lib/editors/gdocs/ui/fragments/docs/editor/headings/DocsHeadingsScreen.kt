/*
 * Renders a document outline as a list of tappable rows, or as a centered message when it has no
 * elements. Each row's title is indented by two tabs per heading level. A leading empty item is
 * labelled as the beginning of the document instead. Tapping a row reports that row's position in
 * the list to the caller.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.headings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.models.types.CDocumentOutline
import lib.editors.gdocs.R
import theme.getDialogButtonColor

@Composable
fun DocsHeadingsScreen(modifier: Modifier = Modifier, outline: CDocumentOutline, onClick: (Int) -> Unit) {
    val items = outline.elements
    // A null list and an empty list both show the message, and the else branch can use items as
    // non-null.
    if (items.isNullOrEmpty()) {
        Box(Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.docs_headings_empty),
                modifier = Modifier.padding(16.dp).align(Alignment.Center),
                color = MaterialTheme.colors.getDialogButtonColor(),
                textAlign = TextAlign.Center,
            )
        }
    } else {
        NestedColumn {
            // Only an empty item at index 0 gets the beginning label; an empty item elsewhere, or
            // a null isEmptyItem, falls through to the indented name.
            items.forEachIndexed { index, item ->
                val title = if (index == 0 && item.isEmptyItem == true) {
                    stringResource(R.string.docs_headings_beginning_of_document)
                } else {
                    // Indent the heading by its level
                    val prefix = "\t\t".repeat(item.level ?: 0)
                    // A null level counts as 0 and a null name becomes empty, so level 2 with no
                    // name gives four tabs and no text.
                    val titleLabel = item.name.orEmpty()
                    prefix + titleLabel
                }
                // Every row except the last draws a divider.
                ListItemCheckbox(
                    title = title,
                    showDivider = index != items.lastIndex,
                    onClick = { onClick(index) },
                )
            }
        }
    }
}

// Previews
@Preview
@Composable
private fun DocsHeadingsScreenPreview() {
    DocsTheme {
        Box(Modifier.width(360.dp)) {
            AppScaffold {
                // The empty elements list makes the preview show the no-headings message.
                DocsHeadingsScreen(
                    outline = CDocumentOutline(elements = emptyList()),
                    onClick = {},
                )
            }
        }
    }
}
