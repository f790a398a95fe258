/*
 * Builds the rows of settings lists and menus. ListItemCheckbox lays out every row: an optional
 * icon, a weighted text column, caller-supplied end content, an optional check mark and a divider
 * drawn through the Divider-based ShowIcon. The other row functions fill its slots, mostly with
 * the private ValueWithArrow or a check mark, and rename parameters such as dividerVisible to
 * showDivider. Switch rows go to TitledCheckbox instead, and TextMenuItem targets dropdown menus
 * rather than lists.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.orientation.addIf
import theme.getDialogContentColor

/**
 * Base list row: optional start icon, title with optional subtitle, end content, and a divider
 * under the text. Disabled rows are dimmed and ignore clicks.
 */
@Composable
fun ListItemCheckbox(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = MaterialTheme.colors.onSurface,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    @DrawableRes icon: Int? = null,
    iconTint: ColorFilter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = true,
    minHeight: Dp = 48.dp,
    checked: Boolean = false,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // clickable receives enabled, so a disabled row keeps its layout but drops clicks. The alpha
    // step comes after it and dims the whole column, divider included, to ContentAlpha.disabled.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .addIf(onClick != null) { clickable(enabled = enabled) { onClick?.invoke() } }
            .alpha(if (enabled) 1f else ContentAlpha.disabled)
    ) {
        // The row is at least minHeight tall (48dp by default) and grows with a two-line title or
        // a subtitle, with 16dp padding on both sides.
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight).padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp spacer is added only with an icon, so rows without one start their text at
            // the 16dp padding.
            icon?.let {
                Image(painter = painterResource(it), contentDescription = null, colorFilter = iconTint)
                Spacer(modifier = Modifier.width(16.dp))
            }
            // weight(1f) gives the text all the width left after the icon and end content, which
            // pushes those to the row's end. The title wraps to two lines, then ends in an
            // ellipsis.
            Column(modifier = Modifier.weight(1f).padding(vertical = 8.dp), verticalArrangement = Arrangement.Center) {
                Text(text = title, color = titleColor, style = MaterialTheme.typography.body1, maxLines = 2, overflow = TextOverflow.Ellipsis)
                subtitle?.let {
                    // Without subtitleColor, the subtitle uses onSurface at medium alpha.
                    Text(
                        text = it,
                        color = subtitleColor ?: MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            // endContent runs with the row's RowScope as receiver, so trailing content can use
            // weight or align.
            endContent?.invoke(this)
            // Drawn after endContent, so a row using both shows the end content first and the
            // check mark last.
            if (checked) Icon(painter = painterResource(R.drawable.check_48px), contentDescription = null, tint = MaterialTheme.colors.primary)
        }
        // 16dp matches the row's start padding. 56dp is 16dp padding + 24dp + 16dp spacer, which
        // lines the divider up with the text only when the icon is 24dp wide.
        if (showDivider) ShowIcon(size = if (icon != null) 56.dp else 16.dp)
    }
}

/**
 * Shared trailing part of the arrow rows: the value, when given, on one line in valueColor, then
 * the arrow tinted in the dialog content colour. Passing null and false draws nothing.
 */
@Composable
private fun RowScope.ValueWithArrow(value: String?, valueColor: Color, showArrow: Boolean) {
    value?.let { Text(text = it, color = valueColor, style = MaterialTheme.typography.body2, maxLines = 1) }
    if (showArrow) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = MaterialTheme.colors.getDialogContentColor()
        )
    }
}

/**
 * Navigation row: title, optional value text and a trailing arrow.
 */
@Composable
fun TitledItem(
    @StringRes title: Int,
    @DrawableRes icon: Int? = null,
    value: String? = null,
    enabled: Boolean = true,
    showArrow: Boolean = true,
    showDivider: Boolean = true,
    isNew: Boolean = false,
    onClick: () -> Unit
) {
    // The new-item marker is an 8dp primary-coloured dot with 8dp of space before the value. The
    // value colour is fixed to the dialog content colour.
    ListItemCheckbox(
        title = stringResource(title),
        icon = icon,
        enabled = enabled,
        showDivider = showDivider,
        endContent = {
            if (isNew) Box(Modifier.padding(end = 8.dp).size(8.dp).background(MaterialTheme.colors.primary, CircleShape))
            ValueWithArrow(value, MaterialTheme.colors.getDialogContentColor(), showArrow)
        },
        onClick = onClick
    )
}

@Composable
fun AppArrowItem(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    description: String? = null,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    arrowVisible: Boolean = true,
    dividerVisible: Boolean = true,
    onClick: () -> Unit
) {
    // description becomes the subtitle, and the end shows only the arrow because no value is
    // passed.
    ListItemCheckbox(
        modifier = modifier,
        title = stringResource(title),
        subtitle = description,
        icon = icon,
        enabled = enabled,
        showDivider = dividerVisible,
        endContent = { ValueWithArrow(null, Color.Unspecified, arrowVisible) },
        onClick = onClick
    )
}

@Composable
fun ArrowItem(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    value: String? = null,
    valueColor: Color = MaterialTheme.colors.getDialogContentColor(),
    @DrawableRes startIcon: Int? = null,
    arrowVisible: Boolean = true,
    onClick: () -> Unit
) {
    // No enabled or divider arguments reach the base, so this row is always enabled and always
    // shows its divider.
    ListItemCheckbox(
        modifier = modifier,
        title = stringResource(title),
        icon = startIcon,
        endContent = { ValueWithArrow(value, valueColor, arrowVisible) },
        onClick = onClick
    )
}

@Composable
fun ArrowTextItem(title: String, description: String? = null, onClick: () -> Unit) {
    ListItemCheckbox(
        title = title,
        subtitle = description,
        endContent = { ValueWithArrow(null, Color.Unspecified, true) },
        onClick = onClick
    )
}

@Composable
fun ListItemWithTrailing(title: String, trailing: @Composable RowScope.() -> Unit, divider: Boolean = true) {
    // No onClick is passed, so onClick?.invoke() has nothing to call; the row only shows its title
    // and trailing content.
    ListItemCheckbox(title = title, showDivider = divider, endContent = trailing)
}

/**
 * Row with a check mark at the end while selected.
 */
@Composable
fun AppSelectItem(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    subTitle: String? = null,
    isSelected: Boolean,
    enabled: Boolean = true,
    dividerVisible: Boolean = true,
    onClick: () -> Unit
) = AppSelectItem(modifier, stringResource(titleRes), subTitle, isSelected, enabled, dividerVisible, onClick)

/**
 * The resource overload above resolves its title and passes every argument here in order.
 */
@Composable
fun AppSelectItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    isSelected: Boolean,
    enabled: Boolean = true,
    dividerVisible: Boolean = true,
    onClick: () -> Unit
) {
    // The check mark comes from endContent, driven by isSelected; the base checked flag stays
    // false.
    ListItemCheckbox(
        modifier = modifier,
        title = title,
        subtitle = subTitle,
        enabled = enabled,
        showDivider = dividerVisible,
        endContent = {
            if (isSelected) {
                Icon(painter = painterResource(R.drawable.check_48px), contentDescription = null, tint = MaterialTheme.colors.primary)
            }
        },
        onClick = onClick
    )
}

@Composable
fun AppSwitchItem(
    @StringRes title: Int,
    checked: Boolean,
    @DrawableRes startIcon: Int? = null,
    dividerVisible: Boolean = true,
    onCheck: (Boolean) -> Unit
) {
    // The title is resolved from the resource first, and startIcon is handed over as
    // trailingIconRes.
    TitledCheckbox(title = stringResource(title), checked = checked, trailingIconRes = startIcon, showDivider = dividerVisible, onCheck = onCheck)
}

@Composable
fun SwitchItem(@StringRes title: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    AppSwitchItem(title = title, checked = checked, onCheck = onCheckedChange)

/**
 * Icon row on the base defaults: 48dp minimum height, and a divider indented 56dp because an icon
 * is set.
 */
@Composable
fun MenuItem(title: String, @DrawableRes icon: Int, onClick: () -> Unit) =
    ListItemCheckbox(title = title, icon = icon, onClick = onClick)

/**
 * Renders an icon button with the drawable, not a list row.
 */
@Composable
fun ListItemCheckboxIcon(@DrawableRes icon: Int, onClick: () -> Unit) = IconButton(onClick = onClick, iconRes = icon)

/**
 * Section header in the primary colour.
 */
@Composable
fun AppHeaderItem(@StringRes title: Int) {
    // 16dp on the sides and top and 8dp below, so the header sits closer to the rows it labels
    // than to what comes before it.
    Text(
        text = stringResource(title),
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.subtitle2
    )
}

/**
 * Explanatory text under a group of rows.
 */
@Composable
fun AppDescriptionItem(@StringRes title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
        style = MaterialTheme.typography.body2
    )
}

/**
 * Dropdown entry with a check mark while selected.
 */
@Composable
fun TextMenuItem(text: String, isSelected: Boolean, onClick: () -> Unit) {
    DropdownMenuItem(onClick = onClick) {
        // weight(1f) fills the item's width with the text, which keeps the check mark at the end.
        Text(text = text, modifier = Modifier.weight(1f), color = MaterialTheme.colors.onSurface)
        if (isSelected) {
            Icon(painter = painterResource(R.drawable.check_48px), contentDescription = null, tint = MaterialTheme.colors.primary)
        }
    }
}
