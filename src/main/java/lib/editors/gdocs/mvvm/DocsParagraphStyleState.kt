/*
 * Holds the selected paragraph style name and the available styles.
 */
package lib.editors.gdocs.mvvm

data class DocsParagraphStyleState(
    val selected: String? = null,
    val styles: List<ParagraphStyle> = emptyList()
)
