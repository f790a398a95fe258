/*
 * Holds a composable that shows a slide grid of five generated bitmap items with a no-op click
 * handler.
 */
package lib.editors.gslides.ui.views.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import lib.editors.gslides.mvp.models.slides.SlideGridItem

internal object ComposableSingletonsSlideLazyVerticalGridKt {
  internal val lambda1: @Composable () -> Unit = @Composable {
    SlideLazyVerticalGrid(
        items = List(5) {
            // 20000 values exactly cover the 200 by 100 bitmap below.
            val pixels = IntArray(20000) { it }
            val bitmap = Bitmap.createBitmap(pixels, 200, 100, Bitmap.Config.ARGB_8888)
            // Keys run 0 to 4; only the first is selected.
            SlideGridItem(bitmap = bitmap, title = "", key = it, ratio = 4f / 3f, selected = it == 0)
        },
        onClick = {}
    )
  }
}
