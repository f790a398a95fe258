/*
 * Holds one grid entry: a bitmap, an integer key and an optional title.
 */
package lib.editors.gbase.ui.views.compose

import android.graphics.Bitmap

data class ImageGridItem(
    val bitmap: Bitmap,
    val key: Int,
    val title: String? = null
)
