/*
 * Frame layout whose width is always the dialogs_context_width dimension and whose height is at
 * most the smaller of the parent's offered height and dialogs_context_height.
 */
package lib.editors.gbase.ui.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import lib.editors.gbase.R

internal class MaxHeightFragmentContainer(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = resources.getDimension(R.dimen.dialogs_context_width).toInt()
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        val maxContentHeight = resources.getDimension(R.dimen.dialogs_context_height).toInt()

        val constrainedWidthSpec = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY)
        // AT_MOST lets content stay shorter than the cap. Example: a parent offering 800 px with a
        // 600 px dimension caps at 600, and a parent offering 400 px caps at 400; the parent's own
        // measure mode is not used.
        val constrainedHeightSpec = MeasureSpec.makeMeasureSpec(
            minOf(maxHeight, maxContentHeight),
            MeasureSpec.AT_MOST
        )

        super.onMeasure(constrainedWidthSpec, constrainedHeightSpec)
    }
}
