/*
 * Renders an editable set of string chips. Each existing chip sits in a wrapping row and deletes
 * itself through onChipDelete when tapped. After the chips comes either an add chip or an inline
 * text field. Tapping the add chip sets showTextField, and a LaunchedEffect turns that into a
 * focus request on the field. Pressing Done reports the text through onChipAdd, unless it already
 * matches a chip, in which case the text turns to the error colour. The component holds only
 * transient input state (typed text, error flag, visibility, focus) and never changes the chip
 * list, so the caller must update chips in its add and delete callbacks for a change to appear.
 */
package lib.compose.ui.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppDivider
import theme.ManagerTheme
import theme.colorTextSecondary

/**
 * contentPadding is applied only around the chip row, not to the divider beneath it.
 */
@Composable
fun ChipsTextField(
    modifier: Modifier = Modifier,
    label: String,
    chips: ChipList,
    onChipAdd: (String) -> Unit,
    onChipDelete: (String) -> Unit,
    contentPadding: PaddingValues = PaddingValues()
) {
    // Shared between the effect that asks for focus and the text field that attaches it, so the
    // request reaches the field once it is composed.
    val focusRequester: FocusRequester = remember {
        FocusRequester()
    }
    // Remembers whether the field last reported focus. onFocusChanged uses it to tell a real loss
    // of focus from the unfocused state reported before the focus request lands, which would
    // otherwise close the field as soon as it opens.
    var focused by remember { mutableStateOf(false) }
    // Switches the trailing chip between the add button and the text field.
    var showTextField by remember { mutableStateOf(false) }
    var typeValue: String by remember {
        mutableStateOf("")
    }
    // Set when Done is pressed with text already in the chip list and cleared on the next edit; it
    // only changes the text colour.
    var hasError: Boolean by remember {
        mutableStateOf(false)
    }

    // Intercepts back only while the field is open, so at other times back reaches the next
    // handler.
    BackHandler(
        enabled = showTextField
    ) {
        if (showTextField) {
            showTextField = false
            // Back closes the field and keeps non-empty input by passing it to onChipAdd; empty
            // input is dropped.
            if (typeValue.isNotEmpty()) {
                onChipAdd(typeValue)
            }
        }
    }

    // Keyed on visibility so it reruns on each opening. Because it runs after composition, the
    // field and its focusRequester modifier already exist when focus is requested.
    LaunchedEffect(
        key1 = showTextField
    ) {
        if (showTextField) {
            focusRequester.requestFocus()
        }
    }
    Column(
        modifier = modifier
            .widthIn(min = 48.dp)
            .heightIn(min = 56.dp)
            .height(IntrinsicSize.Min)
            .pointerInput(
                key1 = Unit
            ) {
                // A tap that reaches the column itself closes the field and discards the typed
                // text. focused is reset as well, so the next opening starts from a clean state.
                detectTapGestures(
                    onTap = {
                        focused = false
                        showTextField = false
                        typeValue = ""
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chips list
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .weight(weight = 1f),
            contentAlignment = Alignment.Center
        ) {
            // Chips wrap onto new rows with 8 dp gaps in both directions; the input or add chip is
            // the last item, so it always follows the final tag.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = 8.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 8.dp
                ),
                verticalArrangement = Arrangement.spacedBy(
                    space = 8.dp
                )
            ) {
                // Existing tags are always shown selected, and tapping one asks the caller to
                // delete it. Keying by the tag text keeps each chip's composition tied to its
                // value when other chips are removed.
                chips.list.forEach { tag ->
                    key(tag) {
                        AppSelectableChip(
                            onClick = { onChipDelete(tag) },
                            selected = true,
                            labelContent = {
                                Text(
                                    text = tag,
                                    color = MaterialTheme.colors.onPrimary,
                                )
                            }
                        )
                    }
                }
                // The open state replaces the add chip with an unselected chip holding a
                // single-line field that sizes itself to its text.
                if (showTextField) {
                    AppSelectableChip(
                        selected = false,
                        labelContent = {
                            BasicTextField(
                                value = typeValue,
                                onValueChange = {
                                    typeValue = it
                                    hasError = false
                                },
                                modifier = Modifier
                                    .widthIn(min = 8.dp)
                                    .width(IntrinsicSize.Min)
                                    .focusRequester(focusRequester)
                                    .onFocusChanged { focusState ->
                                        if (focused && !focusState.isFocused) {
                                            // Losing focus after having held it, for example when
                                            // focus moves to another control, closes the field and
                                            // drops the text.
                                            showTextField = false
                                            typeValue = ""
                                        }
                                        // Updated after the check so that the comparison above
                                        // sees the previous focus state.
                                        focused = focusState.isFocused
                                    },
                                textStyle =
                                MaterialTheme.typography
                                    .body2
                                    .copy(
                                        color =
                                        when {
                                            // The error colour marks a duplicate entry until the
                                            // user edits the text.
                                            hasError -> {
                                                MaterialTheme.colors.error
                                            }
                                            else -> {
                                                MaterialTheme.colors.onSurface
                                            }
                                        }
                                    ),
                                cursorBrush = SolidColor(
                                    value = MaterialTheme.colors.colorTextSecondary
                                ),
                                keyboardOptions = KeyboardOptions(
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        when {
                                            // The duplicate check runs first. Typing an existing
                                            // tag such as "one" sets the error and adds nothing,
                                            // and the text stays in the field for correction.
                                            chips.list.any { it == typeValue } -> {
                                                hasError = true
                                            }
                                            // Accepted text is reported and cleared, but the field
                                            // stays open so several chips can be entered in a row.
                                            // Done on empty input does nothing.
                                            typeValue.isNotEmpty() -> {
                                                onChipAdd(typeValue)
                                                typeValue = ""
                                            }
                                        }
                                    }
                                ),
                                singleLine = true
                            )
                        }
                    )
                } else {
                    // Closed state: an unselected chip with a plus icon and the caller's label,
                    // which opens the field when tapped.
                    AppSelectableChip(
                        onClick = { showTextField = true },
                        selected = false,
                        vector = {
                            Icon(imageVector = Icons.Outlined.Add, contentDescription = null)
                        },
                        labelContent = {
                            Text(text = label)
                        }
                    )
                }
            }
        }
        // The divider sits below the weighted Box, which takes the remaining height of the column
        // above it.
        AppDivider()
    }
}

@Composable
@Preview
private fun Preview() {
    // A state list, so the add and delete callbacks recompose the preview. The long third tag
    // exercises wrapping in the flow row.
    val tagList = remember { mutableStateListOf("one", "two", "threethreethreethree") }
    ManagerTheme {
        Surface(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(16.dp)
                .border(
                    width = 0.5.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
        ) {
            // The callbacks mutate the list directly, which is what any caller must do because the
            // component keeps no copy of the chips.
            ChipsTextField(
                label = "add tag",
                chips = ChipList(tagList),
                onChipAdd = { tagList.add(it) },
                onChipDelete = { tagList.remove(it) }
            )
        }
    }
}

@Composable
@Preview
private fun Preview2() {
    // A single-tag case, showing the layout with little content and the add chip following the
    // lone tag.
    val tagList = remember { mutableStateListOf("one") }
    ManagerTheme {
        Surface(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(16.dp)
                .border(
                    width = 0.5.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
        ) {
            ChipsTextField(
                label = "add tag",
                chips = ChipList(tagList),
                onChipAdd = { tagList.add(it) },
                onChipDelete = { tagList.remove(it) }
            )
        }
    }
}
