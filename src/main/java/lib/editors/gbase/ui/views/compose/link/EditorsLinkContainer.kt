/*
 * Builds a link editing column: an optional address field picked by the link type, then a display
 * text field, both backed by the shared LinkTextFieldState. Each field keeps its own
 * TextFieldValue and writes its text back into a MutableState. While the changed flag is false,
 * typing in the address field copies the text into the display. The first edit in the display
 * field sets the flag, and the copying stops.
 */
package lib.editors.gbase.ui.views.compose.link

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.LinkTextFieldState
import lib.editors.gbase.mvp.models.LinkType
import app.ui.DecoratedTextField

/**
 * контейнер для добавления ссылок
 */
@Composable
fun EditorsLinkContainer(
    modifier: Modifier = Modifier,
    linkType: LinkType,
    textFieldState: LinkTextFieldState,
    onDone: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
    ) {
            // Only External and InternalDataRange show an address field; any other type leaves
            // just the display field.
            when(linkType){
                is LinkType.External -> {
                    LinkTextField(
                        labelRes = R.string.settings_add_other_link,
                        state = textFieldState.link,
                        focusManager = focusManager,
                        display = textFieldState.display,
                        isChanged = textFieldState.isDisplayChanged,
                    )
                }
                is LinkType.InternalDataRange -> {
                    LinkTextField(
                        labelRes = R.string.settings_add_link_range,
                        state = textFieldState.link,
                        focusManager = focusManager,
                        display = textFieldState.display,
                        isChanged = textFieldState.isDisplayChanged,
                    )
                }
                else -> {}
            }

        // No display is passed here, so any edit marks the display as changed. The non-null onDone
        // gives this field the Done action.
        LinkTextField(
            labelRes = R.string.settings_add_link_display,
            state = textFieldState.display,
            onDone = { onDone?.invoke() },
            isChanged = textFieldState.isDisplayChanged,
            focusManager = focusManager
        )
    }
}

@Composable
fun LinkTextField(
    @StringRes labelRes: Int,
    state: MutableState<String>,
    focusManager: FocusManager,
    isChanged: MutableState<Boolean>,
    display: MutableState<String>? = null,
    onDone: (() -> Unit)? = null,
){
    // The local TextFieldValue holds cursor and selection, which the plain String state cannot. It
    // is built once from the first state value.
    val textFieldValue = remember {
        mutableStateOf(TextFieldValue(state.value))
    }
    LaunchedEffect(state.value){
        // Only an outside change to the state resets the field, with the cursor at the end. For
        // the field's own typing the texts already match, so the selection stays put.
        if (textFieldValue.value.text != state.value)
            textFieldValue.value = TextFieldValue(state.value, selection = TextRange(state.value.length))
    }

    DecoratedTextField(
       value = textFieldValue.value,
       onValueChange = { data ->
           textFieldValue.value = data
           state.value = data.text
           if (display != null) {
               // Example: with the flag false, typing "abc" in the address field sets display to
               // "abc". Once the flag is true, display is left alone.
               if (!isChanged.value) {
                   display.value = data.text
               }
           } else {
               isChanged.value = true
           }
       },
        imeAction = if (onDone == null) ImeAction.Next else ImeAction.Done,
        labelRes = labelRes,
        focusManager = focusManager,
        onDone = onDone,
    )
}
