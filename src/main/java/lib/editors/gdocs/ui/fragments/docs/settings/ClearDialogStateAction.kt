/*
 * Zero-argument action that resets the shared nullable page-format state to null each time it is
 * invoked.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.MutableState
import lib.editors.gdocs.mvp.models.docs.PageFormat

private class ClearDialogStateAction(
    private val dialogState: MutableState<PageFormat?>
) : Function0<Unit> {
    override fun invoke() {
        dialogState.value = null
    }
}
