/*
 * Shows slide previews in a grid shaped by the given ratio and reports taps through onClick.
 * Previews without an image are dropped, the rest are wrapped with their own index, and selected
 * is passed through unchanged.
 */
package lib.editors.gslides.ui.views.compose

import androidx.compose.runtime.Composable
import lib.editors.gslides.mvp.models.slides.Ratio
import lib.editors.gslides.mvp.models.slides.PreviewUI
import app.ui.AppScaffold
import app.ui.Toolbar
import lib.editors.gbase.R
import lib.editors.gbase.ui.views.compose.EditorsImageGrid
import lib.editors.gbase.ui.views.compose.ImageGridItem

@Composable
fun SlidesPreviewScreen(
    previews: List<PreviewUI>,
    selected: Int,
    ratio: Ratio,
    onBack: (() -> Unit)? = null,
    onClick: (Int) -> Unit
) {
    // A back toolbar is drawn only when onBack is supplied.
    AppScaffold(
        topBar = {
            onBack?.let {
                Toolbar(
                    title = R.string.settings_draw_settings_preview,
                    canBack = true,
                    onCloseListener = it
                )
            }
        }
    ) {
        val currentRatio = ratio.value
        EditorsImageGrid(
            items = previews
                .map {
                    // Each item is built from the preview's own index rather than its list
                    // position, so dropped previews do not shift the others.
                    it.image?.let { image ->
                        ImageGridItem(image, it.index)
                    }
                }
                .filterNotNull(),
            ratio = currentRatio, onClick = onClick,
            selected = selected
        )
    }
}
