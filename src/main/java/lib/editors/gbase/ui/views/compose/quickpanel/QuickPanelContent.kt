/*
 * Renders the editor's quick panel: a 48dp bar with a ShowIcon on top and a row of buttons below
 * it. Items that are RightPanelButton go to a fixed right group behind a divider, and all other
 * items go to a horizontally scrolling left group inside QuickPanelOverscrollRow. After each
 * layout the row records its own root position and height, and the offset derived from them is
 * passed, with a 4dp elevation, to each left-group button. Clicks from both groups go to the same
 * onClick callback.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

import android.content.res.Configuration
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.ui.ShowIcon
import lib.editors.gbase.ui.views.compose.EditorsIcons
import lib.editors.gbase.ui.views.compose.icons.DrawBrushIcon
import lib.editors.gbase.ui.views.compose.quickpanel.component.QuickPanelButtonView
import lib.editors.gbase.ui.views.compose.quickpanel.component.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.component.QuickPanelOverscrollRow

/**
 * Count of non-divider items above which, in portrait, the row switches from fixed 16dp spacing to
 * filling the width.
 */
private const val arrangementThresholdCount = 5

@Composable
fun QuickPanelContent(
    modifier: Modifier = Modifier,
    items: List<QuickPanelItem>,
    useCustomKeyboard: Boolean,
    onClick: (QuickPanelItem) -> Unit
) {
    // Written by onGloballyPositioned below, so this stays Zero until the first layout pass has
    // run.
    var layoutPosition by remember { mutableStateOf(Offset.Zero) }
    var layoutHeight by remember { mutableStateOf(0f) }
    // Point one row-height above the row's top-left corner in root coordinates; for example, a row
    // at y=600 with height 120 gives y=480. derivedStateOf recomputes it only when either source
    // state changes.
    val offset by remember {
        derivedStateOf {
            Offset(layoutPosition.x, layoutPosition.y - layoutHeight)
        }
    }

    // Tint for the underline icons: white in a dark theme, dark gray otherwise.
    val newColor = if (isSystemInDarkTheme()) Color.White else Color(AndroidColor.parseColor("#444444"))
    // 4dp converted to pixels for the current density, for example 11px at density 2.75, and
    // passed to the buttons as elevation.
    val padding = with(LocalDensity.current) { 4.dp.toPx() }
    // In portrait with many items the row fills the width instead of using fixed spacing
    val outline = LocalConfiguration.current.orientation != Configuration.ORIENTATION_PORTRAIT ||
            items.count { it !is QuickPanelDivider } <= arrangementThresholdCount
    val scrollState = rememberScrollState()
    // Keyed on items, so every new item list scrolls the left group back to its start.
    LaunchedEffect(items) {
        scrollState.animateScrollTo(0)
    }
    Column(
        modifier = modifier
            .height(48.dp)
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShowIcon()
        // weight(1f, false) lets the row take the height left under ShowIcon without being forced
        // to fill it.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .addIf(!outline) { fillMaxWidth() }
                .weight(1f, false)
                .height(IntrinsicSize.Min)
                .padding(horizontal = 4.dp)
                .onGloballyPositioned { coordinates ->
                    layoutPosition = coordinates.localToRoot(Offset.Zero)
                    layoutHeight = coordinates.size.height.toFloat()
                },
            horizontalArrangement = if (outline) Arrangement.spacedBy(16.dp) else Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // partition puts the matching items in the first list, so every RightPanelButton lands
            // in rightButtons and keeps its relative order.
            val (rightButtons, leftButtons) = items.partition { it is RightPanelButton }
            // The when branches are checked in order, so a QuickPanelColoredButton gets its color
            // icon even if it would also match QuickPanelButton. DrawBrush composes its own tinted
            // icon and returns null, so no extra Image is added. weight(1f, false) lets this group
            // shrink so the right buttons stay visible.
            QuickPanelOverscrollRow(
                scrollState = scrollState,
                content = {
                    leftButtons.forEach { item ->
                        when (item) {
                            is RightPanelButton -> {}
                            is QuickPanelColoredButton -> QuickPanelButtonView(
                                item = item,
                                offset = offset,
                                elevation = padding,
                                onItemClick = onClick,
                                icon = {
                                    val icon = when (item) {
                                        is QuickPanelColoredButton.HighlightColor ->
                                            EditorsIcons.highlightColorUnderline(newColor, item.color)
                                        is QuickPanelColoredButton.TextColor ->
                                            EditorsIcons.fontColorUnderline(newColor, item.color)
                                        is QuickPanelColoredButton.FillColor ->
                                            EditorsIcons.fillColorUnderline(newColor, item.color)
                                        is QuickPanelColoredButton.DrawBrush -> { DrawBrushIcon(colorTint = item.color); null }
                                        else -> null
                                    }
                                    icon?.let { Image(it, contentDescription = null) }
                                }
                            )
                            is QuickPanelButton -> QuickPanelButtonView(
                                item = item,
                                offset = offset,
                                elevation = padding,
                                onItemClick = onClick
                            )
                            is QuickPanelDivider -> QuickPanelDivider()
                        }
                    }
                },
                horizontalArrangement = if (outline) Arrangement.spacedBy(16.dp) else Arrangement.SpaceBetween,
                modifier = Modifier.weight(1f, false)
            )
            // The divider and the right group appear only when at least one right-side item
            // exists.
            if (rightButtons.isNotEmpty()) {
                QuickPanelDivider()
                rightButtons.forEach {
                    // Keyboard is rebuilt from useCustomKeyboard, so the button shows the current
                    // flag rather than the value stored in the item. Right buttons get no offset
                    // or elevation.
                    when (it) {
                        is RightPanelButton.Keyboard -> QuickPanelButtonView(
                            item = RightPanelButton.Keyboard(useCustomKeyboard),
                            onItemClick = onClick
                        )

                        is QuickPanelButton -> QuickPanelButtonView(
                            item = it,
                            onItemClick = onClick
                        )
                    }
                }
            }
        }
    }
}
