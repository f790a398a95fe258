/*
 * Builds list rows for Compose settings screens. ClickableCard wraps any content in a full-width
 * clickable column with an end check mark shown while selected. LabeledButton maps a title,
 * subtitle, icon resource and tint onto ListItemCheckbox with a fading check mark in its end slot.
 * ResourceLabeledButton resolves string resource ids and delegates to LabeledButton. Selection and
 * click handling come from the caller.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.R
import app.orientation.dimIf as highContrast

/**
 * The outer column takes the click, so the whole card reacts while enabled is true, including any
 * area below the row.
 */
@Composable
fun ClickableCard(selected: Boolean, onClick: () -> Unit, enabled: Boolean = true, fixedHeight: Boolean = true, showIcon: Boolean = true, content: @Composable () -> Unit) {
    // Either a fixed 48dp row or as tall as the content needs
    Column(modifier = Modifier.fillMaxWidth().then(if (fixedHeight) Modifier.height(48.dp) else Modifier.height(IntrinsicSize.Max)).clickable(enabled = enabled, onClick = onClick), verticalArrangement = Arrangement.Center) {
        // weight(1f) gives the row whatever column height is left after the optional ShowIcon is
        // measured, so with fixedHeight both share the 48dp.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Weighting the content box fills the free width and pushes the check icon to the end
            // edge, where it uses AnimatedVisibility's default transitions.
            Box(modifier = Modifier.weight(1f)) {
                content()
            }
            AnimatedVisibility(visible = selected) {
                Icon(imageVector = ImageVector.vectorResource(R.drawable.check_48px), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
        if (showIcon){
            ShowIcon(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * A given painterColorFilter wins as tint. Otherwise a specified iconColor becomes
 * ColorFilter.tint, so Color.Red gives tint(Red) and Color.Unspecified gives no tint.
 * ListItemCheckbox gets enabled only when both isHighContrast and enabled are true, so
 * isHighContrast = false passes false.
 */
@Composable
fun LabeledButton(title: String, color: Color = MaterialTheme.colorScheme.onBackground, icon: Boolean = false, subtitle: String? = null, isHighContrast: Boolean = true, iconResId: Int? = null, painterColorFilter: ColorFilter? = null, iconColor: Color = Color.Unspecified, selected: Boolean = false, enabled: Boolean = true, divider: Boolean = true, onClick: (() -> Unit)? = null){
    // The check mark shows while icon or selected is set. It fades in and out over 100 ms.
    ListItemCheckbox(title = title, titleColor = color, subtitle = subtitle, icon = iconResId, iconTint = painterColorFilter ?: iconColor.takeIf { it.isSpecified }?.let { ColorFilter.tint(it) }, endContent = {
        AnimatedVisibility(visible = icon || selected, enter = fadeIn(tween(100)), exit = fadeOut(tween(100))) {
            // The same isHighContrast flag is handed to the highContrast modifier on the check
            // mark.
            Icon(imageVector = ImageVector.vectorResource(R.drawable.check_48px), contentDescription = null, modifier = Modifier.highContrast(isHighContrast), tint = MaterialTheme.colorScheme.onSurface)
        }
    }, enabled = isHighContrast && enabled, showDivider = divider, onClick = onClick)
}

/**
 * A null subtitleResId gives a null subtitle without a lookup. color and iconColor are not
 * forwarded, so the title stays onBackground and only painterColorFilter can tint the icon.
 */
@Composable
fun ResourceLabeledButton(titleResId: Int, subtitleResId: Int? = null, icon: Boolean = false, isHighContrast: Boolean = true, painterResourceId: Int? = null, painterColorFilter: ColorFilter? = null, selected: Boolean = false, enabled: Boolean = true, divider: Boolean = true, onClick: (() -> Unit)? = null){
    LabeledButton(title = stringResource(titleResId), icon = icon, subtitle = if (subtitleResId != null) stringResource(subtitleResId) else null, isHighContrast = isHighContrast, painterColorFilter = painterColorFilter, selected = selected, enabled = enabled, divider = divider, onClick = onClick, iconResId = painterResourceId)
}
