package lib.editors.cells.data

/** This class has type and cellId of column. It helps filter and sort column  */
class SortColFilter constructor(

    /** Type of sort
     * 1- ascending
     * 2- descending
     * 3- by color fill
     * 4- by color font
     * 5- by icon
     * 6- by value */
    var type: Int?,
    /** sort column index */
    var cellId: Int?
) {
    /**
     * Leaves type and cellId null, so readers must handle a missing sort.
     */
    constructor() : this(null, null)

    companion object {
        // Values follow the numbering listed in the type documentation above.
        const val TYPY_ASCENDING = 1
        const val TYPY_DESCENDING = 2
        const val TYPY_BY_COLORFILL = 3
        const val TYPY_BY_COLORFONT = 4
        const val TYPY_BY_ICON = 5
        const val TYPY_BY_VALUE = 6
    }
}
