/*
 * Compose helpers that give screens a set of names for top-bar buttons, section headers, list
 * rows, a size field, a labelled slider and a dialog header. Most of them forward to composables
 * elsewhere in app.ui. SaveButton and HeaderBar build Material components directly. Two helpers
 * have logic of their own: the size field writes each edit into a MutableState owned by the caller
 * and clears the caller's error state, and the slider can round values before reporting them.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton as MaterialIconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import kotlin.math.pow
import kotlin.math.roundToInt

/** Top-bar action: an icon button when [icon] is given, else a text button with [text]. */
@Composable
fun ActionButton(@DrawableRes icon: Int? = null, @StringRes text: Int? = null, enabled: Boolean = true, onClick: () -> Unit) {
    // The icon wins when both are given. With neither, nothing is drawn, so onClick can never be
    // reached.
    if (icon != null) IconButton(onClick = onClick, enabled = enabled, iconRes = icon)
    else if (text != null) actionButton(id = text, enabled = enabled, onClick = onClick)
}

/** Save icon in a top bar, tinted with [textColor] and dimmed while disabled. */
@Composable
fun SaveButton(@DrawableRes icon: Int, textColor: Color = MaterialTheme.colors.primary, enabled: Boolean = true, onClick: () -> Unit) {
    // The enabled flag goes both to the button, which blocks clicks, and to the tint, which drops
    // the colour to the disabled alpha, so the look and the behaviour stay in step.
    MaterialIconButton(onClick = onClick, enabled = enabled) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = if (enabled) textColor else textColor.copy(alpha = ContentAlpha.disabled)
        )
    }
}

/** Section header over a group of rows. */
@Composable
fun StepperIcon(@StringRes stringId: Int) = stepperIcon(stringId)

/**
 * Gives the same output as StepperIcon, since both hand the string id unchanged to stepperIcon.
 */
@Composable
fun SubTitle(@StringRes text: Int) = stepperIcon(text)

/** Row with a leading tinted icon and a drag handle that reports presses. */
@Composable
fun AppDragItem(label: String, @DrawableRes leadingIcon: Int? = null, color: Color = Color.Unspecified, onClick: PressGestureScope.(Offset) -> Unit) =
    Button(title = label, iconRes = leadingIcon, color = color.takeOrElse { MaterialTheme.colors.primary }, onPress = onClick)

/** Size field of the size dialog: [suffix] shows the unit, [error] the message under the field. */
@Composable
fun EditorsSizeDialogTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    suffix: VisualTransformation = VisualTransformation.None,
    @StringRes labelResId: Int? = null,
    focusManager: FocusManager? = null,
    error: MutableState<String?>? = null,
    onDone: (() -> Unit)? = null
) {
    // The Column stacks the field and the error caption below it, so the caption takes space only
    // while a message is set.
    Column(modifier = modifier) {
        // The caller owns the text: each keystroke is written into value and wipes error, so a
        // validation message stays only until the user edits again. The IME action is always Done,
        // whatever singleLine is. Done clears focus first, when a focusManager is given, and then
        // runs onDone.
        OutlinedTextField(
            value = value.value,
            onValueChange = { value.value = it; error?.value = null },
            label = labelResId?.let { { Text(stringResource(it)) } },
            isError = !error?.value.isNullOrEmpty(),
            singleLine = singleLine,
            visualTransformation = suffix,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager?.clearFocus(); onDone?.invoke() })
        )
        // Only a non-empty message draws the caption, which is the same test isError uses, so the
        // red outline and the caption appear together. The caption is indented 16dp and sits 4dp
        // under the field.
        error?.value?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption, modifier = Modifier.padding(start = 16.dp, top = 4.dp))
        }
    }
}

/** Titled slider; with [roundValue] the reported value is rounded to [fractionDigits]. */
@Composable
fun SliderWithLabel(
    @StringRes title: Int,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    fractionDigits: Int = 0,
    suffix: String? = null,
    roundValue: Boolean = true,
    onChange: (Float) -> Unit
) {
    // scale is 10 to the power fractionDigits: 0 digits gives 1 (whole numbers), and 2 digits
    // gives 100.
    val scale = 10.0.pow(fractionDigits).toFloat()
    // With roundValue set, the value is scaled, rounded to the nearest int and scaled back before
    // onChange sees it. For example, with fractionDigits 1 the value 2.37 becomes 23.7, rounds to
    // 24 and is reported as 2.4. With roundValue false the raw value passes through, and
    // fractionDigits only reaches FloatSlider as decimals.
    FloatSlider(
        titleRes = title, value = value, valueRange = range, decimals = fractionDigits, unit = suffix,
        onValueChange = { onChange(if (roundValue) (it * scale).roundToInt() / scale else it) }
    )
}

@Composable
fun ShowDivider(start: Dp = 0.dp, end: Dp = 0.dp) = ShowIcon(modifier = Modifier.padding(end = end), size = start)

/**
 * Forwards the string id as AppDescriptionItem's title.
 */
@Composable
fun DescriptionText(@StringRes text: Int) = AppDescriptionItem(title = text)

/**
 * This holder lets callers reach ShowIcon through IconComposables. The member names the top-level
 * app.ui.ShowIcon in full because an unqualified call inside the object would resolve to the
 * member itself and recurse.
 */
object IconComposables {
    /** The list divider. */
    @Composable
    fun ShowIcon() = app.ui.ShowIcon()
}

/** Dialog header: close button, title and, while [isVisible], the [button] at the end. */
@Composable
fun HeaderBar(headerText: String, isVisible: Boolean = true, button: @Composable RowScope.() -> Unit = {}, onDismiss: () -> Unit) {
    // The bar is flat on the surface colour with elevation 0. The title keeps to one line and ends
    // in an ellipsis when it is too long.
    TopAppBar(
        title = { Text(text = headerText, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            MaterialIconButton(onClick = onDismiss) {
                // The close icon always calls onDismiss. It is shown whether or not isVisible is
                // set, because isVisible only governs the trailing button.
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = MaterialTheme.colors.primary)
            }
        },
        actions = { if (isVisible) button() },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    )
}
