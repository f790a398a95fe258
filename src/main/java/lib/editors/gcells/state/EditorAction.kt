/*
 * Lists the editor events as data-carrying variants of one sealed interface, so a when over
 * EditorAction can cover every case without an else branch.
 */
package lib.editors.gcells.state

internal sealed interface EditorAction {
    data class CellsAddress(val value: String) : EditorAction

    data class FormulaText(val value: String) : EditorAction

    data class CellText(val value: String) : EditorAction

    /**
     * Start and end offsets of the selected text.
     */
    data class SelectionText(val start: Int, val end: Int) : EditorAction

    data class CursorPosition(val position: Int) : EditorAction

    data class CellEditorFocus(val isFocus: Boolean) : EditorAction

    data class ShapeEditTextFocus(val isFocus: Boolean) : EditorAction

    data class EnableEdit(val isEnable: Boolean) : EditorAction

    data class ChangeFormulaFieldState(val enable: Boolean) : EditorAction
}
