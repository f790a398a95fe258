/*
 * Renders the editor ribbon as a horizontal pager with one page per tab, each page a row of undo
 * and redo buttons, a divider, then that tab's quick-panel items. EditorsRibbonView reads the
 * undo/redo state and listens to ribbon fragment events, moving the pager to the tab whose key
 * matches an event. ItemsContent lays out a page and turns on horizontal scrolling once its
 * content is wider than the space it gets. Clicks go through a callback that passes on the item
 * and its bounds, then clears the shared subject. Colored buttons draw an icon whose colors depend
 * on the enabled state and the system theme.
 */
package lib.editors.gbase.ui.views.compose.ribbon

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import kotlinx.coroutines.flow.map
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.rx.RibbonFragmentEvent
import lib.editors.gbase.rx.RibbonFragmentSubject
import lib.editors.gbase.ui.views.compose.EditorsIcons
import lib.editors.gbase.ui.views.compose.icons.DrawBrushIcon
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.component.QuickPanelButtonView
import lib.editors.gbase.ui.views.compose.quickpanel.component.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.component.RibbonButton
import org.koin.compose.koinInject
import theme.getDialogContentColor

/**
 * The draw brush has its own icon tinted with the underline color, while the other listed kinds
 * map to an image vector.
 */
@Composable
private fun ColoredButtonIcon(button: QuickPanelColoredButton, color: Color, underlineColor: Color) {
    when (button) {
        is QuickPanelColoredButton.DrawBrush -> DrawBrushIcon(colorTint = underlineColor)
        else -> {
            // A colored button kind not listed below hits the bare return, which leaves the
            // composable before Image, so nothing is drawn for it.
            val imageVector = when (button) {
                is QuickPanelColoredButton.HighlightColor -> EditorsIcons.highlightColorUnderline(color, underlineColor)
                is QuickPanelColoredButton.TextColor -> EditorsIcons.fontColorUnderline(
                    color, underlineColor
                )

                // exceptions Cell background and Slide background don't have their own icons
                is QuickPanelColoredButton.FillColor,
                is QuickPanelColoredButton.SlideBackground,
                is QuickPanelColoredButton.CellBackground -> EditorsIcons.fillColorUnderline(color, underlineColor)

                is QuickPanelColoredButton.AcceptChanges -> EditorsIcons.acceptChanges(color)
                is QuickPanelColoredButton.DeclineChanges -> EditorsIcons.declineChanges(color)
                else -> return
            }
            Image(imageVector = imageVector, contentDescription = null)
        }
    }
}


@Composable
fun EditorsRibbonView(
    pagerState: PagerState, tabs: List<RibbonTab>, onClick: (QuickPanelItem, Rect) -> Unit
) {
    val baseEventComponent = koinInject<BaseEventComponent>()
    val undoState by baseEventComponent.undoState.collectAsState()
    val ribbonFragmentSubject = koinInject<RibbonFragmentSubject>()
    // Keying the effect on tabs restarts collection whenever the list changes, so the index found
    // below always refers to the current list.
    LaunchedEffect(tabs) {
        ribbonFragmentSubject.subject
            .map { event -> event?.ribbonTabKey }
            .collect { tab ->
                val page = tabs.indexOfFirst { it.key === tab }
                // Keys are compared by identity (===). A null event or an unknown key gives -1 and
                // leaves the pager where it is; a key held by the third tab gives page 2.
                if (page != -1) pagerState.animateScrollToPage(page)
            }
    }
    // Each page i reads tabs[i], and undoState.first and undoState.second are passed on as the
    // undo and redo flags.
    HorizontalPager(
        state = pagerState, modifier = Modifier
            .testTag("ribbon_content")
            .height(48.dp)
    ) { i ->
        ItemsContent(undoState.first, undoState.second, tabs[i].items, onClick)
    }
}

@Composable
private fun ItemsContent(
    canUndo: Boolean,
    canRedo: Boolean,
    items: List<QuickPanelItem>,
    onClick: (QuickPanelItem, Rect) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Because remember is keyed on orientation, the flag goes back to false on rotation and is
    // measured again; otherwise, once set, it stays true.
    var widthOutOfBounds by remember(configuration.orientation) { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    val ribbonFragmentSubject = koinInject<RibbonFragmentSubject>()

    // Null is the value until the subject first emits, so RibbonButton can receive a null event.
    val event by ribbonFragmentSubject.subject.collectAsState(null)

    // Clearing the subject after forwarding resets the event that every RibbonButton on the page
    // observes.
    val buttonClickCallback = { item: QuickPanelItem, rect: Rect ->
        onClick(item, rect)
        ribbonFragmentSubject.clear()
    }

    Row(
        modifier = Modifier
            .fillMaxHeight()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)

                // the row becomes scrollable once its content is wider than the measured width
                if (measurable.maxIntrinsicWidth(constraints.maxHeight) > placeable.width) {
                    // If the content needs 600 px but is given only 400 px, the flag is set here
                    // and the next composition adds horizontalScroll.
                    widthOutOfBounds = true
                }

                // The row keeps its measured size and places its content at the origin, so this
                // modifier only detects overflow and never changes the layout.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .addIf(widthOutOfBounds) {
                horizontalScroll(scrollState)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Undo and redo report Rect.Zero as their bounds and call onClick directly, so, unlike
        // buttonClickCallback, they don't clear the subject.
        QuickPanelButtonView(item = QuickPanelButton.Undo(canUndo), enabled = false, onItemClick = { onClick(it, Rect.Zero) })
        QuickPanelButtonView(item = QuickPanelButton.Redo(canRedo), enabled = false, onItemClick = { onClick(it, Rect.Zero) })
        QuickPanelDivider()
        for (item in items) {
            when {
                // The divider is matched by equality with QuickPanelDivider, and an item that is
                // neither a divider nor a button is skipped.
                item == QuickPanelDivider -> QuickPanelDivider()
                item is QuickPanelColoredButton -> {
                    val disabledColor = MaterialTheme.colors.getDialogContentColor()

                    // A disabled colored button uses the dialog content color for both the
                    // underline and the primary color.
                    val underlineColor = if (item.enabled) item.color else disabledColor
                    val primaryColor = resolvePrimaryColor(item.enabled, disabledColor)

                    RibbonButton(
                        item = item,
                        icon = { ColoredButtonIcon(item, primaryColor, underlineColor) },
                        event = event,
                        onClickWithCoordinates = buttonClickCallback
                    )
                }
                item is QuickPanelButton -> {
                    RibbonButton(
                        item = item,
                        event = event,
                        onClickWithCoordinates = buttonClickCallback,
                    )
                }
            }
        }
    }
}

@Composable
private fun resolvePrimaryColor(enabled: Boolean, disabledColor: Color): Color {
    val isDarkTheme = isSystemInDarkTheme()
    // When enabled, the primary color is white in dark theme and a fixed gray parsed from hex in
    // light theme; when disabled, it is the given color whatever the theme.
    return if (enabled) {
        if (isDarkTheme) {
            Color.White
        } else {
            Color(android.graphics.Color.parseColor("#444444"))
        }
    } else disabledColor
}
