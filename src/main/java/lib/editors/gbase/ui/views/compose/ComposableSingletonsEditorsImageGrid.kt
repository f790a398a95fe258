/*
 * Holds a composable lambda showing five generated bitmaps in EditorsImageGrid, with index 0
 * selected and ratio 1.0.
 */
package lib.editors.gbase.ui.views.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

object `ComposableSingletons$EditorsImageGridKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        val imageGridItems = Array(5) {
            // 5000 ints exactly fill 100 × 50 pixels, each pixel's value equal to its index.
            val bitmap = Bitmap.createBitmap(IntArray(5000) { it },
                100,
                50,
                Bitmap.Config.ARGB_8888);
            ImageGridItem(bitmap, it, "");
        }.toList()
        EditorsImageGrid(items = imageGridItems,
            selected = 0,
            ratio = 1.0f) {}
    }
}
