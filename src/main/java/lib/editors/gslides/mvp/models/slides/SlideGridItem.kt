/*
 * One slide grid cell: bitmap, optional title, key, ratio and selection flag.
 */
package lib.editors.gslides.mvp.models.slides

import android.graphics.Bitmap

data class SlideGridItem (
    val bitmap: Bitmap,
    val title: String? = null,
    val key: Int,
    val ratio: Float,
    val selected: Boolean = false
)
