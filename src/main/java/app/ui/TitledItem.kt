/*
 * Builds settings-style list rows for Compose screens. Two thin overloads turn a string resource
 * into the title and forward to the full titledItem. They fix the trailing drawable to the
 * right-arrow icon, and the caller's own drawable goes to the icon argument of ListItemCheckbox.
 * The full titledItem hands ListItemCheckbox an end-content row holding optional value text, an
 * optional vector icon and the trailing drawable. The overload that ends in Defaults also uses the
 * dialog content colour for both the arrow tint and the value text.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import res.R
import theme.getContentColor
import theme.getDialogContentColor

/** Navigation row from a string id in the dialog colours. */
@Composable
fun titledItemDefaults(
    modifier: Modifier = Modifier,
    @StringRes
    titleRes: Int,
    subtitle: String? = null,
    @DrawableRes
    iconId: Int? = null,
    endText: String? = null,
    arrowVisible: Boolean = true,
    divider: Boolean = true,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) = titledItem(
    modifier = modifier, title = stringResource(titleRes), subtitle = subtitle, iconId = R.drawable.ic_arrow_right,
    iconTint = MaterialTheme.colors.getDialogContentColor(), textColor = MaterialTheme.colors.getDialogContentColor(),
    text = endText, showIcon = arrowVisible, enabled = enabled, icon = iconId, divider = divider, onClick = onClick
)

/** Navigation row from a string id: leading icon, optional value text and a trailing arrow. */
@Composable
fun titledItem(
    @StringRes title: Int,
    @DrawableRes icon: Int? = null,
    subtitle: String? = null,
    actionTitle: String? = null,
    enabled: Boolean = true,
    arrowVisible: Boolean = true,
    divider: Boolean = true,
    onClick: (() -> Unit)? = null,
) = titledItem(
    title = stringResource(title), subtitle = subtitle, iconId = R.drawable.ic_arrow_right, text = actionTitle, showIcon = arrowVisible,
    enabled = enabled, icon = icon, divider = divider, onClick = onClick
)

/**
 * Full row builder. A literal subtitle wins over subtitleRes: with subtitle "On" and any
 * subtitleRes set, "On" is shown and the resource is never read. containerColor adds a background
 * only when it is non-null. The enabled and clickable flags reach ListItemCheckbox separately.
 */
@Composable
fun titledItem(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = MaterialTheme.colors.onSurface,
    subtitle: String? = null,
    @StringRes
    subtitleRes: Int? = null,
    containerColor: Color? = null,
    @DrawableRes
    iconId: Int = R.drawable.ic_item_default,
    iconTint: Color? = MaterialTheme.colors.getContentColor(),
    textColor: Color = MaterialTheme.colors.getContentColor(),
    subtitleColor: Color? = null,
    text: String? = null,
    @DrawableRes
    startIconId: Int? = null,
    showIcon: Boolean = true,

    enabled: Boolean = true,
    visible: Boolean = true,

    clickable: Boolean = true,
    @DrawableRes
    icon: Int? = null,
    divider: Boolean = true,

    onClick: (() -> Unit)? = null,
) {

    // Returning before ListItemCheckbox is called means a hidden row emits nothing at all,
    // including its divider.
    if (!visible) return
    // onClick.takeIf { clickable } passes null whenever clickable is false, so the handler is
    // dropped even if one was given.
    ListItemCheckbox(
        modifier = containerColor?.let { modifier.background(it) } ?: modifier,
        title = title,
        titleColor = titleColor,
        subtitle = subtitle ?: subtitleRes?.let { stringResource(it) },
        subtitleColor = subtitleColor,
        icon = icon,
        showDivider = divider,
        endContent = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value text is emitted first, so with Arrangement.Start it sits to the left
                // of both icons.
                text?.let {
                    Text(
                        text = it,
                        color = textColor,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.body1
                    )
                }

                // Despite its name, this icon is drawn after the value text. It is tinted with
                // textColor, not iconTint.
                startIconId?.let {
                    Icon(
                        ImageVector.vectorResource(id = it), contentDescription = null,
                        tint = textColor,
                    )
                }

                // showIcon gates only the trailing iconId drawable. The overloads map their
                // arrowVisible argument here, so arrowVisible = false hides the arrow but keeps
                // the value text.
                if (showIcon) {
                    // A null tint draws the drawable with its own colors
                    if (iconTint != null) {
                        // Icon recolours the painter with iconTint, which defaults to the theme
                        // content colour.
                        Icon(
                            painter = painterResource(iconId),
                            contentDescription = null,
                            tint = iconTint,
                        )
                    } else {
                        Image(
                            painter = painterResource(iconId),
                            contentDescription = null,
                        )
                    }
                }
            }
        },
        enabled = enabled,
        onClick = onClick.takeIf { clickable }
    )


}
