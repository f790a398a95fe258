/*
 * Renders ProtectionTextFieldContainer in encrypt-file mode built with false, with both fields
 * prefilled with the same text, no hint and a two-argument callback that does nothing.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import lib.editors.gbase.mvvm.ProtectionMode

object ProtectionTextFieldContainerLambda1 {
    @Composable
    operator fun invoke() {
        // Both fields start with equal text, so the entry and its confirmation agree from the
        // first draw.
        val primaryEdit = remember { mutableStateOf("password") }
        val secondEdit = remember { mutableStateOf("password") }
        val hint = remember { mutableStateOf<String?>(null) }

        ProtectionTextFieldContainer(
            primaryEdit,
            secondEdit,
            hint,
            ProtectionMode.EncryptFile(false),
        ) { _, _ -> }
    }
}
