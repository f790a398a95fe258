/*
 * Holds label text with a notHidden flag; Plurals pairs a count with text.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

data class QuickPanelText(
    val text: Any?,
    val notHidden: Boolean = false
) {
    data class Plurals(val count: Int, val text: Int)
}
