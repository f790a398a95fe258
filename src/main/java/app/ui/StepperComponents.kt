/*
 * Renders a titled row built on ListItemCheckbox, whose end holds a decrease button, the current
 * value as text, and an increase button. TitledStepper does the layout and decides which controls
 * are enabled. Stepper, titledStepper and invokeStepper only rename or default its parameters and
 * forward to it. The buttons only fire the caller's callbacks, so the displayed string changes
 * only when the caller recomposes with a new value.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import theme.getDialogTextColor

/**
 * Resolves the title resource and forwards everything else at its default, so both buttons stay
 * enabled, the value is not clickable and the divider shows.
 */
@Composable
fun Stepper(
    @StringRes title: Int,
    value: String,
    onDownClick: () -> Unit,
    onUpClick: () -> Unit
) {
    TitledStepper(
        title = stringResource(title),
        value = value,
        onDownClick = onDownClick,
        onUpClick = onUpClick,
    )
}

/**
 * A button is enabled only when both enabled and its own direction flag are true. With enabled =
 * true and canGoUp = false, the up button is disabled while the down button still works, and
 * enabled = false disables both whatever the flags say. valueColor tints both the title and the
 * value text.
 */
@Composable
fun TitledStepper(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    valueColor: Color = MaterialTheme.colors.getDialogTextColor(),
    enabled: Boolean = true,
    selected: Boolean = true,
    canGoDown: Boolean = true,
    canGoUp: Boolean = true,
    onDownClick: () -> Unit,
    onUpClick: () -> Unit,
    onClick: (() -> Unit)? = null,
    showDivider: Boolean = true
) {
    ListItemCheckbox(
        modifier = modifier,
        title = title,
        titleColor = valueColor,
        endContent = {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The stepper buttons and value share the theme's content color
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.primary) {
                    // The decrease action takes StepperComposables.checkedIconLambda as its icon
                    // content.
                    IconButton(
                        onClick = onDownClick,
                        enabled = enabled && canGoDown,
                        content = StepperComposables.checkedIconLambda
                    )
                    // The minimum width keeps short values such as "1" from shrinking the rounded
                    // background. Clicking is switched off when onClick is null, so the value then
                    // ignores taps rather than running an empty handler.
                    Text(
                        modifier = Modifier
                            .widthIn(min = 56.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(R.color.stepper_value_background))
                            .clickable(onClick = { onClick?.invoke() }, enabled = onClick != null)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        text = value,
                        color = valueColor,
                        textAlign = TextAlign.Center
                    )
                    // The increase action takes StepperComposables.uncheckedIconLambda as its icon
                    // content.
                    IconButton(
                        onClick = onUpClick,
                        enabled = enabled && canGoUp,
                        content = StepperComposables.uncheckedIconLambda
                    )
                }
            }
        },
        minHeight = 0.dp,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * [TitledStepper] with increase/decrease naming; [min] and [max] are false at the range ends.
 */
@Composable
fun titledStepper(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    divider: Boolean = true,
    isEnabled: Boolean = true,
    min: Boolean = true,
    max: Boolean = true,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onClick: (() -> Unit)? = null
) = TitledStepper(
    modifier = modifier,
    title = title,
    value = value,
    enabled = isEnabled,
    canGoDown = min,
    canGoUp = max,
    onDownClick = onDecrease,
    onUpClick = onIncrease,
    onClick = onClick,
    showDivider = divider
)

/**
 * Shows subtitle in the value slot. Its parameters list increase before decrease but are passed by
 * name, so canIncrease gates the up button and canDecrease the down one. The row is always enabled
 * and keeps its divider.
 */
@Composable
fun invokeStepper(
    title: String,
    subtitle: String,
    canIncrease: Boolean,
    canDecrease: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onClick: (() -> Unit)? = null
) = TitledStepper(
    title = title,
    value = subtitle,
    canGoDown = canDecrease,
    canGoUp = canIncrease,
    onDownClick = onDecrease,
    onUpClick = onIncrease,
    onClick = onClick
)
