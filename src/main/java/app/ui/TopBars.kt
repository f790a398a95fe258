/*
 * Top-app-bar and toolbar-button composables. AppTopBar builds the bar: the navigation button
 * appears only when a back callback reaches it, drawn as a close icon or a back arrow depending on
 * isClose. Most other bar functions are one-line wrappers that map their own parameter names onto
 * AppTopBar. Where a wrapper has a show flag, it passes the callback only while the flag is true,
 * through takeIf. IconButton plays the same role for buttons: the named icon wrappers forward to
 * it, and its default content tints the icon in the primary colour, dimmed when disabled.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton as MaterialIconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R

/**
 * Title bar with a back (or close, when [isClose]) button that shows only when [onBackClick] is
 * given, and trailing actions.
 */
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    titleColor: Color = MaterialTheme.colors.onSurface,
    isClose: Boolean = false,
    backgroundColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 0.dp,
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    // The title comes from a string resource and shows on one line, ellipsised when too long.
    // Title colour, background and elevation come from the caller, with onSurface, surface and 0dp
    // as defaults.
    TopAppBar(
        modifier = modifier,
        title = {
            Text(text = stringResource(title), color = titleColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        // onBack is the callers' other name for onBackClick.
        navigationIcon = (onBackClick ?: onBack)?.let { back ->
            {
                // When both onBackClick and onBack are set, only onBackClick runs. When neither is
                // set, navigationIcon is null and no navigation button is drawn.
                MaterialIconButton(onClick = back) {
                    // isClose only swaps the drawable; a click still goes to the same callback.
                    Icon(
                        painter = painterResource(if (isClose) R.drawable.ic_close else R.drawable.ic_back),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary
                    )
                }
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}

/**
 * The same bar without a modifier or title colour. It takes no onBack, so the back button depends
 * on onBackClick alone.
 */
@Composable
fun AppBar(
    @StringRes title: Int,
    isClose: Boolean = false,
    elevation: Dp = 0.dp,
    backgroundColor: Color = MaterialTheme.colors.surface,
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: (() -> Unit)? = null
) = AppTopBar(title = title, isClose = isClose, elevation = elevation, backgroundColor = backgroundColor, actions = actions, onBackClick = onBackClick)

/**
 * With showNavigation false, the callback becomes null, which hides the button even when
 * onBackClick is set.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    isClose: Boolean = false,
    showNavigation: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: (() -> Unit)? = null
) = AppTopBar(modifier = modifier, title = title, isClose = isClose, actions = actions, onBackClick = onBackClick.takeIf { showNavigation })

/** Bar with a composed title; the back (or close) button shows only when [onNavigationClick] is given. */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    isClose: Boolean = false,
    onNavigationClick: (() -> Unit)?,
    actions: (@Composable () -> Unit)? = null
) {
    // Unlike AppTopBar, the title can be any composable and the bar is always flat on the surface
    // colour. onNavigationClick has no default, so callers must pass null to hide the button. A
    // null actions leaves the action row empty.
    TopAppBar(
        modifier = modifier,
        title = title,
        navigationIcon = onNavigationClick?.let { back ->
            {
                // Uses the same icon choice as AppTopBar: ic_close when isClose is set, otherwise
                // ic_back.
                MaterialIconButton(onClick = back) {
                    Icon(
                        painter = painterResource(if (isClose) R.drawable.ic_close else R.drawable.ic_back),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary
                    )
                }
            }
        },
        actions = { actions?.invoke() },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    )
}

/**
 * Bar with a back button only while [canBack].
 */
@Composable
fun Toolbar(modifier: Modifier = Modifier, @StringRes title: Int, canBack: Boolean = false, onCloseListener: () -> Unit) =
    AppTopBar(modifier = modifier, title = title, onBackClick = onCloseListener.takeIf { canBack })

/**
 * The callback is required and never null, so the back arrow always shows.
 */
@Composable
fun TitleBar(@StringRes titleRes: Int, onBack: () -> Unit) = AppTopBar(title = titleRes, onBackClick = onBack)

@Composable
fun SettingsTopBar(@StringRes title: Int, onBackPressed: () -> Unit) = AppTopBar(title = title, onBackClick = onBackPressed)

/**
 * The button is always present; isClose only picks the close icon over the arrow.
 */
@Composable
fun TitledTopBar(@StringRes titleRes: Int, isClose: Boolean = false, onClickBack: () -> Unit) =
    AppTopBar(title = titleRes, isClose = isClose, onBackClick = onClickBack)

@Composable
fun TopAppBarWithBackButton(@StringRes title: Int, onBack: () -> Unit) = AppTopBar(title = title, onBackClick = onBack)

/**
 * The back arrow always shows, with the caller's actions in the trailing row.
 */
@Composable
fun ToolbarDefault(@StringRes title: Int, navigationCallback: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) =
    AppTopBar(title = title, actions = actions, onBackClick = navigationCallback)

/**
 * onClose is required, so the button always shows, and isClose picks its icon.
 */
@Composable
fun ProtectionTopBar(@StringRes title: Int, isClose: Boolean = false, onClose: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) =
    AppTopBar(title = title, isClose = isClose, actions = actions, onBackClick = onClose)

/**
 * When showBackButton is false, onBackPressed becomes null and the button is hidden. actionButton
 * fills the action row either way.
 */
@Composable
fun ToolbarWithAction(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    showBackButton: Boolean = true,
    onBackPressed: () -> Unit,
    actionButton: @Composable RowScope.() -> Unit = {}
) = AppTopBar(modifier = modifier, title = title, actions = actionButton, onBackClick = onBackPressed.takeIf { showBackButton })

/**
 * When showBack is false, the callback becomes null and the bar has no navigation button.
 */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier, @StringRes title: Int, showBack: Boolean = true, onBack: () -> Unit) =
    AppTopBar(modifier = modifier, title = title, onBackClick = onBack.takeIf { showBack })

/**
 * Top bar for a screen opened alone ([isSingle]: close icon) or from a menu (back arrow).
 */
@Composable
fun ResourceCheckbox(modifier: Modifier = Modifier, @StringRes resource: Int, isSingle: Boolean, onClickBack: () -> Unit) =
    AppTopBar(modifier = modifier, title = resource, isClose = isSingle, onBackClick = onClickBack)

/**
 * No callback is passed, so this bar never has a navigation button, only a title and actions.
 */
@Composable
fun DialogTitle(@StringRes title: Int, actions: @Composable RowScope.() -> Unit = {}) = AppTopBar(title = title, actions = actions)

/**
 * Icon button; draws [iconRes] in the primary colour unless [content] is given.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    content: @Composable () -> Unit = { iconRes?.let { ToolbarIcon(it, enabled) } }
) {
    // content is passed straight through. The default content draws iconRes and is empty when
    // iconRes is null, which leaves a clickable button with nothing inside.
    MaterialIconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

@Composable
private fun ToolbarIcon(@DrawableRes icon: Int, enabled: Boolean) {
    // The primary colour is drawn at full alpha when enabled and at ContentAlpha.disabled
    // otherwise. This follows the same flag the button uses to block clicks.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        tint = MaterialTheme.colors.primary.copy(alpha = if (enabled) 1f else ContentAlpha.disabled)
    )
}

/**
 * This wrapper and the ones below differ only in parameter names and in whether enabled is
 * exposed. All of them draw through IconButton's default content.
 */
@Composable
fun TopAppBarAction(@DrawableRes drawableId: Int, enabled: Boolean = true, onClick: () -> Unit) =
    IconButton(onClick = onClick, enabled = enabled, iconRes = drawableId)

@Composable
fun ActionIcon(@DrawableRes icon: Int, onClick: () -> Unit) = IconButton(onClick = onClick, iconRes = icon)

@Composable
fun ImageActionButton(@DrawableRes icon: Int, enabled: Boolean = true, onClick: () -> Unit) = IconButton(onClick = onClick, enabled = enabled, iconRes = icon)

@Composable
fun AcceptButton(@DrawableRes icon: Int, enabled: Boolean = true, onClick: () -> Unit) =
    IconButton(onClick = onClick, enabled = enabled, iconRes = icon)

@Composable
fun ClickableIcon(@DrawableRes resId: Int, onClick: () -> Unit) = IconButton(onClick = onClick, iconRes = resId)

/**
 * Icon button that is left out while [displayed] is false.
 */
@Composable
fun AppIconButton(@DrawableRes resourceId: Int, displayed: Boolean = true, click: () -> Unit) {
    // When displayed is false nothing is composed, so the button takes no space in the row.
    if (displayed) IconButton(onClick = click, iconRes = resourceId)
}

@Composable
fun AppBarTextButton(
    @StringRes textRes: Int,
    textColor: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The text colour is dimmed together with the enabled flag: disabled text uses textColor at
    // ContentAlpha.disabled.
    TextButton(onClick = onClick, enabled = enabled) {
        Text(text = stringResource(textRes), color = if (enabled) textColor else textColor.copy(alpha = ContentAlpha.disabled))
    }
}

@Composable
fun ActionTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // Always enabled and always in the primary colour. It takes plain text rather than a resource
    // id.
    TextButton(onClick = onClick, modifier = modifier) { Text(text = text, color = MaterialTheme.colors.primary) }
}
