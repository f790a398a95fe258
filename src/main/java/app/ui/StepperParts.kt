/*
 * Overloads for stepper section titles and a screen header. Both string-resource overloads resolve
 * their text with stringResource and end in the String overload, which draws it. The overload with
 * checked and onClick instead hands everything to AppTopBar.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.getDialogButtonColor

/**
 * The resolved String selects the String overload of stepperTitle rather than the Int one, so this
 * call and the Int stepperTitle do not call each other in a loop.
 */
@Composable
fun stepperIcon(@StringRes icon: Int, startPadding: Dp = 16.dp, modifier: Modifier = Modifier) {
    val res = stringResource(icon)
    stepperTitle(res, startPadding, modifier)
}

/**
 * Goes through stepperIcon, so an Int title renders exactly like stepperIcon with the same
 * resource and padding.
 */
@Composable
fun stepperTitle(@StringRes title: Int, startPadding: Dp = 16.dp, modifier: Modifier = Modifier) = stepperIcon(title, startPadding, modifier)

/** Screen header: [checked] shows a close button instead of back; [content] holds the actions. */
@Composable
fun stepperTitle(modifier: Modifier = Modifier, @StringRes title: Int, checked: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit = {}) =
    AppTopBar(modifier = modifier, title = title, isClose = checked, actions = content, onBackClick = onClick)

/**
 * Fills the available width. Only the start padding can be changed. The top and end padding are
 * fixed at 16dp and the bottom at 4dp, so the gap below each title is small.
 */
@Composable
fun stepperTitle(title: String, startPadding: Dp = 16.dp, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier
            .fillMaxWidth()
            .padding(start = startPadding, top = 16.dp, end = 16.dp, bottom = 4.dp),
        MaterialTheme.colors.getDialogButtonColor(),
        style = MaterialTheme.typography.subtitle1
    )


}
