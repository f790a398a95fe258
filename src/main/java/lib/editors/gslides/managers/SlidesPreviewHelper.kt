/*
 * Rearranges a slide-editing overlay between two layouts. In the vertical one the preview strip
 * runs along the bottom with the preview and add buttons to its right. In the horizontal one the
 * strip runs down the left with the two buttons stacked beneath it. setOrientation clones the
 * overlay's current constraints, clears stale edges, lets setDrawViewConstraints anchor the
 * drawing view, wires the scroll, preview and buttons, then applies the set back. Only after that
 * does setPadding restyle both buttons with an orientation-specific border drawable and padding.
 */
package lib.editors.gslides.managers

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import lib.editors.gslides.R

object SlidesPreviewHelper {
    fun setOrientation(overlay: View, isVertical: Boolean) {
        overlay.apply {
            val constraintSet = ConstraintSet()
            // Cloning keeps the constraints of every view this method does not touch; the overlay
            // must be a ConstraintLayout or the cast throws.
            constraintSet.clone(overlay as ConstraintLayout?)

            // clear constraints
            constraintSet.clear(R.id.slidesPreview, TOP)
            constraintSet.clear(R.id.slidesPreview, END)

            // The add button is fully reset even though both branches reconnect all four sides, so
            // no side can keep an anchor from the other orientation.
            constraintSet.clear(R.id.addSlideButton, BOTTOM)
            constraintSet.clear(R.id.addSlideButton, TOP)
            constraintSet.clear(R.id.addSlideButton, START)
            constraintSet.clear(R.id.addSlideButton, END)

            // Only slidesDrawView is touched there, so running it before the branch cannot clash
            // with the constraints below.
            setDrawViewConstraints(constraintSet, isVertical)

            if (isVertical) {
                // draw view above the preview
                constraintSet.connect(R.id.slidesHorizontalScroll, BOTTOM, R.id.slidesPreview, TOP)
                constraintSet.connect(R.id.slidesHorizontalScroll, START, PARENT_ID, START)

                // Width is 0dp so the preview fills the space up to the preview button, while its
                // height follows its content.
                constraintSet.constrainHeight(R.id.slidesPreview, ConstraintSet.WRAP_CONTENT)
                constraintSet.constrainWidth(R.id.slidesPreview, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.connect(R.id.slidesPreview, BOTTOM, PARENT_ID, BOTTOM)
                constraintSet.connect(R.id.slidesPreview, END, R.id.previewSlideButton, START)

                // With 0dp height and top tied to the preview's top and bottom to the parent, each
                // button spans exactly the strip's height.
                constraintSet.constrainHeight(R.id.previewSlideButton, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(R.id.previewSlideButton, ConstraintSet.WRAP_CONTENT)
                constraintSet.connect(R.id.previewSlideButton, END, R.id.addSlideButton, START)
                constraintSet.connect(R.id.previewSlideButton, START, R.id.slidesPreview, END)
                constraintSet.connect(R.id.previewSlideButton, TOP, R.id.slidesPreview, TOP)
                constraintSet.connect(R.id.previewSlideButton, BOTTOM, PARENT_ID, BOTTOM)

                constraintSet.constrainHeight(R.id.addSlideButton, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(R.id.addSlideButton, ConstraintSet.WRAP_CONTENT)
                constraintSet.connect(R.id.addSlideButton, END, PARENT_ID, END)
                constraintSet.connect(R.id.addSlideButton, START, R.id.previewSlideButton, END)
                constraintSet.connect(R.id.addSlideButton, TOP, R.id.previewSlideButton, TOP)
                constraintSet.connect(R.id.addSlideButton, BOTTOM, PARENT_ID, BOTTOM)
            } else {
                // draw view to the right by preview
                constraintSet.connect(R.id.slidesHorizontalScroll, BOTTOM, PARENT_ID, BOTTOM)
                constraintSet.connect(R.id.slidesHorizontalScroll, START, R.id.slidesPreview, END)

                // Mirror of the vertical case: the strip fills the height above the buttons and
                // sizes its width to content.
                constraintSet.constrainHeight(R.id.slidesPreview, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(R.id.slidesPreview, ConstraintSet.WRAP_CONTENT)
                constraintSet.connect(R.id.slidesPreview, TOP, PARENT_ID, TOP)
                constraintSet.connect(R.id.slidesPreview, BOTTOM, R.id.previewSlideButton, TOP)

                constraintSet.constrainHeight(R.id.previewSlideButton, ConstraintSet.WRAP_CONTENT)
                // Both buttons run from the parent start to the preview's end, so they match the
                // strip's width.
                constraintSet.constrainWidth(R.id.previewSlideButton, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.connect(R.id.previewSlideButton, TOP, R.id.slidesPreview, BOTTOM)
                constraintSet.connect(R.id.previewSlideButton, START, PARENT_ID, START)
                constraintSet.connect(R.id.previewSlideButton, BOTTOM, R.id.addSlideButton, TOP)
                constraintSet.connect(R.id.previewSlideButton, END, R.id.slidesPreview, END)

                constraintSet.constrainHeight(R.id.addSlideButton, ConstraintSet.WRAP_CONTENT)
                constraintSet.constrainWidth(R.id.addSlideButton, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.connect(R.id.addSlideButton, TOP, R.id.previewSlideButton, BOTTOM)
                constraintSet.connect(R.id.addSlideButton, START, PARENT_ID, START)
                constraintSet.connect(R.id.addSlideButton, BOTTOM, PARENT_ID, BOTTOM)
                constraintSet.connect(R.id.addSlideButton, END, R.id.slidesPreview, END)
            }
            // Nothing above reaches the views until the set is applied to the overlay.
            constraintSet.applyTo(overlay)
        }

        // Runs after the constraints are applied and outside the apply block, using the same
        // orientation flag.
        setPadding(overlay, isVertical)
    }

    /**
     * The drawing view is always pinned to the parent's top and end; its other two edges meet the
     * preview strip, either above it or to its right.
     */
    private fun setDrawViewConstraints(constraintSet: ConstraintSet, isVertical: Boolean) {
        constraintSet.connect(R.id.slidesDrawView, TOP, PARENT_ID, TOP)
        constraintSet.connect(R.id.slidesDrawView, END, PARENT_ID, END)

        if (isVertical) {
            constraintSet.connect(R.id.slidesDrawView, BOTTOM, R.id.slidesPreview, TOP)
            constraintSet.connect(R.id.slidesDrawView, START, PARENT_ID, START)
        } else {
            constraintSet.connect(R.id.slidesDrawView, START, R.id.slidesPreview, END)
            constraintSet.connect(R.id.slidesDrawView, BOTTOM, PARENT_ID, BOTTOM)
        }
    }

    private fun setPadding(overlay: View, isVertical: Boolean) {
        // The dimension is read in pixels and truncated to an Int, e.g. 12.75 becomes 12.
        val margin = overlay.context.resources
            .getDimension(lib.editors.gbase.R.dimen.default_margin_medium).toInt()

        // Both lookups use !!, so the overlay must contain both button ids or this throws a
        // NullPointerException.
        val buttons = arrayOf<AppCompatImageButton>(
            overlay.findViewById(R.id.addSlideButton)!!,
            overlay.findViewById(R.id.previewSlideButton)!!
        )

        for (button in buttons) {
            if (isVertical) {
                button.background = ContextCompat.getDrawable(
                    button.context,
                    R.drawable.drawable_selectable_border_top
                )

                // Vertical layout puts the buttons side by side, so padding goes left and right
                // and the border drawable is on the top edge.
                button.setPadding(margin, 0, margin, 0)
            } else {
                button.background = ContextCompat.getDrawable(
                    button.context,
                    R.drawable.drawable_selectable_border_end
                )

                // Horizontal layout stacks the buttons, so padding moves to top and bottom and the
                // border drawable is on the end edge.
                button.setPadding(0, margin, 0, margin)
            }
        }
    }
}
