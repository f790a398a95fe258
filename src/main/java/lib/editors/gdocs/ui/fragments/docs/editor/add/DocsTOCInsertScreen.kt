/*
 * Renders two table-of-contents choices, each a header followed by its preview image. Tapping an
 * image hands a fixed property set to onInsert. Index 0 maps to a classic style with dot-leader,
 * right-aligned page numbers, and index 1 maps to a web style without page numbers. If a preview
 * image is missing, only its header shows, and that style cannot be inserted.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.stepperIcon
import lib.editors.gbase.models.enums.c_oAscTOCStylesType
import lib.editors.gbase.models.enums.c_oAscTabLeader
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gdocs.R

private val tocWithPageNumbers = CTableOfContentsPr(
    hyperlink = true,
    outlineStart = 1,
    outlineEnd = 9,
    styles = emptyList(),
    showPageNumbers = true,
    rightAlignTab = true,
    tabLeader = c_oAscTabLeader.Dot,
    stylesType = c_oAscTOCStylesType.Classic,
    caption = "",
    isIncludeLabelAndNumber = true,
)

/**
 * Differs from tocWithPageNumbers only in showPageNumbers, rightAlignTab, tabLeader and
 * stylesType; both cover outline levels 1 to 9 with hyperlinks, no custom styles and an empty
 * caption.
 */
private val tocWithBlueLink = CTableOfContentsPr(
    hyperlink = true,
    outlineStart = 1,
    outlineEnd = 9,
    styles = emptyList(),
    showPageNumbers = false,
    rightAlignTab = false,
    tabLeader = c_oAscTabLeader.None,
    stylesType = c_oAscTOCStylesType.Web,
    caption = "",
    isIncludeLabelAndNumber = true,
)

@Composable
internal fun TableOfContentInsertScreen(
    modifier: Modifier = Modifier,
    tocPreviewImages: List<Bitmap>,
    onInsert: (CTableOfContentsPr) -> Unit,
) {
    AppScaffold {
        NestedColumn {
            stepperIcon(R.string.docs_toc_title_with_page_numbers)

            // getOrNull keeps a short list from throwing; clickable comes before padding, so the
            // padded margin is also tappable.
            tocPreviewImages.getOrNull(0)?.let { image ->
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onInsert(tocWithPageNumbers) }
                        .padding(horizontal = 8.dp)
                )
            }

            stepperIcon(R.string.docs_toc_title_with_blue_links)

            tocPreviewImages.getOrNull(1)?.let { image ->
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onInsert(tocWithBlueLink) }
                        .padding(horizontal = 8.dp)
                )
            }
        }
    }
}

@Preview
@Composable
private fun TableOfContentInsertScreenPreview() {
    // With an empty list, both images are skipped and only the two headers render.
    TableOfContentInsertScreen(
        tocPreviewImages = emptyList(),
        onInsert = {}
    )
}
