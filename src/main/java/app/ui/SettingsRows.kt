/*
 * Builds a clickable settings row with an optional leading icon, a title over a secondary-coloured
 * description, a trailing check mark or chevron, and an optional divider below.
 * SettingsRowWithBadge turns an optional drawable resource id into the icon slot and forwards
 * every other argument unchanged to SettingsRowWithIcon, which does all the layout. The checked,
 * enabled and singleLine flags decide the trailing marker and how the text is cut.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import theme.iconTint
import theme.secondaryText

/**
 * When iconRes is null, the icon slot composes nothing, so the text column begins at its own 16 dp
 * start padding.
 */
@Composable
fun SettingsRowWithBadge(
    title: String,
    description: String,
    iconRes: Int? = null,
    checked: Boolean? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    SettingsRowWithIcon(
        title = title,
        description = description,
        icon = {
            if (iconRes != null) {
                // The 16 dp start padding and 36 dp size apply only to this image; an icon passed
                // directly to SettingsRowWithIcon must supply its own spacing.
                Image(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(36.dp)
                )
            }
        },
        checked = checked,
        enabled = enabled,
        singleLine = singleLine,
        showDivider = showDivider,
        onClick = onClick
    )
}


@Composable
fun SettingsRowWithIcon(
    title: String,
    description: String,
    icon: @Composable () -> Unit,
    checked: Boolean? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    // The whole row is the click target. With enabled false it takes no clicks and, when checked
    // is null, also loses its chevron.
    Row(
        modifier = Modifier
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .defaultMinSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        // The divider sits inside this column, so it starts after the icon and the 16 dp padding
        // instead of spanning the full row width.
        Column(
            modifier = Modifier.padding(start = 16.dp)
        ) {
            Row(
                modifier = Modifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width left after the trailing icon, so
                // long text wraps or is cut rather than pushing the icon off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // With singleLine true, each text is cut to one line ending in an ellipsis;
                    // otherwise the line count is unlimited and the text wraps.
                    Text(
                        text = title,
                        modifier = Modifier.align(Alignment.Start),
                        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
                        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        text = description,
                        modifier = Modifier.align(Alignment.Start),
                        color = MaterialTheme.colorScheme.secondaryText,
                        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
                        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // A check mark when checked; without a checked state, enabled rows show a chevron
                if (checked != null) {
                    // A checked value of false leaves the trailing slot empty, so a row with a
                    // checked state never shows a chevron.
                    if (checked) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_check),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                } else {
                    if (enabled) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.iconTint
                        )
                    }
                }
            }
            if (showDivider) {
                ListDivider()
            }
        }
    }
}
