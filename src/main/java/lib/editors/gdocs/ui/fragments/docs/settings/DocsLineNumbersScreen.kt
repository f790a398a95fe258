/*
 * Renders the line-numbering settings panel for the document editor. The stateful overload
 * collects the view model's state and passes it, with view-model method references as callbacks,
 * into the stateless overload. That overload draws one selectable button per restart type and,
 * below them, stepper rows that appear only while the selected type is not None. Start-at and
 * count-by steppers compute the next value here, while the from-text distance is stepped by the
 * view model.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.AnimatedVisibilityVerticalFade
import app.ui.ResourceLabeledButton
import app.ui.stepperIcon
import app.ui.titledStepper
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.DocsLineNumbersViewModel
import lib.editors.gdocs.mvvm.LineNumbersProps
import lib.editors.gdocs.mvvm.LineNumbersProps.RestartType
import org.koin.androidx.compose.koinViewModel

@Composable
fun LineNumbersScreen(model: DocsLineNumbersViewModel = koinViewModel()) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val state by model.state.collectAsState()
    LineNumbersScreen(
        props = state.props,
        unit = state.measureUnit,
        onTypeSet = model::setRestartType,
        onStartAtChange = model::updateStartAt,
        onFromTextIncrease = model::increaseFromText,
        onFromTextDecrease = model::decreaseFromText,
        onCountByChange = model::updateCountBy,
    )
}

/**
 * Uses restart type None, so the preview shows only the buttons and keeps the steppers hidden.
 */
@Composable
private fun LineNumbersScreenPreview() = DocsTheme {
    LineNumbersScreen(
        props = LineNumbersProps(
            restartType = LineNumbersProps.RestartType.None,
            settings = LineNumbersProps.Settings(startAt = 1, fromText = null, countBy = 1),
        ),
        unit = MeasureUnit.Pt(),
        onTypeSet = {},
        onStartAtChange = {},
        onFromTextIncrease = {},
        onFromTextDecrease = {},
        onCountByChange = {},
    )
}

@Composable
internal fun LineNumbersScreen(
    props: LineNumbersProps,
    unit: MeasureUnit,
    onTypeSet: (RestartType) -> Unit,
    onStartAtChange: (Int) -> Unit,
    onFromTextIncrease: () -> Unit,
    onFromTextDecrease: () -> Unit,
    onCountByChange: (Int) -> Unit,
) = Column(modifier = Modifier.background(color = MaterialTheme.colorScheme.background)) {
    // Buttons follow the declaration order of RestartType, and only the button whose type equals
    // the current restartType gets the icon.
    RestartType.entries.forEach { type ->
        ResourceLabeledButton(
            titleResId = type.title,
            icon = props.restartType == type,
            onClick = { onTypeSet(type) },
        )
    }
    ContinuousSettings(
        props = props,
        unit = unit,
        onStartAtChange = onStartAtChange,
        onFromTextIncrease = onFromTextIncrease,
        onFromTextDecrease = onFromTextDecrease,
        onCountByChange = onCountByChange,
    )
}

@Composable
private fun ContinuousSettings(
    props: LineNumbersProps,
    unit: MeasureUnit,
    onStartAtChange: (Int) -> Unit,
    onFromTextIncrease: () -> Unit,
    onFromTextDecrease: () -> Unit,
    onCountByChange: (Int) -> Unit,
) = AnimatedVisibilityVerticalFade(visible = props.restartType != RestartType.None) {
    Column {
        stepperIcon(icon = R.string.docs_line_numbers_options)
        // The min flag is true only above 1 and the max flag only below 32767, so with startAt 1
        // only the increase side is flagged.
        titledStepper(
            value = props.startAt.toString(),
            title = stringResource(R.string.docs_footnote_start_at),
            min = props.startAt > 1,
            max = props.startAt < 32767,
            onIncrease = { onStartAtChange(props.startAt + 1) },
            onDecrease = { onStartAtChange(props.startAt - 1) },
        )
        // Copied into a local so the else branch below can smart-cast it to non-null.
        val fromText = props.fromText
        titledStepper(
            value = when (fromText) {
                // Null means automatic. Otherwise, the millimetre value is converted by
                // unit.fromMm, formatted to one decimal, and followed by the unit's title.
                null -> stringResource(R.string.review_auto)
                else -> "%.1f ".format(unit.fromMm(fromText)) + stringResource(unit.title)
            },
            title = stringResource(R.string.docs_line_numbers_from_text),
            min = fromText != null,
            max = fromText == null || fromText < 558.7,
            onIncrease = onFromTextIncrease,
            onDecrease = onFromTextDecrease,
        )
        // Count-by flags allow values from 1 up to 100.
        titledStepper(
            value = props.countBy.toString(),
            title = stringResource(R.string.docs_line_numbers_count_by),
            min = props.countBy > 1,
            max = props.countBy < 100,
            onIncrease = { onCountByChange(props.countBy + 1) },
            onDecrease = { onCountByChange(props.countBy - 1) },
        )
    }
}
