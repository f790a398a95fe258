/*
 * Opens the shape grid inside a property fragment. When a shape is tapped, it sends the
 * insert-shape event with that shape's type to the editor and then closes the host.
 */
package lib.editors.gbase.ui.fragments.base

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

/**
 * Inserts the tapped shape at the cursor and closes.
 */
open class AddShapeFragment(@StringRes title: Int? = null) : BaseComposePropertyFragment(title) {

    @Composable
    override fun ComposeContent() {
        // false means this is not a replace, so line shapes stay in the grid.
        AddShapeScreen(false, "", onClick = { type ->
            editor.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeInsertShape.value, type))
            dismiss()
        })
    }

    /**
     * The string title is passed only when a toolbar is wanted.
     */
    companion object {
        /** Without a toolbar the title is null. */
        fun newInstance(showToolbar: Boolean = false): AddShapeFragment =
            AddShapeFragment(if (showToolbar) R.string.settings_add_shape_title else null)
    }
}
