/*
 * Stateless switch rows: each function builds a titled row in which both the trailing Switch and a
 * click on the row report the new checked state through onCheck. The overloads that take resource
 * IDs turn them into text and hand off to the String version, which is the only one that builds
 * the row.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.ColorFilter

@Composable
fun TitledCheckbox(
    modifier: Modifier = Modifier,
    title: String,
    color: Color = MaterialTheme.colors.onSurface,
    checked: Boolean,
    subtitle: String? = null,
    enabled: Boolean = true,
    trailingIconRes: Int? = null,
    colorUtils: ColorFilter? = null,
    showIcon: Boolean = true,
    showDivider: Boolean = true,
    onCheck: (Boolean) -> Unit,
) {
    // Keyed on checked as well as onCheck, so a row click always sends the opposite of the current
    // value; without that key, a stale lambda would keep sending the same value after the state
    // changes.
    val notifyToggle = remember(onCheck, checked) { { -> onCheck(!checked) } }
    // The icon becomes null whenever showIcon is false, even if trailingIconRes is set.
    ListItemCheckbox(
        modifier = modifier,
        title = title,
        titleColor = color,
        subtitle = subtitle,
        icon = trailingIconRes.takeIf { showIcon },
        iconTint = colorUtils,
        endContent = {
            Switch(
                checked = checked,
                onCheckedChange = onCheck,
                enabled = enabled,
                colors = SwitchDefaults.colors(MaterialTheme.colors.primary),
            )
        },
        enabled = enabled,
        showDivider = showDivider,
        onClick = notifyToggle,
    )
}

@Composable
fun ResourceTitledCheckbox(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    checked: Boolean,
    @StringRes subtitleRes: Int? = null,
    enabled: Boolean = true,
    trailingIconRes: Int? = null,
    colorUtils: ColorFilter? = null,
    showIcon: Boolean = true,
    showDivider: Boolean = true,
    onCheck: (Boolean) -> Unit,
) {
    // No title color is passed on, so these rows use the default onSurface color; a null
    // subtitleRes gives no subtitle.
    TitledCheckbox(
        modifier = modifier,
        title = stringResource(titleRes),
        checked = checked,
        subtitle = subtitleRes?.let { stringResource(it) },
        enabled = enabled,
        trailingIconRes = trailingIconRes,
        colorUtils = colorUtils,
        showIcon = showIcon,
        showDivider = showDivider,
        onCheck = onCheck,
    )
}

/**
 * Short form with no subtitle and no icon.
 */
@Composable
fun TitledCheckbox(@StringRes title: Int, checked: Boolean, enabled: Boolean = true, showDivider: Boolean = true, onCheck: (Boolean) -> Unit) =
    ResourceTitledCheckbox(titleRes = title, checked = checked, enabled = enabled, showDivider = showDivider, onCheck = onCheck)
