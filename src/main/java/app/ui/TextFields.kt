/*
 * Text-field composables in two families. The first family binds fields to a MutableState<String>
 * owned by the caller; they write every edit back and, where an error state is given, reset it to
 * null. The second family drives fields by a TextFieldValue, with an onValueChange the caller
 * supplies, so the caller keeps cursor and selection. Error captions read a MutableState<String?>
 * in which null or empty means no error. Where a field takes a FocusManager, keyboard Done first
 * clears focus and then runs the done callback.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField as MaterialTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Single-line field bound to [state]; shows the text of [errorState] under it while set.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    state: MutableState<String>,
    @StringRes label: Int? = null,
    hint: String? = null,
    errorState: MutableState<String?>? = null,
    onDone: (() -> Unit)? = null
) {
    // The error is read once per composition, so the isError flag and the caption below use the
    // same value.
    val error = errorState?.value
    // fillMaxWidth is applied to the caller's modifier on the column and again to the field, so
    // the field spans the column whatever modifier the caller passes.
    Column(modifier = modifier.fillMaxWidth()) {
        // Each edit is written to state and resets errorState to null, so an error shows only
        // until the user types again. Done only runs onDone and leaves focus where it is.
        OutlinedTextField(
            value = state.value,
            onValueChange = {
                state.value = it
                errorState?.value = null
            },
            modifier = Modifier.fillMaxWidth(),
            label = label?.let { { Text(stringResource(it)) } },
            placeholder = hint?.let { { Text(it) } },
            isError = !error.isNullOrEmpty(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone?.invoke() })
        )
        // The caption is drawn only for a non-empty message, the same test isError uses. It is
        // indented 16dp and set 4dp under the field.
        if (!error.isNullOrEmpty()) {
            Text(text = error, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption, modifier = Modifier.padding(start = 16.dp, top = 4.dp))
        }
    }
}

/**
 * A filled single-line field with no error support. When onValueChange is given, it receives the
 * text and state is not written. The field then shows new text only if the callback stores it back
 * into state.
 */
@Composable
fun BasicTextFieldString(
    modifier: Modifier = Modifier,
    state: MutableState<String>,
    hint: String? = null,
    @StringRes label: Int? = null,
    onValueChange: ((String) -> Unit)? = null,
    onDone: (() -> Unit)? = null
) {
    // The field always displays state.value. Keyboard Done only invokes onDone, and focus is not
    // cleared.
    MaterialTextField(
        value = state.value,
        onValueChange = { if (onValueChange != null) onValueChange(it) else state.value = it },
        modifier = modifier.fillMaxWidth(),
        label = label?.let { { Text(stringResource(it)) } },
        placeholder = hint?.let { { Text(it) } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone?.invoke() })
    )
}

/**
 * A TextFieldValue field for forms with several inputs. With imeAction Next, the keyboard's Next
 * key moves focus to the field below. With Done, it clears focus and then runs onDone.
 */
@Composable
fun DecoratedTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    @StringRes labelRes: Int? = null,
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    focusManager: FocusManager? = null,
    onDone: (() -> Unit)? = null
) {
    // Both handlers are set, but the keyboard fires only the one that matches imeAction, so onNext
    // never runs under the default Done. Without a focusManager, Next does nothing and Done only
    // runs onDone.
    MaterialTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = labelRes?.let { { Text(stringResource(it)) } },
        singleLine = singleLine,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onNext = { focusManager?.moveFocus(androidx.compose.ui.focus.FocusDirection.Down) },
            onDone = {
                focusManager?.clearFocus()
                onDone?.invoke()
            }
        )
    )
}

/**
 * Masked password field; Done clears focus, then runs [done].
 */
@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    @StringRes placeholder: Int,
    focusManager: FocusManager,
    errorState: MutableState<String?>? = null,
    done: (() -> Unit)? = null
) {
    // AppTextFieldError decides whether an error is set and passes the flag in, so the red state
    // and the caption come from one read of errorState. focusManager is required here, so Done
    // always clears focus before running done.
    AppTextFieldError(errorState) { isError ->
        MaterialTextField(
            value = value.value,
            onValueChange = {
                value.value = it
                errorState?.value = null
            },
            modifier = modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(placeholder)) },
            isError = isError,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                done?.invoke()
            })
        )
    }
}

/**
 * Wraps any field in a column with the error caption below it. field receives true exactly when
 * the message is non-null and non-empty.
 */
@Composable
private fun AppTextFieldError(errorState: MutableState<String?>?, field: @Composable (Boolean) -> Unit) {
    val error = errorState?.value
    Column {
        // The field is composed first, so the caption sits beneath it.
        field(!error.isNullOrEmpty())
        if (!error.isNullOrEmpty()) {
            // Unlike AppTextField's caption, this one has no top padding, only a 16dp start inset.
            Text(text = error, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption, modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * A filled field driven by a TextFieldValue, with a FocusRequester attached through the modifier.
 * To request focus on it from outside, the caller must pass its own requester, because the default
 * one is created here and is not reachable elsewhere.
 */
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusManager: FocusManager? = null,
    focusRequester: FocusRequester = FocusRequester(),
    onDone: (() -> Unit)? = null
) {
    // The IME action is always Done here. Done clears focus when a focusManager is given, then
    // runs onDone.
    MaterialTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            focusManager?.clearFocus()
            onDone?.invoke()
        })
    )
}
