/*
 * Renders slide layout styles as a grid of images shaped by the given ratio, and reports the
 * tapped item through onStyleClick. Each style carrying an image becomes a bitmap with a localized
 * title, and styles without one are left out.
 */
package lib.editors.gslides.ui.views.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import lib.editors.gslides.mvp.models.slides.Ratio
import app.slides.resources.SlideAttr
import app.slides.resources.SlideString
import app.ui.AppScaffold
import app.ui.Toolbar
import lib.editors.base.data.StyleImage
import lib.editors.gbase.ui.views.compose.EditorsImageGrid
import lib.editors.gbase.ui.views.compose.ImageGridItem

@Composable
internal fun AddSlideScreen(
    styles: Array<out StyleImage>,
    ratio: Ratio,
    selectedIndex: Int = -1,
    onCloseListener: (() -> Unit)? = null,
    onStyleClick: (Int) -> Unit,
) {
    val context = LocalContext.current
    // A toolbar is shown only when a close listener is supplied. Otherwise the top bar stays
    // empty.
    AppScaffold(
        topBar = {
            onCloseListener?.let {
                Toolbar(
                    modifier = Modifier.height(48.dp),
                    title = SlideString.slides_add_slide_title,
                    canBack = true,
                    onCloseListener = it
                )
            }
        }
    ) {
        val currentRatio = ratio.value
        // The selection is the number of the first style whose number equals selectedIndex, or -1
        // when none matches. With the default -1, nothing is selected unless a style is numbered
        // -1.
        EditorsImageGrid(
            items = styles
                .map {
                    // Styles with a null image map to null and are then removed by filterNotNull,
                    // so the grid may hold fewer items than styles.
                    it.image?.let { image ->
                        ImageGridItem(
                            bitmap = Bitmap.createBitmap(
                                image.pixels,
                                image.width,
                                image.height,
                                Bitmap.Config.ARGB_8888
                            ),
                            key = it.number,
                            title = runCatching {
                                // The title array is indexed by style number, and an out-of-range
                                // number throws. runCatching turns that into null, and the style's
                                // name, then an empty string, is used instead. For example, number
                                // 5 against a three-entry array falls back to the name.
                                context.resources.getStringArray(SlideAttr.slides_add_slide_titles)[it.number]
                            }.getOrNull() ?: it.name ?: ""
                        )
                    }
                }
                .filterNotNull(),
            ratio = currentRatio,
            onClick = onStyleClick,
            selected = styles.firstOrNull { it.number == selectedIndex }?.number ?: -1
        )
    }

}
