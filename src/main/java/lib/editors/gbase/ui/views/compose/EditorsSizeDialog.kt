/*
 * Shows a dialog for entering a width and height in a chosen measurement unit, while callers pass
 * and receive sizes in millimetres. EditorsSizeDialog keeps both fields as text, re-expresses them
 * whenever the caller supplies a new unit, and can keep them in their original proportion. On
 * Done, accept turns the millimetre limits into the shown unit and checkValues parses and
 * range-checks both fields. Only when both pass are the values converted back to millimetres and
 * handed to onAccept. MeasureUnitItem is the unit picker; it only reports a choice, so the caller
 * must feed the new unit back in as measureUnit.
 */
package lib.editors.gbase.ui.views.compose

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import base.R as BaseR
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvp.models.MeasureUnit
import theme.labelTextColor
import app.util.roundTo
import app.ui.ScaffoldWithContent

/**
 * Sizes and limits arrive in millimetres and are shown in measureUnit after fromMm and roundTo(2).
 * The displayed unit follows the measureUnit argument, not a local choice: picking a unit only
 * calls onMeasureUnitChange, and the texts convert once the caller recomposes with the new value.
 * onAccept receives millimetres, and only when both fields are valid; otherwise per-field errors
 * are set instead.
 */
@Composable
fun EditorsSizeDialog(
    measureUnit: MeasureUnit,
    @StringRes title: Int = R.string.settings_text_size_title,
    width: Double = .0,
    height: Double = .0,
    minWidth: Double = .0,
    maxWidth: Double = Double.MAX_VALUE,
    minHeight: Double = .0,
    maxHeight: Double = Double.MAX_VALUE,
    fixedAspect: Boolean = false,
    onMeasureUnitChange: (MeasureUnit) -> Unit,
    onValuesChange: () -> Unit = {},
    onCancel: () -> Unit,
    onAccept: (width: Double, height: Double) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // remember has no keys, so later changes to the width or height arguments do not reset the
    // texts; only the unit effect below rewrites them.
    val widthState = remember { mutableStateOf(measureUnit.fromMm(width).roundTo(2).toString()) }
    val heightState = remember { mutableStateOf(measureUnit.fromMm(height).roundTo(2).toString()) }
    val aspectSizeState = remember { mutableStateOf(widthState.value) }
    val errorWidthState = remember { mutableStateOf<String?>(null) }
    val errorHeightState = remember { mutableStateOf<String?>(null) }
    // Starts unchecked every time the dialog opens, even when fixedAspect is true; fixedAspect
    // only decides whether the checkbox is shown.
    var fixedAspectState by remember { mutableStateOf(false) }
    // Tracks the unit the texts are currently written in, which the unit effect needs as the
    // source of its conversion.
    var rememberedMeasureUnit by remember { mutableStateOf(measureUnit) }
    // Runs on the first composition, when rememberedMeasureUnit still equals measureUnit, and
    // again each time the caller passes a different unit. Text that doesn't parse, such as an
    // empty field, is left as typed.
    LaunchedEffect(measureUnit) {
        // Re-expresses an entered value from the previous unit in the new one
        fun convert(value: String): String {
            // Accepts a comma as the decimal separator, so "12,5" is read as 12.5.
            val number = value.replace(",", ".").toDoubleOrNull() ?: return value
            return rememberedMeasureUnit.convert(measureUnit, number).roundTo(2).toString()
        }

        widthState.value = convert(widthState.value)
        heightState.value = convert(heightState.value)
        aspectSizeState.value = convert(aspectSizeState.value)
        // Updated only after all three conversions, so each of them uses the old unit as its
        // source.
        rememberedMeasureUnit = measureUnit
    }
    // Keyed on the text, so it fires on the first composition and after every edit or conversion.
    // It tells the caller that something changed and clears a width error left over from the last
    // press of Done.
    LaunchedEffect(widthState.value) {
        onValuesChange()
        errorWidthState.value = null
    }
    // Same as the width effect, for the height text and its error.
    LaunchedEffect(heightState.value) {
        onValuesChange()
        errorHeightState.value = null
    }
    // Done does not close the dialog by itself; it only validates, calls onAccept on success and
    // stores both error messages. Any closing is left to the callbacks.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(
                onClick = {
                    val errorState = accept(
                        context = context,
                        measureUnit = measureUnit,
                        stringWidth = widthState.value,
                        stringHeight = heightState.value,
                        minWidth = minWidth,
                        maxWidth = maxWidth,
                        minHeight = minHeight,
                        maxHeight = maxHeight
                    ) { width, height ->
                        onAccept(width, height)
                    }
                    errorWidthState.value = errorState.errorWidth
                    errorHeightState.value = errorState.errorHeight
                }
            ) {
                Text(text = stringResource(R.string.main_settings_done))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(text = stringResource(R.string.main_settings_cancel))
            }
        },
        title = {
            Text(text = stringResource(title), style = MaterialTheme.typography.h4)
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Only reports the selection; the texts convert when measureUnit changes through
                // the effect above.
                MeasureUnitItem(
                    current = measureUnit,
                    onClick = onMeasureUnitChange
                )
                OutlinedTextField(
                    value = widthState.value,
                    onValueChange = {
                        widthState.value = it
                        if (fixedAspectState && width > 0 && height > 0) {
                            // The ratio comes from the original width and height arguments, not
                            // the current texts, and is the same in any unit. For example, with
                            // 210 by 297 mm and "100" typed, the height becomes 100 × 297 / 210 =
                            // 141.428…, passed through roundTo(2). This is skipped when either
                            // original size is zero, which avoids dividing by zero, and when the
                            // text doesn't parse. Rewriting the height also fires the height
                            // effect and clears its error.
                            it.replace(",", ".").toDoubleOrNull()?.let { value ->
                                heightState.value = (value * height / width).roundTo(2).toString()
                            }
                        }
                    },
                    label = { Text(text = stringResource(R.string.settings_width)) },
                    isError = errorWidthState.value != null,
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = heightState.value,
                    onValueChange = {
                        heightState.value = it
                        if (fixedAspectState && width > 0 && height > 0) {
                            // Mirrors the width case: the width becomes value × width / height,
                            // computed from the original arguments.
                            it.replace(",", ".").toDoubleOrNull()?.let { value ->
                                widthState.value = (value * width / height).roundTo(2).toString()
                            }
                        }
                    },
                    label = { Text(text = stringResource(R.string.settings_height)) },
                    isError = errorHeightState.value != null,
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    modifier = Modifier.fillMaxWidth()
                )
                // The checkbox row exists only when the caller allows a fixed aspect.
                if (fixedAspect) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.settings_fixed_aspect))
                        // Toggling also copies the current width text into aspectSizeState.
                        Checkbox(
                            checked = fixedAspectState,
                            onCheckedChange = {
                                fixedAspectState = it
                                aspectSizeState.value = widthState.value
                            },
                        )
                    }
                }
            }
        },
        shape = MaterialTheme.shapes.small
    )
}

/**
 * Holds only its own open or closed flag. current is never changed here, so the shown title
 * updates only when the caller passes the chosen unit back.
 */
@Composable
internal fun MeasureUnitItem(
    current: MeasureUnit,
    onClick: (MeasureUnit) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.settings_unit_of_measurement),
            color = MaterialTheme.colors.labelTextColor,
            style = MaterialTheme.typography.button
        )
        Column {
            // Tapping toggles the menu; choosing an item or dismissing the menu closes it.
            TextButton(
                onClick = { expanded = !expanded }
            ) {
                Text(text = stringResource(current.title))
                Icon(
                    imageVector = ImageVector.vectorResource(id = BaseR.drawable.ic_drop_down),
                    contentDescription = null
                )
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                }
            ) {
                // Lists every unit from MeasureUnit.getItems(), including the current one;
                // choosing the current unit still calls onClick.
                MeasureUnit.getItems().forEach { unit ->
                    DropdownMenuItem(
                        onClick = {
                            onClick(unit)
                            expanded = false
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(unit.title))
                    }
                }
            }
        }
    }
}

/**
 * Keeps the selection in local state so the preview's title follows each pick.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF)
private fun DropdownPreview() {
    var state by remember { mutableStateOf<MeasureUnit>(MeasureUnit.Cm()) }
    DocsTheme {
        ScaffoldWithContent {
            MeasureUnitItem(
                current = state,
                onClick = {
                    state = it
                }
            )
        }
    }
}

/**
 * Uses the zero default sizes and no-op callbacks, so the fixed-aspect row is hidden and unit
 * picks have no effect.
 */
@Composable
@Preview(backgroundColor = 0xFFFF0000)
private fun PageSizeDialogPreview() {
    DocsTheme {
        EditorsSizeDialog(
            measureUnit = MeasureUnit.Cm(),
            onMeasureUnitChange = { },
            onCancel = {},
            onAccept = { _, _ -> }
        )
    }
}

/**
 * Works between millimetres and the shown unit. The limits go through fromMm before checking
 * because the typed texts are in measureUnit, and accepted values go back through toMm before
 * onSuccess. The error state is returned whether or not onSuccess ran.
 */
internal fun accept(
    context: Context,
    measureUnit: MeasureUnit,
    stringWidth: String,
    stringHeight: String,
    minWidth: Double,
    maxWidth: Double,
    minHeight: Double,
    maxHeight: Double,
    onSuccess: (Double, Double) -> Unit
):ErrorSizeState = checkValues(
    context = context,
    stringWidth = stringWidth,
    stringHeight = stringHeight,
    minWidth = measureUnit.fromMm(minWidth),
    maxWidth = measureUnit.fromMm(maxWidth),
    minHeight = measureUnit.fromMm(minHeight),
    maxHeight = measureUnit.fromMm(maxHeight),
    measureUnit = measureUnit.title
) { width, height ->
    onSuccess(measureUnit.toMm(width), measureUnit.toMm(height))
}

/**
 * Both fields are parsed independently, so the width error and the height error can be reported
 * together. The returned state has null for each field that parsed within its range.
 */
private fun checkValues(
    context: Context,
    stringWidth: String,
    stringHeight: String,
    minWidth: Double,
    maxWidth: Double,
    minHeight: Double,
    maxHeight: Double,
    measureUnit: Int,
    onAccept: (Double, Double) -> Unit
):ErrorSizeState {
    // Each failure replaces the state with a copy, so a width error survives the height check and
    // both can be shown together.
    var state = ErrorSizeState(null, null)
    val measureUnitTitle = context.getString(measureUnit)
    // Typed Any so that a failed parse can yield Unit; the is-checks at the end tell a valid
    // number from a failure.
    val width: Any = try {
        stringWidth.replace(",", ".").toDouble()
            .also { if (it !in minWidth.roundTo(2)..maxWidth.roundTo(2)) throw AssertionError() }
    } catch (err: NumberFormatException) {
        state = state.copy(errorWidth = context.getString(R.string.settings_size_invalid_format))
        Unit
    } catch (err: AssertionError) {
        // The message is formatted from the string resource with the unrounded limits and the unit
        // title.
        state = state.copy(errorWidth = context.getString(
            R.string.settings_size_range,
            minWidth,
            maxWidth,
            measureUnitTitle
        ))
        Unit
    }
    val height: Any = try {
        stringHeight.replace(",", ".").toDouble()
            .also { if (it !in minHeight.roundTo(2)..maxHeight.roundTo(2)) throw AssertionError() }
    } catch (err: NumberFormatException) {
        state = state.copy(errorHeight = context.getString(R.string.settings_size_invalid_format))
        Unit
    } catch (err: AssertionError) {
        state = state.copy(errorHeight = context.getString(
            R.string.settings_size_range,
            minHeight,
            maxHeight,
            measureUnitTitle
        ))
        Unit
    }
    // onAccept runs only when both fields parsed and fit their ranges; any single failure means no
    // callback and a non-null error for that field.
    if (width is Double && height is Double) {
        onAccept(width, height)
    }
    return state
}
