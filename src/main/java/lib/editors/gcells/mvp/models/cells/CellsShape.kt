/*
 * A spreadsheet Shape whose tint is fixed to the sheet colour resource. Its companion supplies the
 * insertable shapes, each pairing a drawable with a shape type name. getCellsShapes builds its
 * array on every call, unlike the stored arrays in the other model classes. The type string is
 * what tells entries apart. A drawable's name need not match its type: the rhombus icon carries
 * "diamond", and the circle icon carries "ellipse".
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gbase.mvp.models.Shape

/**
 * Passes res and type to Shape unchanged; the only behaviour this subclass adds is the colour
 * override.
 */
class CellsShape(res: Int, type: String) : Shape(res, type) {

    /**
     * Returns the same colour resource id for every instance, whatever its res or type. This is a
     * resource id from the toolkit module, not a resolved ARGB value, so a caller must resolve it
     * against a Context.
     */
    override fun getColor(): Int {
        return lib.toolkit.base.R.color.colorSheetTint
    }

    companion object {
        /**
         * Each call creates 24 new CellsShape objects, so a caller may keep or alter the returned
         * array without affecting later calls. The array order is the order in which the shapes
         * are listed.
         */
        fun getCellsShapes(): Array<CellsShape> {
            return arrayOf(
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_text, "textRect"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_line, "line"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_arrow, "lineWithArrow"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_double_arrow, "lineWithTwoArrows"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_square, "rect"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_octagon, "octagon"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_rounded_square, "roundRect"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_circle, "ellipse"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_triangle, "triangle"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_right_triangle, "rtTriangle"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_trapezoid, "trapezoid"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_rhombus, "diamond"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_right_arrow, "rightArrow"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_left_right_arrow, "leftRightArrow"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_icon_bent_arrow, "bentArrow"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_bent_left_arrow, "bentUpArrow"),
                CellsShape(
                    lib.editors.gbase.R.drawable.ic_shape_flowchart_off_page_connector,
                    "flowChartOffpageConnector"
                ),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_heart, "heart"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_minus, "mathMinus"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_plus, "mathPlus"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_parallelogram, "parallelogram"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_rectangular_callout, "wedgeRectCallout"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_oval_callout, "wedgeEllipseCallout"),
                CellsShape(lib.editors.gbase.R.drawable.ic_shape_cloud, "cloudCallout")
            )
        }
    }

}
