/*
 * Draws the quick-panel and ribbon buttons in Compose. The first QuickPanelButtonView turns the
 * item's icon into an icon lambda and hands off to the second overload. The second overload sizes
 * and clips the button, tracks its horizontal center in root coordinates, and opens
 * QuickPanelPopup when a button with options is tapped. RibbonButton wraps the same view and
 * records the area just below the button. It passes that area along with the item on a click, and
 * also when a RibbonFragmentEvent with the same button key arrives.
 */
@file:JvmName("QuickPanelButtonViewKt")

package lib.editors.gbase.ui.views.compose.quickpanel.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.orientation.addIf
import app.orientation.dimIf as enabledAlpha
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.rx.RibbonFragmentEvent
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelPopup
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText
import lib.editors.gbase.ui.views.compose.quickpanel.RibbonFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gbase.R as PaletteR
import theme.getDialogContentColor

/**
 * Chooses how the icon is drawn from its runtime type: an Int is used as a vector resource id, a
 * String is mapped through res().getIcon, and a Char is drawn as text. Any other type draws
 * nothing.
 */
@Composable
fun QuickPanelButtonView(
        modifier: Modifier = Modifier,
        item: QuickPanelButton,
        trailing: @Composable () -> Unit = {},
        toggled: Boolean = false,
        offset: Offset = Offset.Zero,
        elevation: Float = 0f,
        enabled: Boolean = true,
        onItemClick: (QuickPanelItem) -> Unit = { },
) {
    // The toggled flag passed on is cleared whenever item.enabled is false. For example,
    // item.toggled=false, toggled=true and item.enabled=false gives false.
    QuickPanelButtonView(
            modifier = modifier.testTag(tag = TestTags.QuickPanel.button(item.javaClass.simpleName)),
            icon = { color ->
                item.icon.let { icon ->
                    when (icon) {
                        is Int -> {
                            // Only this branch uses the color from the second overload, so only
                            // Int icons change color when the item is disabled.
                            Icon(imageVector = ImageVector.vectorResource(icon), contentDescription = null, tint = color)
                        }

                        is String -> {
                            // The tint is Unspecified, so String icons keep their drawable colors
                            // whatever the enabled state.
                            Icon(imageVector = ImageVector.vectorResource(res().getIcon(icon)), contentDescription = null, tint = Color.Unspecified)
                        }

                        is Char -> {
                            // Ignores the color argument. The text is white in dark theme and a
                            // fixed color otherwise.
                            Text(
                                    text = icon.toString(),
                                    color = if (isSystemInDarkTheme()) Color.White else Color(android.graphics.Color.parseColor("#444444")),
                                    style = MaterialTheme.typography.body1,
                            )
                        }

                        else -> {

                        }
                    }
                }
            },
            trailing = trailing,
            item = item,
            toggled = (item.toggled || toggled) && item.enabled,
            offset = offset,
            elevation = elevation,
            options = item.options,
            enabled = enabled,
            onItemClick = onItemClick,
    )
}

@Composable
fun QuickPanelButtonView(
        modifier: Modifier = Modifier,
        icon: @Composable ((Color) -> Unit),
        trailing: @Composable () -> Unit = {},
        item: QuickPanelButton,
        toggled: Boolean = false,
        offset: Offset = Offset.Zero,
        elevation: Float = 0f,
        options: List<QuickPanelItem>? = null,
        enabled: Boolean = true,
        onItemClick: (QuickPanelItem) -> Unit = { },
) {
    // Set by a tap on a button with options, and cleared only by the popup's dismiss callback.
    val popupState = remember { mutableStateOf(false) }
    // Rewritten on every layout pass. The popup reads it as its anchor.
    var buttonCenterOffset by remember { mutableStateOf(Offset.Zero) }

    // The padding comes before the clip, so the rounded corners and the later background sit
    // inside the 4dp margin. Buttons without text are kept square.
    val buttonModifier = modifier
            .height(48.dp)
            .padding(4.dp)
            .addIf(item.text == null) { aspectRatio(1f) }
            .clip(RoundedCornerShape(4.dp))
    // The click is gated by item.enabled only. The enabled parameter affects nothing but the popup
    // branch.
    val clickModifier = buttonModifier
            .clickable(enabled = item.enabled) {
                // Items with options open the popup instead of being clicked directly
                if (!options.isNullOrEmpty() && enabled && !toggled) {
                    // The popup opens only when options is non-empty, enabled is true and the
                    // button is not toggled.
                    popupState.value = true
                } else {
                    // Reached when there are no options, when enabled is false, or when the button
                    // is toggled. A toggled button with options therefore calls onItemClick
                    // directly.
                    onItemClick(item)
                }
            }
            .testTag(tag = TestTags.QuickPanel.button(item.javaClass.simpleName))

    val positionModifier = clickModifier.onGloballyPositioned {
        // Horizontal center of the button in root coordinates
        val position = it.localToRoot(Offset.Zero)
        // width / 2 is integer division and y is always 0. For example, x=100 and width=41 give an
        // offset of (120, 0).
        buttonCenterOffset = Offset(position.x + it.size.width / 2, 0f)
    }

    // This check uses item.toggled as it is, so a button whose item.toggled is true still gets the
    // background even if the first overload cleared the toggled argument.
    val contentModifier = positionModifier
            .addIf(toggled || item.toggled) { background(colorResource(PaletteR.color.toggled_background)) }
            .addIf(item.text != null) { padding(horizontal = 8.dp) }

    Row(
            modifier = contentModifier,
            verticalAlignment = Alignment.CenterVertically,
    ) {

        // The color is Unspecified while the item is enabled, so resource icons keep their own
        // colors. Otherwise it is the dialog content color.
        icon(
                if (item.enabled) Color.Unspecified else MaterialTheme.colors.getDialogContentColor()
        )

        trailing()

        // The popup is composed inside the Row only while the state is set. Both the button center
        // and the caller's offset are packed into Longs before they are passed.
        if (popupState.value && !options.isNullOrEmpty()) {
            QuickPanelPopup(
                    item,
                    elevation,
                    buttonCenterOffset.packed(),
                    offset.packed(),
                    {
                        // The dismiss callback resets the state, so the next tap can open the
                        // popup again.
                        popupState.value = false
                    },
                    options,
                    onItemClick
            )
        }
    }

}

/**
 * Reports the item together with a root-space rectangle just below the button. This happens either
 * on a click or when a matching event arrives.
 */
@Composable
fun RibbonButton(
        modifier: Modifier = Modifier,
        item: QuickPanelButton,
        icon: (@Composable ((Color) -> Unit))? = null,
        event: RibbonFragmentEvent?,
        onClickWithCoordinates: (QuickPanelItem, Rect) -> Unit = { _, _ -> },
) {

    // A remembered state, so the area set by the layout callback survives recomposition and
    // restarts the effect below. Rect.Zero stands for "not yet laid out".
    var rect by remember { mutableStateOf(Rect.Zero) }

    // The effect is keyed on both rect and event. A new event, or a change in layout, runs the
    // check again.
    LaunchedEffect(rect, event) {
        // Skips the check until the first layout has replaced the Rect.Zero placeholder.
        if (rect != Rect.Zero) {
            // Only RibbonFragment items can match, and only when the event's buttonKey equals the
            // item's buttonKey.
            if (event != null && item is RibbonFragment && event.buttonKey == item.buttonKey) {
                onClickWithCoordinates(item, rect)
            }
        }
    }

    // No options are passed, so the popup branch never opens. Every enabled click goes to
    // onClickWithCoordinates with the last measured rect.
    QuickPanelButtonView(
            modifier = modifier.onGloballyPositioned { coordinates ->
                // Area just below the button
                val position = coordinates.positionInRoot()
                val size = coordinates.size.toSize()
                // For example, position (10, 50) and size 40x48 give a rect whose top-left is (10,
                // 98) and whose size is 40x48.
                rect = Rect(position.copy(y = position.y + size.height), size)
            },
            icon = { color ->
                icon?.invoke(color) ?: item.icon.run {
                    // This fallback runs only when no icon lambda was supplied. Unlike the first
                    // overload, String icons here are tinted with the given color and Char icons
                    // use the primary color.
                    when (this) {
                        is String -> Icon(
                                imageVector = ImageVector.vectorResource(res().getIcon(item.icon as String)), contentDescription = null, tint = color
                        )

                        is Int -> Icon(imageVector = ImageVector.vectorResource(this), contentDescription = null, tint = color)
                        is Char -> Text(text = this.toString(), color = MaterialTheme.colors.primary, style = MaterialTheme.typography.body1)
                        else -> {}
                    }
                }
            },
            trailing = {
                val content = item.text?.text.let {
                    // Resolves a string resource id, a plural resource with its count, or a plain
                    // String. Any other value, or a missing text, leaves content null and no label
                    // is drawn.
                    when (it) {
                        is Int -> stringResource(it)
                        is QuickPanelText.Plurals -> pluralStringResource(it.text, it.count, it.count)
                        is String -> it
                        else -> null
                    }
                }
                val fontWidth = when (item) {
                    is QuickPanelButton.Font -> dimensionResource(id = R.dimen.toolbar_font_width)
                    is QuickPanelButton.FontSize -> dimensionResource(id = R.dimen.toolbar_font_size_width)
                    else -> 0.dp
                }
                if (content != null) {
                    // Font and FontSize labels get a fixed width from dimensions, and longer names
                    // are cut off with an ellipsis on one line. Other labels are sized to their
                    // content. The label's alpha follows item.enabled.
                    Text(
                            text = content,
                            modifier = Modifier
                                    .padding(start = 8.dp)
                                    .addIf(fontWidth != 0.dp) { width(fontWidth) }
                                    .enabledAlpha(item.enabled),
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                    )
                }
            },
            item = item,
            onItemClick = { onClickWithCoordinates(item, rect) }
    )
}

/** The popup takes offsets packed as x in the upper and y in the lower 32 bits. */
private fun Offset.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
