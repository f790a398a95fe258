/*
 * Defines the shape choices offered for text documents, each pairing a drawable icon with a shape
 * type string that goes to the Shape base class. DocsShape adds only a colour override, returning
 * the document tint colour resource from the toolkit library instead of anything taken from the
 * gbase resources. The companion's docsShapes getter builds the full list each time it is read.
 */
package lib.editors.gdocs.mvp.models.docs

import androidx.annotation.DrawableRes
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.Shape

/**
 * The drawable comes from the gbase resources and the type string is passed on unchanged; neither
 * is checked here.
 */
class DocsShape(
    @DrawableRes res: Int,
    type: String
) : Shape(res, type) {
    /**
     * Returns a colour resource id rather than a resolved colour, so turning it into an actual
     * colour value still needs a Context.
     */
    override fun getColor() = lib.toolkit.base.R.color.colorDocTint

    companion object {
        /**
         * A getter rather than a stored value, so every read allocates a new array of 24 shapes
         * and a caller can edit or reorder its copy without affecting other callers; entries keep
         * the order written here, and type strings keep their exact spelling and case, such as
         * rtTriangle and flowChartOffpageConnector.
         */
        val docsShapes
            get() = arrayOf(
                DocsShape(
                    R.drawable.gd_ic_shape_text,
                    "textRect"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_line,
                    "line"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_arrow,
                    "lineWithArrow"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_double_arrow,
                    "lineWithTwoArrows"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_square,
                    "rect"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_octagon,
                    "octagon"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_rounded_square,
                    "roundRect"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_circle,
                    "ellipse"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_triangle,
                    "triangle"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_right_triangle,
                    "rtTriangle"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_trapezoid,
                    "trapezoid"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_rhombus,
                    "diamond"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_right_arrow,
                    "rightArrow"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_left_right_arrow,
                    "leftRightArrow"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_icon_bent_arrow,
                    "bentArrow"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_bent_left_arrow,
                    "bentUpArrow"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_flowchart_off_page_connector,
                    "flowChartOffpageConnector"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_heart,
                    "heart"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_minus,
                    "mathMinus"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_plus,
                    "mathPlus"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_parallelogram,
                    "parallelogram"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_rectangular_callout,
                    "wedgeRectCallout"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_oval_callout,
                    "wedgeEllipseCallout"
                ),
                DocsShape(
                    R.drawable.gd_ic_shape_cloud,
                    "cloudCallout"
                ),
            )
    }
}
