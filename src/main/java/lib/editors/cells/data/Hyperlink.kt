package lib.editors.cells.data

/**
 * A cell hyperlink as the editor sends and receives it: external links carry url, internal ones
 * sheet and range; address is the cell the link is put in.
 */
data class Hyperlink(
    val type: Int? = null,
    val url: String? = null,
    val tooltip: String? = null,
    val text: String? = null,
    val address: String? = null,
    val sheet: String? = null,
    val range: String? = null,
)
