/*
 * Renders the protection settings screen for either encrypting a file or protecting a document,
 * depending on the ProtectionMode inside the caller's ProtectionState. The password and
 * verification text live in local state and are handed to onAcceptClick together. Toggling
 * protection clears both fields before the new value goes to onProtectionEnable. The toolbar
 * accept button is enabled or disabled by the mode, the enabled flag and whether both fields are
 * filled. In document mode, a list of EditAccess choices follows, and each pick is reported
 * through onEditType.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvvm.ProtectionMode
import lib.editors.gbase.mvvm.ProtectionState
import lib.editors.gbase.rx.EditAccess
import app.ui.AppScaffold
import app.ui.ImageActionButton
import app.ui.NestedLazyColumn
import app.ui.ResourceLabeledButton
import app.ui.ResourceTitledCheckbox
import app.ui.SubTitle
import app.ui.ToolbarDefault
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.expandVertically

/**
 * Preview of the encrypt-file layout with protection on and an empty error string.
 */
@Composable
private fun EncryptFilePreview() = PreviewScope {
   ProtectionMainScreen(
       state = ProtectionState(
           enabled = true,
           mode = ProtectionMode.EncryptFile(),
       ),
       errorState = remember { mutableStateOf<String?>("") },
       onBackClick = {},
       onAcceptClick = { _, _ -> },
       onProtectionEnable = {},
       onEditType = {}
   )
}

/**
 * Preview of the document-protection layout with protection on.
 */
@Composable
private fun ProtectDocumentPreview() = PreviewScope {
   ProtectionMainScreen(
       state = ProtectionState(
           enabled = true,
           mode = ProtectionMode.ProtectDocument()
       ),
       errorState = remember { mutableStateOf<String?>("") },
       onBackClick = {},
       onAcceptClick = { _, _ -> },
       onProtectionEnable = {},
       onEditType = {}
   )
}

/**
 * The callbacks only report events; the screen changes only when the caller passes in a new state.
 */
@Composable
fun ProtectionMainScreen(
    state: ProtectionState,
    errorState: MutableState<String?>,
    onBackClick: () -> Unit,
    onAcceptClick: (String, String) -> Unit,
    onProtectionEnable: (Boolean) -> Unit,
    onEditType: (EditAccess) -> Unit
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // Hoisted here rather than inside the text field container, so the accept action and the
    // checkbox handler can read and reset the same values.
    val password = remember { mutableStateOf("") }
    val verify = remember { mutableStateOf("") }

    AppScaffold(
        topBar = {
            ToolbarDefault(
                title = if (state.mode is ProtectionMode.EncryptFile) {
                    R.string.context_protection_encrpyt_file
                } else {
                    R.string.context_protection_protect_document
                },
                navigationCallback = onBackClick,
                actions = {
                    ImageActionButton(
                        icon = res().getIcon("ic_accept"),
                        // Accepting is possible when protection is off or both password fields are filled
                        enabled = when (state.mode) {
                            is ProtectionMode.EncryptFile -> {
                                // With protection on, both fields must be non-empty, so password
                                // "a" with an empty verify gives false. With protection off, the
                                // button is enabled whatever the fields hold.
                                if (password.value.isNotEmpty() && verify.value.isNotEmpty() && state.enabled) {
                                    true
                                } else {
                                    !state.enabled
                                }
                            }

                            is ProtectionMode.ProtectDocument -> {
                                // An edit type of None keeps accept disabled even when protection
                                // is off.
                                if (state.mode.editType == EditAccess.None) {
                                    false
                                } else {
                                    // Off gives true; on with either field empty gives false; on
                                    // with both filled gives true.
                                    !(state.enabled && (password.value.isEmpty() || verify.value.isEmpty()))
                                }
                            }
                        },
                        onClick = remember(onAcceptClick, keyboard) {
                            {
                                // The values are read when the button is clicked, so the
                                // remembered lambda needs no key on the text. The keyboard is
                                // hidden only after the callback runs.
                                onAcceptClick(password.value, verify.value)
                                keyboard?.hide()
                            }
                        }
                    )
                }
            )
        }
    ) {
        NestedLazyColumn {
            // For EncryptFile, the checkbox appears only when isPasswordSet is true. Otherwise the
            // fields show only if state.enabled is already true.
            if (state.mode is ProtectionMode.EncryptFile && state.mode.isPasswordSet ||
                state.mode is ProtectionMode.ProtectDocument
            ) {
                item {
                    ResourceTitledCheckbox(
                        titleRes = if (state.mode is ProtectionMode.ProtectDocument) {
                            R.string.context_protection_require_password
                        } else {
                            R.string.context_protection_set_password
                        },
                        checked = state.enabled,
                        onCheck = remember(onProtectionEnable) {
                            { value ->
                                password.value = ""
                                // Both fields are cleared on every toggle, so turning protection
                                // back on starts with empty inputs.
                                verify.value = ""
                                onProtectionEnable(value)
                            }
                        }
                    )
                }
            }
            item {
                // The fields expand and fade in while state.enabled is true, then shrink and fade
                // out when it turns false. The item stays in the list either way.
                AnimatedVisibility(
                    visible = state.enabled,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    ProtectionTextFieldContainer(
                        password = password,
                        verify = verify,
                        errorState = errorState,
                        mode = state.mode,
                        onAcceptClick = onAcceptClick
                    )
                }
            }
            if (state.mode is ProtectionMode.ProtectDocument) {
                item {
                    SubTitle(text = R.string.settings_options_enable_editing)
                }
                // One button is shown per EditAccess.types entry. Only the entry equal to the
                // mode's editType is marked selected.
                items(EditAccess.types) {
                    ResourceLabeledButton(
                        titleResId = it.title,
                        selected = state.mode.editType == it,
                        onClick = remember(onEditType, it) { { onEditType(it) } }
                    )
                }
                // This heading is placed after the edit-access options, at the end of the list.
                item {
                    SubTitle(text = R.string.context_protection_protection)
                }
            }
        }
    }
}
