/*
 * Returns a composable lambda whose drawable and tint are read from the two states as it composes,
 * so a change to either state redraws the icon.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.R

// Icon switching with the visibility state, tinted while a label text is present
internal fun LabelColorContent(
    label: MutableState<String?>?,
    visible: MutableState<Boolean>
): @Composable () -> Unit = {
    val icon = if (visible.value) {
        painterResource(id = R.drawable.ic_visibility_on)
    } else {
        painterResource(id = R.drawable.ic_visibility_off)
    }

    val color = if (label?.value != null) {
        // A null label state and a null value inside it both give the default tint below.
        MaterialTheme.colors.error
    } else {
        // Matches the usual Material icon tint, the current content color with the current content
        // alpha.
        LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    }

    Icon(icon, null, tint = color)
}
