/*
 * Builds the sheet-protection screen. The stateful entry point gets its view model from Koin,
 * collects its state with lifecycle awareness and listens for one-off events, then passes the
 * state and view-model callbacks to a stateless content composable. The content keeps the typed
 * password and confirmation locally, shows the fields only while password protection is on, and
 * hands both strings to the save callback. A password-mismatch event writes into an error state
 * shared with the text fields, and a successful-save event calls the caller's callback.
 */
package lib.editors.gcells.ui.views.compose.protection

import android.annotation.SuppressLint
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.cells.resources.StringIds
import app.resources.CommonStrings
import app.ui.AppBarTextButton
import app.ui.AppScaffold
import app.ui.FormattedText
import app.ui.NestedColumn
import app.ui.ProtectionTopBar
import app.ui.ResourceLabeledButton
import app.ui.ResourceTitledCheckbox
import app.ui.stepperIcon
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionTextFieldContainer
import lib.editors.gcells.mvp.models.SheetProtectionOption
import lib.editors.gcells.mvvm.PasswordsNotMatchEvent
import lib.editors.gcells.mvvm.SavedSuccessfullyEvent
import lib.editors.gcells.mvvm.SheetProtectionState
import lib.editors.gcells.mvvm.SheetProtectionViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun SheetProtectionScreen(
    isClose: Boolean,
    onBack: () -> Unit,
    onSavedSuccessfully: () -> Unit,
) {
    val viewModel: SheetProtectionViewModel = koinViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()

    val error = remember { mutableStateOf<String?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Keyed on the events flow, so the collector restarts only if a different flow instance
    // appears; repeatOnLifecycle stops collection when the screen drops below STARTED and starts
    // it again on return.
    LaunchedEffect(viewModel.events) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { value ->
                when (value) {
                    is PasswordsNotMatchEvent -> {
                        // This is the same MutableState handed to the text-field container as
                        // errorState, so setting it makes the message appear under the fields.
                        error.value = context.getString(R.string.context_protection_password_not_match)
                    }
                    is SavedSuccessfullyEvent -> {
                        onSavedSuccessfully()
                    }
                }
            }
        }
    }

    SheetProtectionScreenContent(
        state = state,
        error = error,
        isClose = isClose,
        onSelectOption = viewModel::setProtectionOption,
        onSave = viewModel::saveSheetProtection,
        onSetPasswordSwitch = viewModel::setHasPassword,
        onBack = onBack,
    )
}

@Composable
internal fun SheetProtectionScreenContent(
    state: SheetProtectionState,
    error: MutableState<String?>,
    isClose: Boolean,
    onSelectOption: (SheetProtectionOption, Boolean) -> Unit,
    onSave: (password: String, verify: String) -> Unit,
    onSetPasswordSwitch: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // The typed values live here rather than inside AnimatedVisibility, so they keep their text
    // when the fields are hidden and shown again, and they are still passed to onSave while the
    // checkbox is off.
    val password = remember { mutableStateOf("") }
    val verify = remember { mutableStateOf("") }
    // derivedStateOf recomputes the flag only when either field changes, so readers recompose only
    // when the boolean itself flips.
    val canSavePassword by remember {
        derivedStateOf {
            password.value.isNotEmpty() && verify.value.isNotEmpty()
        }
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Keyed on hasPassword so focus moves to the password field each time protection is switched
    // on, not on unrelated state changes.
    LaunchedEffect(state.hasPassword) {
        if (state.hasPassword) focusRequester.requestFocus()
    }

    AppScaffold(
        topBar = {
            ProtectionTopBar(
                title = R.string.context_protection_protect_sheet,
                isClose = isClose,
                onClose = onBack,
                actions = {
                    AppBarTextButton(
                        textRes = CommonStrings.save,
                        textColor = MaterialTheme.colorScheme.primary,
                        enabled = !state.hasPassword || canSavePassword,
                        onClick = {
                            focusManager.clearFocus()
                            onSave(password.value, verify.value)
                        },
                    )
                }
            )
        },
    ) {
        NestedColumn {
            FormattedText(
                modifier = Modifier.padding(top = 16.dp),
                id = StringIds.cells_sheet_protect_desc
            )

            ResourceTitledCheckbox(
                titleRes = R.string.context_protection_set_password,
                checked = state.hasPassword,
                onCheck = onSetPasswordSwitch,
            )

            AnimatedVisibility(
                visible = state.hasPassword,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                // The trailing callback ignores both of its arguments; all input reaches this
                // screen through the shared password and verify states.
                ProtectionTextFieldContainer(
                    password = password,
                    verify = verify,
                    errorState = error,
                    mode = null,
                    focusManager = focusManager,
                    focusRequester = focusRequester
                ) { _, _ -> }
            }

            stepperIcon(icon = StringIds.cells_sheet_protect_options_desc, modifier = Modifier.padding(top = 8.dp))

            // Every option is listed in its enum declaration order.
            for (option in SheetProtectionOption.entries) {
                // An option is checked when it is not among the protected ones.
                val selected = !state.protectedOptions.contains(option)
                ResourceLabeledButton(
                    titleResId = option.title,
                    selected = selected,
                    onClick = remember(onSelectOption, option, selected) {
                        { onSelectOption(option, selected) }
                    },
                )
            }
        }
    }
}

/**
 * The preview builds its error state with mutableStateOf on every composition instead of
 * remembering it, which is what the lint suppression allows.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun SheetProtectionScreenPreview() {
    CellsTheme {
        SheetProtectionScreenContent(
            state = SheetProtectionState(),
            error = mutableStateOf(null),
            isClose = false,
            onSelectOption = { _, _ -> },
            onSave = { _, _ -> },
            onSetPasswordSwitch = {},
            onBack = {},
        )
    }
}
