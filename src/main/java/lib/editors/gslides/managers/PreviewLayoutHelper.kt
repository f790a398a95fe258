/*
 * Switches the slide editor overlay between two arrangements by rewriting its ConstraintSet. In
 * portrait, the preview strip and its two buttons form a row along the bottom, with the drawing
 * view and the horizontal scroll above them. Otherwise they form a column along the start edge,
 * with those views beside it. setOrientation clones the overlay's current constraints and clears
 * the edges that would conflict. It then rebuilds the links for the draw view and the strip and
 * applies the set. Only after that does it restyle the two buttons' borders and padding to match.
 */
package lib.editors.gslides.managers

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import app.slides.resources.SlideDrawable
import app.slides.resources.SlideId

object PreviewLayoutHelper {
    /**
     * The draw view always keeps top and end on the parent. Its remaining two edges depend on the
     * layout: in portrait it sits above the preview strip at full width, and otherwise it sits
     * after the strip at full height.
     */
    private fun setDrawViewConstraints(constraints: ConstraintSet, isPortrait: Boolean) {
        constraints.connect(
            SlideId.slidesDrawView,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraints.connect(
            SlideId.slidesDrawView,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        if (isPortrait){
            constraints.connect(
                SlideId.slidesDrawView,
                ConstraintSet.BOTTOM,
                SlideId.slidesPreview,
                ConstraintSet.TOP
            )
            constraints.connect(
                SlideId.slidesDrawView,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        } else {
            constraints.connect(
                SlideId.slidesDrawView,
                ConstraintSet.START,
                SlideId.slidesPreview,
                ConstraintSet.END
            )
            constraints.connect(
                SlideId.slidesDrawView,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }
    }

    /**
     * Gives both buttons a border on the side that faces the draw view, which is top in portrait
     * and end otherwise. Padding goes along the row's length in portrait and along the column's
     * length otherwise.
     */
    private fun setPadding(view: View, isPortrait: Boolean) {
        // getDimension returns pixels, so dp holds a pixel count truncated to Int and not a
        // density-independent value.
        val dp = view.context.resources.getDimension(R.dimen.default_margin_medium).toInt()
        arrayOf(
            view.findViewById<AppCompatImageButton>(SlideId.addSlideButton)!!,
            view.findViewById<AppCompatImageButton>(SlideId.previewSlideButton)!!
        ).forEach { button ->
            if (isPortrait) {
                button.background = ContextCompat.getDrawable(
                    button.context,
                    SlideDrawable.drawable_selectable_border_top
                )
                button.setPadding(dp, 0, dp, 0)
            } else {
                button.background = ContextCompat.getDrawable(
                    button.context,
                    SlideDrawable.drawable_selectable_border_end
                )
                button.setPadding(0, dp, 0, dp)
            }
        }
    }

    /**
     * The overlay must be a ConstraintLayout that contains the slidesDrawView, slidesPreview,
     * slidesHorizontalScroll, addSlideButton and previewSlideButton views; the cast and the button
     * lookups throw otherwise.
     */
    fun setOrientation(overlay: View, isPortrait: Boolean) {
        val constraints = ConstraintSet()
        // Cloning starts from the overlay's current constraints, so edges not touched below keep
        // whatever the layout already had.
        constraints.clone(overlay as ConstraintLayout)

        // Portrait sets the preview's END and landscape sets its TOP, so both are cleared first;
        // otherwise an edge set by the previous orientation would stay and pull the strip.
        constraints.clear(SlideId.slidesPreview, ConstraintSet.TOP)
        constraints.clear(SlideId.slidesPreview, ConstraintSet.END)

        // All four edges of the add button are cleared, and each branch below sets all four again.
        constraints.clear(SlideId.addSlideButton, ConstraintSet.BOTTOM)
        constraints.clear(SlideId.addSlideButton, ConstraintSet.TOP)
        constraints.clear(SlideId.addSlideButton, ConstraintSet.END)
        constraints.clear(SlideId.addSlideButton, ConstraintSet.START)

        setDrawViewConstraints(constraints, isPortrait)

        // The horizontal scroll follows the draw view, sitting above the strip in portrait and
        // after it in landscape.
        if (isPortrait) {
            constraints.connect(
                SlideId.slidesHorizontalScroll,
                ConstraintSet.BOTTOM,
                SlideId.slidesPreview,
                ConstraintSet.TOP
            )
            constraints.connect(
                SlideId.slidesHorizontalScroll,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )

            // Width 0 is match-constraint: the strip stretches from its existing start to the
            // preview button, and its height wraps its content.
            constraints.constrainHeight(SlideId.slidesPreview, ConstraintSet.WRAP_CONTENT)
            constraints.constrainWidth(SlideId.slidesPreview, 0)
            constraints.connect(
                SlideId.slidesPreview,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraints.connect(
                SlideId.slidesPreview,
                ConstraintSet.END,
                SlideId.previewSlideButton,
                ConstraintSet.START
            )

            // Height 0 with top tied to the strip's top and bottom to the parent makes the button
            // exactly as tall as the strip. The add button below copies this by tying its top to
            // the preview button's top.
            constraints.constrainHeight(SlideId.previewSlideButton, 0)
            constraints.constrainWidth(
                SlideId.previewSlideButton,
                ConstraintSet.WRAP_CONTENT
            )
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.END,
                SlideId.addSlideButton,
                ConstraintSet.START
            )
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.START,
                SlideId.slidesPreview,
                ConstraintSet.END
            )
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.TOP,
                SlideId.slidesPreview,
                ConstraintSet.TOP
            )
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            constraints.constrainHeight(SlideId.addSlideButton, 0)
            constraints.constrainWidth(
                SlideId.addSlideButton,
                ConstraintSet.WRAP_CONTENT
            )
            // The add button closes the row at the parent's end, giving the chain preview strip,
            // preview button, add button from start to end.
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.START,
                SlideId.previewSlideButton,
                ConstraintSet.END
            )
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.TOP,
                SlideId.previewSlideButton,
                ConstraintSet.TOP
            )
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        } else {
            // In landscape the scroll drops to the parent's bottom and starts after the strip, so
            // it fills the area beside the column.
            constraints.connect(
                SlideId.slidesHorizontalScroll,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraints.connect(
                SlideId.slidesHorizontalScroll,
                ConstraintSet.START,
                SlideId.slidesPreview,
                ConstraintSet.END
            )

            // Height 0 stretches the strip from the parent top down to the preview button, and its
            // width wraps its content.
            constraints.constrainHeight(SlideId.slidesPreview, 0)
            constraints.constrainWidth(
                SlideId.slidesPreview,
                ConstraintSet.WRAP_CONTENT
            )
            constraints.connect(
                SlideId.slidesPreview,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraints.connect(
                SlideId.slidesPreview,
                ConstraintSet.BOTTOM,
                SlideId.previewSlideButton,
                ConstraintSet.TOP
            )

            constraints.constrainHeight(
                SlideId.previewSlideButton,
                ConstraintSet.WRAP_CONTENT
            )
            // Width 0 between the parent start and the strip's end makes the button exactly as
            // wide as the strip. The add button below repeats this, closing the column at the
            // parent bottom.
            constraints.constrainWidth(SlideId.previewSlideButton, 0)
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.TOP,
                SlideId.slidesPreview,
                ConstraintSet.BOTTOM
            )
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.BOTTOM,
                SlideId.addSlideButton,
                ConstraintSet.TOP
            )
            constraints.connect(
                SlideId.previewSlideButton,
                ConstraintSet.END,
                SlideId.slidesPreview,
                ConstraintSet.END
            )

            constraints.constrainHeight(
                SlideId.addSlideButton,
                ConstraintSet.WRAP_CONTENT
            )
            constraints.constrainWidth(SlideId.addSlideButton, 0)
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.TOP,
                SlideId.previewSlideButton,
                ConstraintSet.BOTTOM
            )
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraints.connect(
                SlideId.addSlideButton,
                ConstraintSet.END,
                SlideId.slidesPreview,
                ConstraintSet.END
            )
        }
        // Constraints change only here; none of the calls above alter the views.
        constraints.applyTo(overlay)

        // Styling runs after applyTo and reads the buttons from the same overlay, so borders and
        // padding always match the orientation just applied.
        setPadding(overlay, isPortrait)
    }
}
