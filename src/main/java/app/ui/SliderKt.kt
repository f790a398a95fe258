/*
 * Renders a labeled slider that keeps its own float state, seeded once from value, and shows the
 * current reading with an optional unit beside it. Each drag goes through onSliderChanged, which
 * forwards the new value and then stores it. On release, reportValue passes the stored value to
 * onValueChangeFinished. The reading is derived from the stored value and rounded to decimals
 * places.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun FloatSlider(
    labelRes: Int? = null,
    titleRes: Int? = null,
    value: Float = 0f,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    decimals: Int = 0,
    steps: Int = 0,
    unit: String? = null,
    enabled: Boolean = true,
    showIcon: Boolean = true,
    onValueChange: (Float) -> Unit = { noOpFloatChange(it) },
    onValueChangeFinished: (Float) -> Unit = { noOpFloatFinished(it) },
) {
    // remember has no keys, so a later change to the value argument does not reset the slider;
    // only drags change this state.
    val valueState = remember { mutableFloatStateOf(value) }
    // Recomputed only when valueState changes. The decimals value is captured at first
    // composition, so a later change to decimals is ignored.
    val valueText = remember {
        derivedStateOf {
            formatValue(decimals, valueState)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (titleRes != null) {
            val title = stringResource(titleRes)
            stepperTitle(
                title = title
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (labelRes != null) {
                Text(
                    text = stringResource(labelRes),
                    modifier = Modifier.padding(end = 8.dp)
                )
            }

            Slider(
                value = readValue(valueState),
                onValueChange = {
                    onSliderChanged(onValueChange, valueState, it)
                },
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                enabled = enabled,
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = {
                    reportValue(onValueChangeFinished, valueState)
                }
            )
            // The Box is as wide as its widest child, so the reserved maximum keeps the visible
            // reading from resizing the slider as digits change. For example, a range ending at
            // 100 with decimals 1 reserves room for "100.0".
            Box(contentAlignment = Alignment.CenterEnd) {
                // Invisible copy that reserves the label's width
                Text(
                    text = String.format("%.0${decimals}f", valueRange.endInclusive) + " " + (unit
                        ?: ""),
                    modifier = Modifier.alpha(0f)
                )
                Text(
                    text = labelText(valueText) + " " + (unit ?: ""),
                    modifier = Modifier.alpha(1f),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        if (showIcon) {
            ShowIcon(
                size = 16.dp
            )
        }
    }
}

/**
 * Default callbacks that ignore the value, so callers may omit either handler.
 */
private fun noOpFloatChange(value: Float) {}

private fun noOpFloatFinished(value: Float) {}

/**
 * The caller's callback receives the new value before it is written to the state.
 */
private fun onSliderChanged(
    onValueChange: (Float) -> Unit,
    valueState: MutableFloatState,
    newValue: Float
) {
    onValueChange(newValue)
    writeValue(valueState, newValue)
}

/**
 * Reads the state after the last drag has written it, so the caller gets the final value passed to
 * onValueChange.
 */
private fun reportValue(onValueChangeFinished: (Float) -> Unit, valueState: MutableFloatState) {
    val currentValue = readValue(valueState)
    onValueChangeFinished(currentValue)
}

private fun readValue(state: MutableFloatState): Float {
    val result = state.floatValue
    return result
}

private fun writeValue(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * Uses the default locale, so the decimal separator can vary. For example, decimals 2 builds
 * "%.02f", and 0.4567 becomes "0.46".
 */
private fun formatValue(decimals: Int, valueState: MutableFloatState): String {
    val value = readValue(valueState)
    val formatted = String.format("%.0${decimals}f", value)

    return formatted
}

private fun labelText(valueText: State<String>): String {
    val text = valueText.value
    return text
}
