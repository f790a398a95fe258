package lib.editors.cells.data

/**
 * Payload of the copy-worksheet event: the copy's name and the index it is placed before.
 */
data class SheetCopy(
    val name: String,
    val index: Int,
)
