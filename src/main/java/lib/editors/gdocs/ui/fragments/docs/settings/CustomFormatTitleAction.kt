/*
 * Zero-argument action that sets the shared dialog-title state to the custom-format string
 * resource id when invoked.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.MutableState
import lib.editors.gbase.R

private class CustomFormatTitleAction(
    private val dialogTitle: MutableState<Int?>,
) : Function0<Unit> {
    override fun invoke() {
        dialogTitle.value = R.string.settings_format_custom
    }
}
