/*
 * Renders ProtectionMainScreen with fixed input: protection enabled in encrypt-file mode, a text
 * state starting at null, and callbacks that do nothing.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import lib.editors.gbase.mvvm.ProtectionMode
import lib.editors.gbase.mvvm.ProtectionState
import lib.editors.gbase.rx.EditAccess

object ProtectionMainScreenLambda3 {
    @Composable
    operator fun invoke() {
        val state = ProtectionState(
            enabled = true,
            mode = ProtectionMode.EncryptFile()
        )

        // remember keeps the same state object across recompositions, so a value the screen writes
        // is not reset to null on redraw.
        val text = remember {
            mutableStateOf<String?>(null)
        }

        ProtectionMainScreen(state, text, {}, { _, _ -> }, {}, {})
    }
}
