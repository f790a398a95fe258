/*
 * Gson-mapped cell layout flags plus the kind of object currently selected, with helpers that test
 * selectionType.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class CellFlag(
    @SerializedName("merge")
    var merge: Int = 0,
    @SerializedName("shrinkToFit")
    var shrinkToFit: Boolean = false,
    @SerializedName("wrapText")
    var wrapText: Boolean = false,
    @SerializedName("selectionType")
    var selectionType: Int = 0,
    @SerializedName("lockText")
    var lockText: Boolean = false
) {

    companion object {
        /**
         * Values for selectionType. The default 0 is CELL_FLAG_UNKNOWN, so every helper below
         * returns false until a type is set.
         */
        const val CELL_FLAG_UNKNOWN = 0
        const val CELL_FLAG_CELL = 1
        const val CELL_FLAG_LINK = 2
        const val CELL_FLAG_TABLE = 3
        const val CELL_FLAG_IMAGE = 5
        const val CELL_FLAG_CHART = 6
        const val CELL_FLAG_SHAPE = 7
    }

    /**
     * Each helper checks selectionType for exact equality, for example a value of 6 makes only
     * isChart() true.
     */
    fun isSelectionCell(): Boolean = selectionType == CELL_FLAG_CELL

    fun isImage(): Boolean = selectionType == CELL_FLAG_IMAGE

    fun isChart(): Boolean = selectionType == CELL_FLAG_CHART

    fun isShape(): Boolean = selectionType == CELL_FLAG_SHAPE

}
