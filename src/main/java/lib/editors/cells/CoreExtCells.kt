/*
 * Kotlin entry points to native spreadsheet-editor functions, all implemented in the "cells"
 * library.
 */
package lib.editors.cells

object CoreExtCells {
    @JvmStatic
    external fun init()

    @JvmStatic
    external fun setAssetsPath(path: String?)

    @JvmStatic
    external fun setCellEditorFocus(isFocused: Boolean)

    @JvmStatic
    external fun setCellEditorSelection(start: Int, end: Int)

    @JvmStatic
    external fun showCellEditor()

    @JvmStatic
    external fun isCellEditorOpen(): Boolean

    @JvmStatic
    external fun getCellEditorCursorPosition(): Int

    @JvmStatic
    external fun closeCellEditor()

    /**
     * The caller chooses R, and the result is not checked against it here, so a wrong R fails only
     * when the value is used.
     */
    @JvmStatic
    external fun <R : Any?> callEvent(event: Int, param: Any?): R

    /**
     * Runs on first access to the object, so the library is loaded before any external function is
     * called.
     */
    init {
        System.loadLibrary("cells")
    }
}
