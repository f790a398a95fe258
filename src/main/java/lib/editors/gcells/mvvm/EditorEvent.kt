/*
 * Two singleton events that mark the cell editor opening and closing.
 */
package lib.editors.gcells.mvvm

sealed class EditorEvent {
    object EditorOpened : EditorEvent()
    object EditorClosed : EditorEvent()
}
