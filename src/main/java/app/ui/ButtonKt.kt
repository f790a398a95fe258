/*
 * Two composables render a settings-style row whose trailing square area reacts to presses.
 * ButtonRes resolves its string resource ids and delegates to Button, which passes title,
 * subtitle, icon tint and enabled state to ListItemCheckbox. Button also supplies an end slot
 * showing an expand-more icon. Only that end slot gets the press handler, so the caller's onPress
 * runs from presses there.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import theme.getDialogContentColor

@Composable
fun ButtonRes(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int? = null,
    @DrawableRes iconRes: Int? = null,
    color: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    onPress: PressGestureScope.(Offset) -> Unit
) {
    // stringResource reads from the current composition's resources, so this must run inside a
    // composable and follows configuration changes.
    val title = stringResource(titleRes)
    // A null subtitleRes gives a null subtitle rather than a lookup of an invalid id.
    val subtitle = subtitleRes?.let { stringResource(it) }
    // titleColor is not forwarded, so resource-based buttons always use the onSurface default.
    Button(title, subtitle = subtitle, iconRes = iconRes, color = color, enabled = enabled, onPress = onPress)
}

@Composable
fun Button(
    title: String,
    titleColor: Color = MaterialTheme.colors.onSurface,
    subtitle: String? = null,
    @DrawableRes iconRes: Int? = null,
    color: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    onPress: PressGestureScope.(Offset) -> Unit
) {
    ListItemCheckbox(
        title = title,
        titleColor = titleColor,
        subtitle = subtitle,
        icon = iconRes,
        iconTint = ColorFilter.tint(color),
        endContent = {
            Box(
                modifier = Modifier
                    .heightIn(max = 48.dp).aspectRatio(1f)
                    .pointerInput(Unit) {
                        // pointerInput is keyed on Unit, so this gesture block starts once and is
                        // not restarted when a new onPress lambda arrives on recomposition.
                        detectTapGestures(onPress = onPress)
                    },
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services do not announce this icon.
                Icon(painterResource(id = R.drawable.ic_outline_expand_more_24),
                    contentDescription = null,
                    modifier = Modifier,
                    tint = MaterialTheme.colors.getDialogContentColor())
            }
        },
        enabled = enabled
    )
}
