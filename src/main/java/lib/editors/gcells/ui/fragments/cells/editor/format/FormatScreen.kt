/*
 * Lists navigation destinations as singleton objects, each holding its own distinct, fixed route
 * string.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

sealed class FormatScreen(val route: String) {
    data object Root : FormatScreen("root")
    data object Group : FormatScreen("category")
    data object CustomFormat : FormatScreen("custom-list")
    data object CustomFormatDetail : FormatScreen("custom-detail")
}
