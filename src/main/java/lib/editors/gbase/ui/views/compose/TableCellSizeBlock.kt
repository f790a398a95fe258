/*
 * Renders table cell-size controls: a width field, a height field, and a row of two buttons for
 * distributing rows or columns. Each field keeps its own editable text in remembered state, seeded
 * from an incoming Double. Every edit goes through handleInput, which filters the text, clamps it
 * and passes the number to the caller's setter. While a field is focused, changes to the incoming
 * value leave the text alone; once it is unfocused, the text is rebuilt from that value.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ListItemCheckbox
import app.ui.ShowIcon
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvvm.TableOptionsState
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TableButton
import org.koin.compose.getKoin
import theme.getDialogTextColor

/**
 * Values come from state and leave only through the three callbacks; this block never writes to
 * state itself.
 */
@Composable
fun ColumnScope.TableCellSizeBlock(
    state: TableOptionsState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    setWidth: (Double) -> Unit,
    setHeight: (Double) -> Unit,
    setDistributeCells: (Boolean) -> Unit
) {
    // Widths are clamped to 0..15.33.
    TableTextFieldOption(
        labelRes = R.string.settings_common_width,
        initValue = state.columnWidth,
        maxValue = 15.33,
        keyboardController = keyboardController,
        focusManager = focusManager,
        setValue = setWidth,
    )

    // Heights are clamped to 0..55.88.
    TableTextFieldOption(
        labelRes = R.string.settings_common_height,
        initValue = state.rowHeight,
        maxValue = 55.88,
        keyboardController = keyboardController,
        focusManager = focusManager,
        setValue = setHeight,
    )
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This Koin lookup runs each time the Row content recomposes, and the second button
        // repeats it separately.
        val editorResources = getKoin().get<EditorResources>()
        // Focus is cleared before the callback, so a field being edited gives up focus first; its
        // onFocusChanged then resets its text from initValue.
        TableButton(
            editorResources.getIcon("ic_distribute_rows"),
            onClick = {
                focusManager.clearFocus()
                setDistributeCells(false)
            }
        )

        val editorResources2 = getKoin().get<EditorResources>()
        // This button passes true and the rows button passes false, matching their icon names.
        TableButton(
            editorResources2.getIcon("ic_distribute_columns"),
            onClick = {
                focusManager.clearFocus()
                setDistributeCells(true)
            }
        )
    }
    ShowIcon(size = 16.dp)
}

/**
 * minValue keeps its 0.0 default in both calls above, which agrees with the regex below: it admits
 * no minus sign.
 */
@Composable
private fun TableTextFieldOption(
    labelRes: Int,
    initValue: Double?,
    maxValue: Double,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    minValue: Double = 0.0,
    setValue: (Double) -> Unit
) {
    // remember has no key, so this text is built once; later initValue changes reach it only
    // through the LaunchedEffect below.
    var textValue by remember { mutableStateOf(TextFieldValue(initValue?.toString().orEmpty())) }
    var isFocused by remember { mutableStateOf(false) }

    // The local function reads initValue and isFocused from the current composition and does
    // nothing while the user is typing.
    fun syncTextValue() {
        if (!isFocused) {
            val strValue = initValue?.toString().orEmpty()
            // A null initValue yields empty text; the cursor goes after the last character.
            textValue = TextFieldValue(strValue, TextRange(strValue.length))
        }
    }

    // Runs on first composition and again whenever initValue changes.
    LaunchedEffect(initValue) {
        syncTextValue()
    }

    // Accepts at most five characters of a non-negative decimal and clamps it to [minValue, maxValue]
    fun handleInput(newValue: TextFieldValue) {
        // Longer text is dropped and textValue is left as is, so the keystroke has no effect; for
        // example, "15.333" is ignored.
        if (newValue.text.length <= 5) {
            // A comma counts as the decimal separator, so "1,5" is handled as "1.5".
            val newVal = newValue.text.replace(',', '.')
            if (newVal.isEmpty()) {
                // Clearing the field puts "0" back, with the cursor after it, and commits 0.0.
                textValue = TextFieldValue("0", TextRange(1))
                setValue(0.0)
                return
            }

            // Strips the leading zero when a digit is typed after a lone "0": "05" becomes "5",
            // while "0.5" is kept.
            val correctVal = if (textValue.text == "0" && newVal.length > 1 && !newVal.startsWith("0.")) {
                newVal.removePrefix("0")
            } else newVal

            // Text that fails the check, such as a letter, a minus sign or a second point, is
            // rejected and the field keeps its old text.
            if (correctVal.matches(Regex("^\\d*\\.?\\d*$"))) {
                // "5." and ".5" both parse; after the regex, only "." fails to parse.
                correctVal.toDoubleOrNull()?.let { value ->
                    val correctValue = value.coerceIn(minValue, maxValue)
                    // An out-of-range number is replaced by its bound; for example, "99" in the
                    // width field becomes "15.33".
                    if (correctValue != value) {
                        val f1 = correctValue.toString()
                        textValue = TextFieldValue(f1, TextRange(f1.length))
                    } else textValue = newValue.copy(text = correctVal)
                    // An in-range entry keeps the text as typed (for example "1.50") and still
                    // commits the parsed number.
                    setValue(correctValue)
                } ?: run {
                    // A lone point is shown as typed and commits nothing yet.
                    textValue = newValue.copy(text = correctVal)
                }
            }
        }
    }

    // The IME Done key hides the keyboard and clears focus, which makes the field show initValue
    // again.
    ListItemCheckbox(
        title = stringResource(labelRes),
        endContent = {
            BasicTextField(
                modifier = Modifier.onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                    // On focus loss the text reverts to initValue, the value from state.
                    if (!isFocused) syncTextValue()
                },
                value = textValue,
                onValueChange = ::handleInput,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onAny = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = androidx.compose.material.MaterialTheme.colors.getDialogTextColor(),
                    textAlign = TextAlign.End
                ),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField -> innerTextField() }
            )
        },
    )
}
