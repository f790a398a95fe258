/*
 * A settings row that shows an optional header, an optional title, a slider and a value label with
 * an optional unit, then an optional divider. The slider position lives in local state seeded from
 * initValue. Each drag reports the new value to the caller and then stores it. The finish callback
 * receives the last stored value. The label is derived from that state and formatted with
 * digitsAfterPoint decimals.
 */
package lib.compose.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppDivider
import app.ui.AppHeaderItem
import theme.ManagerTheme

@Composable
fun AppSliderItem(
    title: Int? = null,
    header: Int? = null,
    initValue: Float = 0f,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    digitsAfterPoint: Int = 0,
    steps: Int = 0,
    unit: String? = null,
    enabled: Boolean = true,
    dividerVisible: Boolean = true,
    onValueChange: (Float) -> Unit = {},
    onValueChangeFinished: (Float) -> Unit = {}
) {
    // Remembered without keys, so a later initValue passed on recomposition does not move the
    // slider; only drags change it.
    val localValue = remember {
        mutableStateOf(initValue)
    }
    val pointValue = remember {
        derivedStateOf {
            // With digitsAfterPoint 2 the pattern is "%.02f", so 1.5 shows as "1.50"; with 0 it is
            // "%.00f", showing no decimals. The default locale picks the decimal separator.
            String.format("%.0${digitsAfterPoint}f", localValue.value)
        }
    }
    Column {
        header?.let {
            AppHeaderItem(title = it)
        }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            title?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            // Keyed on the callback so a new lambda from the caller replaces the memo; the caller
            // sees each value before local state takes it.
            val onValueChangeMemo = remember(onValueChange) {
                { newValue: Float ->
                    onValueChange(newValue)
                    localValue.value = newValue
                }
            }
            val onValueChangeFinishedMemo = remember(onValueChangeFinished) {
                {
                    // Reads the state at finish time, so it passes the last value stored by the
                    // drag handler.
                    onValueChangeFinished(localValue.value)
                }
            }
            Slider(
                value = localValue.value,
                onValueChange = onValueChangeMemo,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                enabled = enabled,
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = onValueChangeFinishedMemo
            )

            Box {
                // Invisible text with the widest value keeps the label width stable
                val maxValue = String.format(
                    "%.0${digitsAfterPoint}f", valueRange.endInclusive
                ) + " ${unit ?: ""}"
                Text(
                    text = maxValue,
                    modifier = Modifier.alpha(0f),
                )
                // Drawn over the hidden widest label in the same Box, so the Box keeps that width.
                Text(
                    text = pointValue.value + " ${unit ?: ""}",
                    modifier = Modifier.alpha(1f),
                )
            }
        }
        if (dividerVisible) AppDivider(startIndent = 16.dp)
    }
}

@Preview
@Composable
private fun Preview() {
    ManagerTheme {
        // With steps 7 over 0.1..2 the slider has nine stops, 0.2375 apart, and the label starts
        // at "2.00 m".
        AppSliderItem(
            title = R.string.apps,
            valueRange = (0.1f..2f),
            initValue = 2f,
            digitsAfterPoint = 2,
            steps = 7,
            unit = "m"
        )
    }
}
