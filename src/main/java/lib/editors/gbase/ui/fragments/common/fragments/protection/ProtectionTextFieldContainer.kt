/*
 * Renders the password entry form for protecting a file or document: a password field, a verify
 * field that shows the shared error state, and a warning text. The caller owns the password,
 * verify and error states, so typed values and error messages live outside this composable and
 * survive its recomposition. Pressing done on the verify field passes both values to
 * onAcceptClick, then clears focus and hides the keyboard. ProtectDocumentPreview shows the form
 * with matching values and an error already set.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.FormattedText
import app.ui.PasswordField
import app.ui.stepperIcon
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvvm.ProtectionMode
import lib.editors.gbase.rx.EditAccess

@Preview
@Composable
private fun EncryptFilePreview() {
    CellsTheme {}
}

@Preview
@Composable
private fun ProtectDocumentPreview() {
    // The preview seeds errorState with the not-match message, so the verify field appears in its
    // error look with zero bottom padding.
    val errorMessage =
        stringResource(id = R.string.context_protection_password_not_match)
    DocsTheme {
        Surface {
            val password = remember { mutableStateOf("password") }
            val verify = remember { mutableStateOf("password") }
            val error = remember { mutableStateOf<String?>(errorMessage) }
            ProtectionTextFieldContainer(
                password = password,
                verify = verify,
                errorState = error,
                mode = ProtectionMode.ProtectDocument(EditAccess.ReadOnly),
                onAcceptClick = { _, _ -> })
        }
    }
}

/**
 * Only the first password field has focusRequester attached, so a caller that passes its own
 * requester can move focus straight into that field.
 */
@Composable
fun ProtectionTextFieldContainer(
    password: MutableState<String>,
    verify: MutableState<String>,
    errorState: MutableState<String?>,
    mode: ProtectionMode?,
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    focusManager: FocusManager = LocalFocusManager.current,
    focusRequester: FocusRequester = FocusRequester(),
    onAcceptClick: (password: String, verify: String) -> Unit
) {
    // This is true only for an EncryptFile mode whose password is already set. A null mode or a
    // ProtectDocument mode gives false, which hides the change-password step icon and switches the
    // placeholder from the new-password text to the plain password text.
    val hasPassword = (mode as? ProtectionMode.EncryptFile)?.isPasswordSet ?: false
    Column {
        if (hasPassword) {
            stepperIcon(
                R.string.context_protection_change_password
            )
        }


        PasswordField(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 0.dp,
            ).focusRequester(focusRequester),
            value = password,
            placeholder = if (hasPassword) {
                R.string.context_protection_new_password
            } else {
                R.string.context_protection_password
            },
            focusManager = LocalFocusManager.current,
        )

        PasswordField(
            modifier = Modifier.padding(
                start = 16.dp, //todo use dimens
                top = 8.dp,
                end = 16.dp,
                bottom = if (!errorState.value.isNullOrEmpty()) 0.dp else 8.dp, //todo use dimens
            ),
            value = verify,
            placeholder = R.string.context_protection_verify,

            focusManager = LocalFocusManager.current,
            done = {
                if (password.value.isNotEmpty() && verify.value.isNotEmpty()) {
                    onAcceptClick(
                        password.value,
                        verify.value
                    )
                    // Focus is cleared and the keyboard hidden only after onAcceptClick has
                    // returned.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            },
            errorState = errorState
        )

        FormattedText(
            id = R.string.context_protection_warning,
        )
    }
}
