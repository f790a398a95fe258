/*
 * Pairs each shape-alignment value from SdkAlignShapeType with an icon and a title resource, so
 * that alignment choices can be built from one array.
 */
package lib.editors.gslides.mvp.models.slides

import lib.editors.base.data.constants.SdkAlignShapeType
import lib.editors.gslides.R

data class AlignItem(
    val index: Int,
    val res: Int,
    val title: Int
) {
    companion object {
        /**
         * Builds a new array on every call, in the order left, center, right, top, middle, bottom;
         * index holds the SDK align value, not the position in this array.
         */
        fun getAlignItems() = arrayOf(
            AlignItem(SdkAlignShapeType.LEFT.align, R.drawable.ic_shape_align_left, R.string.settings_align_left),
            AlignItem(SdkAlignShapeType.CENTER.align, R.drawable.ic_shape_align_center, R.string.settings_align_center),
            AlignItem(SdkAlignShapeType.RIGHT.align, R.drawable.ic_shape_align_right, R.string.settings_align_right),
            AlignItem(SdkAlignShapeType.TOP.align, R.drawable.ic_shape_align_top, R.string.settings_align_top),
            AlignItem(SdkAlignShapeType.MIDDLE.align, R.drawable.ic_shape_align_middle, R.string.settings_align_middle),
            AlignItem(SdkAlignShapeType.BOTTOM.align, R.drawable.ic_shape_align_bottom, R.string.settings_align_bottom)
        )
    }
}
