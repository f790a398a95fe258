/*
 * A closed set of toolbar actions, each carrying its click callback. None supplies an empty
 * callback, Accept may hold an input field, and ActionView holds an integer text.
 */
package lib.editors.gbase.ui.binders.appbar

import com.google.android.material.textfield.TextInputEditText

sealed class ToolbarAction(val onClick: () -> Unit) {
    data object None : ToolbarAction({ })
    class Close(onClick: () -> Unit) : ToolbarAction(onClick)
    class Accept(val editText: TextInputEditText?, onClick: () -> Unit) : ToolbarAction(onClick)
    class Add(onClick: () -> Unit) : ToolbarAction(onClick)
    class Search(onClick: () -> Unit) : ToolbarAction(onClick)
    class ActionView(val text: Int, onClick: () -> Unit) : ToolbarAction(onClick)
}
