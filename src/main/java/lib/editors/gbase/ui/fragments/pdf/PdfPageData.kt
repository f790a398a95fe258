/*
 * Holds one PDF page's index and its width and height, as listed by the pages adapter.
 */
package lib.editors.gbase.ui.fragments.pdf

internal data class PdfPageData(
    val index: Int,
    val width: Int,
    val height: Int
)
