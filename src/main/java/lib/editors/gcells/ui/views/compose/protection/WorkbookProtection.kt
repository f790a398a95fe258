/*
 * Builds the screen for setting a workbook protection password. WorkbookProtectionScreen gets
 * WorkbookProtectionViewModel from Koin and collects its events while the lifecycle is at least
 * STARTED. A password mismatch event becomes an error string in shared state.
 * WorkbookProtectionScreenContent keeps the password and verification text in its own remembered
 * state, passes them and the error state to ProtectionTextFieldContainer, and sends both strings
 * to onSave from the top bar's save button. A SavedSuccessfullyEvent from the ViewModel calls
 * onSavedSuccessfully.
 */
package lib.editors.gcells.ui.views.compose.protection

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.FormattedText
import app.ui.NestedColumn
import app.ui.SaveButton
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionTextFieldContainer
import lib.editors.gcells.mvvm.PasswordsNotMatchEvent
import lib.editors.gcells.mvvm.SavedSuccessfullyEvent
import lib.editors.gcells.mvvm.WorkbookProtectionViewModel
import org.koin.androidx.compose.koinViewModel
import app.cells.resources.StringIds

@Composable
fun WorkbookProtectionScreen(
    onBack: () -> Unit,
    onSavedSuccessfully: () -> Unit,
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same ViewModel.
    val vm = koinViewModel<WorkbookProtectionViewModel>()
    // This is held here and passed down so the text fields show the mismatch message that the
    // event collector sets.
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // The effect is keyed on the event stream, so it restarts only if getEvents returns a
    // different object. repeatOnLifecycle stops collecting below STARTED and starts again on
    // return.
    LaunchedEffect(vm.getEvents()) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            vm.getEvents().collect {
                // Any other event type falls through with no effect.
                when (it) {
                    is PasswordsNotMatchEvent -> {
                        errorMessage.value = context.getString(R.string.context_protection_password_not_match)
                    }
                    is SavedSuccessfullyEvent -> {
                        onSavedSuccessfully()
                    }
                }
            }
        }
    }

    WorkbookProtectionScreenContent(
        errorMessage = errorMessage,
        onBack = onBack,
        onSave = vm::saveWorkbookProtection
    )
}

@Composable
internal fun WorkbookProtectionScreenContent(
    errorMessage: MutableState<String?>,
    onBack: () -> Unit,
    onSave: (String, String) -> Unit,
) {
    // Both fields start empty, which already allows saving under the rule below.
    val password = remember { mutableStateOf("") }
    val verifyPassword = remember { mutableStateOf("") }
    // Saving is allowed when both fields are filled or both are empty
    val canMakeChangesProtection = remember {
        // For example, password "abc" with an empty verify field disables saving. derivedStateOf
        // recomputes only when either field changes.
        derivedStateOf {
            password.value.isNotEmpty() && verifyPassword.value.isNotEmpty() ||
            password.value.isEmpty() && verifyPassword.value.isEmpty()
        }
    }

    val focus = LocalFocusManager.current

    AppScaffold(
        topBar = {
            AppTopBar(
                title = R.string.context_protection_protect_workbook,
                actions = {
                    SaveButton(
                        icon = lib.editors.resources.R.drawable.gc_ic_done,
                        textColor = MaterialTheme.colorScheme.primary,
                        enabled = canMakeChangesProtection.value,
                    ) {
                        // Focus is cleared first so text editing ends before the values are handed
                        // on.
                        focus.clearFocus()
                        // Both strings go to onSave unchecked; this screen shows a mismatch
                        // message only when the ViewModel emits PasswordsNotMatchEvent.
                        onSave(password.value, verifyPassword.value)
                    }
                },
                onBack = onBack
            )
        }
    ) {
        NestedColumn(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {
            FormattedText(
                id = StringIds.cells_workbook_protect_desc
            )

            // mode is null here, and onAcceptClick gets the same onSave callback as the top-bar
            // save button.
            ProtectionTextFieldContainer(
                password = password,
                verify = verifyPassword,
                errorState = errorMessage,
                mode = null,
                focusManager = focus,
                onAcceptClick = onSave
            )
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun WorkbookProtectionScreenPreview() {
    CellsTheme {
        // The error state starts null; the cast gives mutableStateOf the nullable String type that
        // the parameter needs.
        WorkbookProtectionScreenContent(remember { mutableStateOf(null as String?) }, {}, {_,_->})
    }
}
