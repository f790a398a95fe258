/*
 * Shows a picker of table-of-contents styles, each with its title and a rendered preview image.
 * The fragment reads the current TOC properties once through a synchronous JS call and asks the
 * view model to render previews sized to the available width. The list highlights the style
 * matching that initial read. Tapping an entry sets the style through the view model and then
 * navigates back.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalDensity
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.R
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.mvvm.DocsTOCStyleViewModel
import org.koin.androidx.compose.koinViewModel
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.ui.stepperTitle
import lib.editors.gbase.models.enums.c_oAscTOCStylesType

class DocsTOCStyleFragment : BaseComposePropertyFragment(R.string.settings_style) {

    companion object {
        fun newInstance() = DocsTOCStyleFragment()
    }

    /**
     * This is read once when the fragment is constructed and never refreshed, so the highlight
     * reflects the style in effect when the screen opened.
     */
    private val props = CTableOfContentsPr.fromCValue(callJsSync("asc_GetTableOfContentsPr"))

    @Composable
    override fun ComposeContent() {
        val density = LocalDensity.current
        val viewModel = koinViewModel<DocsTOCStyleViewModel>()
        // LaunchedEffect(Unit) fires only on the first composition, so previews are requested once
        // with the width measured then. Later size changes do not re-render them.
        BoxWithConstraints {
            // Preview size: available width by a fixed height of 116
            LaunchedEffect(Unit) {
                // The density scale is passed alongside the dp size for the view model to use when
                // it renders the bitmaps.
                viewModel.fetchStyles(DpSize(maxWidth, 116.dp), density.density)
            }
        }

        // Collecting with an empty initial list leaves the screen blank until the previews arrive.
        DocsTOCStyleScreen(
            styles = viewModel.styles.collectAsState(emptyList()).value,
            currentStyle = props.stylesType,
        ) { style ->
            viewModel.setStyle(style)
            // Navigation back happens right after the style call, without waiting for any result
            // from the view model.
            backStack()
        }
    }
}

@Composable
private fun DocsTOCStyleScreen(
    modifier: Modifier = Modifier,
    styles: List<Pair<c_oAscTOCStylesType, Bitmap?>>,
    currentStyle: c_oAscTOCStylesType?,
    onClick: (c_oAscTOCStylesType) -> Unit
) = LazyColumn {
    items(
        styles
    ) { (style, bitmap) ->
        stepperTitle(
            title = stringResource(style.getTitle())
        )
        // The 116 dp height matches the preview height requested in the fragment. Only the entry
        // equal to currentStyle gets the 2 dp primary-colored border.
        Box(
            Modifier.height(116.dp).fillMaxWidth().padding(8.dp).addIf(style == currentStyle) {
                border(
                    width = 2.dp,
                    color = MaterialTheme.colors.primary
                )
            }.clickable {
                onClick(style)
            },
            contentAlignment = Alignment.Center
        ) {
            // A null bitmap leaves the box empty, but it keeps its size and can still be tapped to
            // select the style.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    contentDescription = null
                )
            }
        }
    }
}
