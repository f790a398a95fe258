/*
 * Shows a password prompt for turning protection off, as a Material AlertDialog whose text slot
 * holds a PasswordField. The password and the error text live in remembered state that the field
 * and the OK button share. OK is enabled only for a non-empty password, which it passes to
 * onUnprotect. A true result shows a snackbar and closes the dialog, while false sets an error
 * message on the field and leaves the dialog open.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import app.ui.ActionButton
import app.ui.PasswordField

import kotlinx.coroutines.android.awaitFrame

import lib.editors.gbase.R

import resources.R.string as Strings

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

@Composable
fun UnprotectDialog(
    @StringRes title: Int,
    onUnprotect: (String) -> Boolean,
    onDismiss: () -> Unit,
    showSnackbar: (Int) -> Unit
) {

    // The state object itself goes to PasswordField, so the field's edits are what the OK button
    // reads.
    val password = remember { mutableStateOf("") }
    // Null means no error is shown; it is set only when onUnprotect returns false.
    val errorState: MutableState<String?> = remember {
        mutableStateOf(null)
    }

    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus the password field and show the keyboard after the first frame
    LaunchedEffect(Unit) {
        // Waiting a frame lets the dialog compose the field and attach focusRequester, since
        // requesting focus through an unattached FocusRequester fails.
        awaitFrame()
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Resolved during composition because stringResource is composable and cannot be called from
    // the onClick callback.
    val errMsg = stringResource(R.string.context_protection_password_incorrect)

    // Cancel, an outside tap and a successful unprotect all call onDismiss; the dialog keeps no
    // visibility flag, so it closes only when the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val enabled = password.value.isNotEmpty()
            ActionButton(
                onClick = {
                    if (onUnprotect(password.value)) {
                        // The button is disabled while the field is empty, so onUnprotect is never
                        // called here with an empty password.
                        showSnackbar(R.string.context_protection_turn_off)
                        onDismiss()
                    } else
                        errorState.value = errMsg
                },
                text = Strings.ok,
                enabled = enabled
            )
        },
        dismissButton = {
            ActionButton(onClick = onDismiss, text = Strings.cancel)
        },
        title = {
            Text(
                stringResource(title),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6
            )
        },
        text = {
            val focusManager = LocalFocusManager.current
            PasswordField(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .focusRequester(focusRequester),
                value = password,
                placeholder = R.string.context_protection_password,
                focusManager = focusManager,
                errorState = errorState
            )
        },
        shape = RoundedCornerShape(8.dp)
    )
}
