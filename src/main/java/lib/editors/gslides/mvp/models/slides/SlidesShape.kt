/*
 * Defines the catalogue of shapes that can be inserted into a slide. Each entry pairs a drawable
 * from the shared editor module with a type string. The add-shape fragment sends that type string
 * as the insert-shape event payload. The picker adapter draws the drawable and tints it with the
 * entry's color.
 */
package lib.editors.gslides.mvp.models.slides

import lib.editors.gbase.mvp.models.Shape
import lib.toolkit.base.R

class SlidesShape(res: Int, type: String) : Shape(res, type) {

    companion object {
        /**
         * Builds a fresh array on each call, so callers never share one instance, and the array
         * order is the order handed to the picker adapter. The drawables come explicitly from
         * lib.editors.gbase.R, because the imported R is the toolkit one. Only the type strings
         * reach the editor, through the insert-shape event, so each must be a shape name the
         * editor accepts. The icons affect only the picker.
         */
        fun getSlidesShapes(): Array<SlidesShape> {
            return arrayOf(
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_text, "textRect"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_line, "line"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_arrow, "lineWithArrow"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_double_arrow, "lineWithTwoArrows"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_square, "rect"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_octagon, "octagon"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_rounded_square, "roundRect"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_circle, "ellipse"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_triangle, "triangle"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_right_triangle, "rtTriangle"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_trapezoid, "trapezoid"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_rhombus, "diamond"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_right_arrow, "rightArrow"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_left_right_arrow, "leftRightArrow"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_icon_bent_arrow, "bentArrow"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_bent_left_arrow, "bentUpArrow"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_flowchart_off_page_connector, "flowChartOffpageConnector"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_heart, "heart"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_minus, "mathMinus"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_plus, "mathPlus"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_parallelogram, "parallelogram"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_rectangular_callout, "wedgeRectCallout"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_oval_callout, "wedgeEllipseCallout"),
                    SlidesShape(lib.editors.gbase.R.drawable.ic_shape_cloud, "cloudCallout"))
        }
    }

    /**
     * Every slides shape shares one tint. The value is a color resource id from the toolkit
     * resources, not a resolved color. The adapter resolves it with ContextCompat.getColor before
     * using it as a color filter.
     */
    override fun getColor(): Int {
        return R.color.colorPresentationTint
    }
}
