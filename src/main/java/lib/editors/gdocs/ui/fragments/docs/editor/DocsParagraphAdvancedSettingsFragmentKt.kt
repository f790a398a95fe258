/*
 * Shows the paragraph advanced-settings screen: three distance rows (spacing before, spacing
 * after, first-line indent) with steppers, then six on/off switches. Each control turns the user's
 * action into a ParagraphAdvancedSettingsEvent passed to onEvent, and the screen then draws
 * whatever new state it receives. The screen keeps one piece of local state, the distance being
 * typed in. When that is set, DistanceInputDialog opens and reports a value in millimetres.
 * formatWithMeasureUnit turns stored millimetre values into stepper labels in the user's unit.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import app.ui.NestedColumn
import app.ui.SuffixVisualTransformation
import app.ui.SwitchItem
import app.ui.TextField
import app.ui.stepperIcon
import app.ui.titledStepper
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsEvent
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsState

@Composable
fun ParagraphAdvancedSettingsScreen(
    state: ParagraphAdvancedSettingsState,
    onEvent: (ParagraphAdvancedSettingsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Names the distance whose input dialog is open; null means no dialog. It is remembered, so it
    // survives recomposition, and it is cleared on both dismiss and confirm.
    var editingField by remember { mutableStateOf<EditingDistance?>(null) }

    val distance = state.distanceSettings

    // Rebuilt on every recomposition from the current state, so each valueMm matches what the
    // state holds. The same list feeds the steppers and the dialog lookup.
    val distanceFields = listOf(
        DistanceFieldConfig(
            titleRes = R.string.docs_paragraph_advanced_setting_before,
            valueMm = distance.before,
            distanceEvent = ParagraphAdvancedSettingsEvent.Distance::Before,
            setDistanceEvent = ParagraphAdvancedSettingsEvent.SetDistance::Before,
            editingDistance = EditingDistance.Before
        ),
        DistanceFieldConfig(
            titleRes = R.string.docs_paragraph_advanced_setting_after,
            valueMm = distance.after,
            distanceEvent = ParagraphAdvancedSettingsEvent.Distance::After,
            setDistanceEvent = ParagraphAdvancedSettingsEvent.SetDistance::After,
            editingDistance = EditingDistance.After
        ),
        DistanceFieldConfig(
            titleRes = R.string.docs_paragraph_advanced_setting_first_line,
            valueMm = distance.indent.firstLine,
            distanceEvent = ParagraphAdvancedSettingsEvent.Distance::FirstLine,
            setDistanceEvent = ParagraphAdvancedSettingsEvent.SetDistance::FirstLine,
            editingDistance = EditingDistance.FirstLine
        )
    )

    // Each entry: title resource, checked state, event factory
    val switchItems = listOf(
        Triple(
            R.string.docs_paragraph_advanced_setting_space_between,
            state.spaceBetweenParagraphs,
            ParagraphAdvancedSettingsEvent.Switch::SpaceBetweenParagraphs
        ),
        Triple(
            R.string.docs_paragraph_advanced_setting_page_break,
            state.pageBreakBefore,
            ParagraphAdvancedSettingsEvent.Switch::PageBreakBefore
        ),
        Triple(
            R.string.docs_paragraph_advanced_setting_orphan_control,
            state.orphanControl,
            ParagraphAdvancedSettingsEvent.Switch::OrphanControl
        ),
        Triple(
            R.string.docs_paragraph_advanced_setting_keep_line,
            state.keepLinesBefore,
            ParagraphAdvancedSettingsEvent.Switch::KeepLinesBefore
        ),
        Triple(
            R.string.docs_paragraph_advanced_setting_keep_with,
            state.keepWithText,
            ParagraphAdvancedSettingsEvent.Switch::KeepWithText
        ),
        Triple(
            R.string.docs_line_numbers_suppress,
            state.suppressLineNumbers,
            ParagraphAdvancedSettingsEvent.Switch::SuppressLineNumbers
        )
    )

    NestedColumn {
        stepperIcon(
            icon = R.string.docs_paragraph_advanced_setting_distance
        )

        // The stepper buttons send the Distance event with false to decrease and true to increase.
        // A tap on the row's value opens the typed-input dialog for that field instead.
        distanceFields.forEach { config ->
            titledStepper(
                title = stringResource(config.titleRes),
                value = formatWithMeasureUnit(config.valueMm, state.distanceSettings.measureUnit),
                onDecrease = { onEvent(config.distanceEvent(false)) },
                onIncrease = { onEvent(config.distanceEvent(true)) },
                onClick = { editingField = config.editingDistance }
            )
        }

        // Each Triple is destructured. The switch's new checked value is passed to that entry's
        // event factory.
        switchItems.forEach { (titleRes, isChecked, event) ->
            SwitchItem(
                title = titleRes,
                checked = isChecked,
                onCheckedChange = { onEvent(event(it)) }
            )
        }
    }

    // The dialog is drawn after the column, only while a field is selected.
    editingField?.let { editingDistance ->
        val config = distanceFields.first { it.editingDistance == editingDistance }
        DistanceInputDialog(
            title = stringResource(config.titleRes),
            d = config.valueMm,
            measureUnit = state.distanceSettings.measureUnit,
            onDismiss = { editingField = null },
            onConfirm = { mm ->
                onEvent(config.setDistanceEvent(mm))
                editingField = null
            }
        )
    }
}

/**
 * Edits one distance as text in the chosen unit. The result goes to onConfirm converted back to
 * millimetres; when d is null, the field starts from 0.0.
 */
@Composable
private fun DistanceInputDialog(
    title: String,
    d: Double?,
    measureUnit: MeasureUnit,
    onDismiss: () -> Unit,
    onConfirm: (Double?) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Formats with the default locale, so the text may contain a comma as the decimal separator;
    // confirm accepts that.
    val initialFormatted = String.format("%.1f", measureUnit.fromMm(d ?: 0.0))

    var textFieldValue by remember {
        // The whole initial text starts selected, so the first keystroke replaces it rather than
        // appending.
        mutableStateOf(TextFieldValue(initialFormatted, TextRange(0, initialFormatted.length)))
    }

    // Accepts both comma and dot as decimal separator; negative values are clamped to zero
    fun confirm() {
        // For example, "-2,5" becomes "-2.5", which parses to -2.5 and is then clamped to 0.0
        // before conversion to millimetres. Text such as "abc" parses to null.
        val validValue = textFieldValue.text.replace(",", ".").toDoubleOrNull()
        onConfirm(validValue?.run { measureUnit.toMm(coerceAtLeast(0.0)) })
        // When the text does not parse, onConfirm has already received null; the dialog is then
        // also dismissed.
        if (validValue == null) onDismiss()
    }

    // Confirm is reached both from the OK button and from the keyboard's Done action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = ::confirm
            ) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss
            ) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Text(
                title,
                style = MaterialTheme.typography.subtitle2
            )
        },
        text = {
            TextField(
                value = textFieldValue,
                onValueChange = { textFieldValue = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardType = KeyboardType.Decimal,
                visualTransformation = SuffixVisualTransformation(" " + measureUnit.getSymbol(context)),
                focusManager = focusManager,
                focusRequester = focusRequester,
                onDone = ::confirm
            )
        },
        shape = MaterialTheme.shapes.large
    )
}

/**
 * Renders the screen with a default ParagraphAdvancedSettingsState and an onEvent that ignores
 * every event.
 */
@Preview
@Composable
private fun ParagraphAdvancedSettingsScreenPreview() {
    DocsTheme {
        val state by remember {
            mutableStateOf(ParagraphAdvancedSettingsState())
        }

        ParagraphAdvancedSettingsScreen(
            state = state,
            onEvent = {}
        )
    }
}

/**
 * A null distance shows the review_auto string. Otherwise the value is converted from millimetres
 * and rounded to one decimal, then followed by a space and the unit title; for example, a
 * converted 12.34 shows as "12.3 " plus the title.
 */
@Composable
private fun formatWithMeasureUnit(d: Double?, unit: MeasureUnit): String = d
    ?.let { "${String.format("%.1f ", unit.fromMm(d))}${stringResource(unit.title)}" }
    ?: stringResource(R.string.review_auto)
