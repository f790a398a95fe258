/*
 * Small Compose building blocks for dividers, gaps and progress spinners. The Divider-drawing
 * ShowIcon is the shared base: ListDivider and AppDivider only rename its indent, and the list
 * rows draw their dividers through it. A second ShowIcon overload with the same name renders an
 * icon button instead; Kotlin picks between the two by the arguments given.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import theme.getDialogContentColor
import theme.getDisabledContentColor

/**
 * List divider in the divider colour, indented from the start by [size].
 */
@Composable
fun ShowIcon(modifier: Modifier = Modifier, size: Dp = 0.dp) {
    Divider(modifier = modifier, color = colorResource(R.color.divider), startIndent = size)
}

/**
 * Requires resId and onClick, so calls that pass only modifier or size always resolve to the
 * divider overload above.
 */
@Composable
fun ShowIcon(@DrawableRes resId: Int, enabled: Boolean = true, onClick: () -> Unit) = IconButton(onClick = onClick, enabled = enabled, iconRes = resId)

@Composable
fun ListDivider(padding: Dp = 0.dp) {
    ShowIcon(size = padding)
}

@Composable
fun AppDivider(startIndent: Dp = 0.dp) {
    ShowIcon(size = startIndent)
}

/**
 * Full-width blank gap of the given height.
 */
@Composable
fun ShowSizedSample(height: Dp) {
    Spacer(modifier = Modifier.fillMaxWidth().height(height))
}

@Composable
fun ShowFirstSample(@DimenRes height: Int) {
    // Resolves the dimension resource to Dp before building the gap.
    ShowSizedSample(dimensionResource(height))
}

/**
 * 36dp indeterminate circular progress on the disabled-content track.
 */
@Composable
fun ShowTimedIndicator(color: Color = MaterialTheme.colors.getDialogContentColor()) {
    // The track behind the spinning arc uses the disabled-content colour, and the arc ends are
    // rounded.
    CircularProgressIndicator(
        modifier = Modifier.size(36.dp),
        color = color,
        strokeWidth = 3.dp,
        backgroundColor = MaterialTheme.colors.getDisabledContentColor(),
        strokeCap = StrokeCap.Round
    )
}

@Composable
fun DefaultProgressBar(modifier: Modifier = Modifier) {
    // Padding is chained after the caller's modifier, so it adds 16dp on every side of the
    // spinner.
    CircularProgressIndicator(modifier = modifier.padding(16.dp), color = MaterialTheme.colors.primary)
}
