/*
 * Catalog of insertable shapes. Each entry pairs a drawable resource name with the editor's shape
 * type string and a flag marking line shapes. The companion list fixes which shapes exist and in
 * what order they appear.
 */
package lib.editors.gbase.mvp.models

import androidx.compose.runtime.Immutable

/**
 * Compose treats instances as stable, which holds because every property is a read-only val fixed
 * at construction.
 */
@Immutable
class Shape(val res: String, val type: String, val line: Boolean = false) {
    companion object {
        /**
         * Entries stay in the order of the group comments. Only the three line-group entries set
         * line to true, and every other shape relies on the default of false.
         */
        val all = listOf(
            //TextBox
            Shape("ic_shape_text", "textRect"),
            //Line
            Shape("ic_shape_line", "line", true),
            Shape("ic_shape_arrow", "lineWithArrow", true),
            Shape("ic_shape_double_arrow", "lineWithTwoArrows", true),
            //Rectangle
            Shape("ic_shape_square", "rect"),
            Shape("ic_shape_octagon", "octagon"),
            Shape("ic_shape_rounded_square", "roundRect"),
            //Circle and polygons
            Shape("ic_shape_circle", "ellipse"),
            Shape("ic_shape_triangle", "triangle"),
            Shape("ic_shape_right_triangle", "rtTriangle"),
            Shape("ic_shape_trapezoid", "trapezoid"),
            Shape("ic_shape_rhombus", "diamond"),
            //Arrows
            Shape("ic_shape_right_arrow", "rightArrow"),
            Shape("ic_shape_left_right_arrow", "leftRightArrow"),
            Shape("ic_shape_icon_bent_arrow", "bentArrow"),
            Shape("ic_shape_bent_left_arrow", "bentUpArrow"),
            //Flowcharts
            Shape("ic_shape_flowchart_off_page_connector", "flowChartOffpageConnector"),
            //Other
            Shape("ic_shape_heart", "heart"),
            Shape("ic_shape_minus", "mathMinus"),
            Shape("ic_shape_plus", "mathPlus"),
            Shape("ic_shape_parallelogram", "parallelogram"),
            //Callouts
            Shape("ic_shape_rectangular_callout", "wedgeRectCallout"),
            Shape("ic_shape_oval_callout", "wedgeEllipseCallout"),
            Shape("ic_shape_cloud", "cloudCallout"),
        )
    }
}
