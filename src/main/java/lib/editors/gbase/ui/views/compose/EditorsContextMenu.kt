/*
 * Draws a floating context menu for the editor, anchored to a rectangle on screen, that has two
 * states: a horizontal row of actions, and an expanded vertical column that holds the actions that
 * did not fit in the row. EditorsContextMenuLayout keeps a shared expand state that RowContextMenu
 * sets through its More button and ColumnContextMenu clears through its collapse button. Inside a
 * SubcomposeLayout it measures the row first, works out its position from the anchor bounds, the
 * alignment and the padding, and places the row. When the state is expanded, it measures the
 * column and places the column instead of the row. The expand state is reset when the item list
 * changes, or 150 ms after the menu is hidden.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.delay
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gbase.rx.ContextMenuAlignment
import lib.editors.gbase.utils.testing.TestTags
import resources.R
import theme.DialogContainer

/**
 * Vertical list of the overflow items, with a collapse button at the top that calls onCollapse.
 * IntrinsicSize.Max sizes the column to its widest child, and each child then fills that width, so
 * the click areas line up.
 */
@Composable
private fun ColumnContextMenu(
    modifier: Modifier = Modifier,
    items: List<EditorsContextMenuItem>,
    onCollapse: () -> Unit,
    onClick: (EditorsContextMenuItem) -> Unit,
) {
    Column(
        modifier =
            modifier
                .width(IntrinsicSize.Max),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onCollapse)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .testTag("ctx_menu_collapse"),
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_collapse),
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface,
            )
        }
        // Each item gets a test tag built from its class's simple name, so tests can find items of
        // different types by that tag.
        items.forEach { item ->
            ContextMenuItem(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable { onClick(item) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag(TestTags.ContextMenu.item(item::class.java.simpleName)),
                text = stringResource(item.title),
            )
        }
    }
}

/**
 * Single-line text cell that is shared by the row and the column; the caller's modifier carries
 * the click handler, padding and tag.
 */
@Composable
private fun ContextMenuItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.onSurface,
        maxLines = 1,
        style = MaterialTheme.typography.body1,
    )
}

/**
 * Full-screen host for the menu. The caller supplies bounds and topPadding in pixels, and
 * maxHeight, when it is given, replaces the screen-height limit when the code decides whether the
 * menu fits below the anchor.
 */
@Composable
internal fun EditorsContextMenuLayout(
    visible: Boolean,
    items: List<EditorsContextMenuItem>,
    bounds: IntRect,
    alignment: ContextMenuAlignment,
    topPadding: Int = 0,
    maxHeight: Int? = null,
    onClick: (EditorsContextMenuItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // Shared between the row's More button, which sets expanded and the row's visible count, and
    // the column's collapse button, which resets it.
    var expandState by remember {
        mutableStateOf(
            ContextMenuExpandState(),
        )
    }
    val shape = RoundedCornerShape(6.dp)
    val padding = 16.dp

    // Because LaunchedEffect is keyed on visible, showing the menu again within 150 ms cancels the
    // pending reset. The delay matches the 150 ms fade-out, so the menu keeps its shape while it
    // fades.
    LaunchedEffect(visible) {
        if (!visible) {
            delay(150)
            expandState =
                ContextMenuExpandState()
        }
    }
    // visibleCount is an index into items, so a new list makes any stored expansion invalid.
    LaunchedEffect(items) {
        expandState = ContextMenuExpandState()
    }

    // While the menu is hidden, no pointer input is installed, so this full-screen box does not
    // consume taps.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .then(
                    if (visible) {
                        // Tapping outside the menu dismisses it
                        Modifier.pointerInput(Unit) {
                            detectTapGestures(onTap = { onDismiss() })
                        }
                    } else {
                        Modifier
                    },
                ),
    ) {
        // The direction is read here, before it is overridden below, so that the RTL handling can
        // be done by hand.
        val layoutDirection = LocalLayoutDirection.current
        val isRtl = layoutDirection == LayoutDirection.Rtl

        // Forcing LTR makes placeRelative use absolute left-based coordinates; RTL placement is
        // then decided by isRtl in the code below, and is also passed to the row.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            SubcomposeLayout(
                modifier = Modifier.padding(top = with(LocalDensity.current) { topPadding.toDp() }),
            ) { constraints ->
                val paddingPx = padding.roundToPx()
                // If the slot emits no layout, the whole layout takes 0x0 and nothing is placed.
                val rowPlaceable =
                    subcompose(ContextMenuSlots.Row) {
                        AnimatedVisibility(
                            visible = visible,
                            enter = fadeIn(animationSpec = tween(150)),
                            exit = fadeOut(animationSpec = tween(150)),
                        ) {
                            RowContextMenu(
                                modifier =
                                    Modifier
                                        .padding(6.dp)
                                        .shadow(6.dp, shape)
                                        .clip(shape)
                                        .background(MaterialTheme.colors.surface)
                                        .testTag("ctx_menu_row"),
                                isRtl = isRtl,
                                items = items,
                                onExpand = { visibleCount ->
                                    expandState =
                                        ContextMenuExpandState(expanded = true, visibleCount = visibleCount)
                                },
                                onClick = onClick,
                            )
                        }
                    }.firstOrNull()?.measure(constraints)
                        ?: return@SubcomposeLayout layout(0, 0) { }

                // Example for Center: bounds 360..800 gives center x 580, and a row 400 px wide
                // gives an anchor of 380. For Start in RTL, the row's right edge lines up with
                // bounds.right.
                val rowAnchorX =
                    when (alignment) {
                        ContextMenuAlignment.Center -> bounds.center.x - rowPlaceable.width / 2
                        ContextMenuAlignment.Start ->
                            if (isRtl) bounds.right - rowPlaceable.width else bounds.left
                    }
                // Keeps the row at least paddingPx from both screen edges. The upper limit is
                // floored at paddingPx, so a row wider than the screen is pinned to the left
                // padding instead of giving an empty range.
                val unclampedRowX =
                    rowAnchorX.coerceIn(
                        paddingPx,
                        (constraints.maxWidth - rowPlaceable.width - paddingPx).coerceAtLeast(paddingPx),
                    )
                val rowX = unclampedRowX
                // The largest top y for the row. With maxHeight, it is maxHeight minus topPadding
                // minus the row height; without it, it is the screen height minus the row height
                // minus the padding.
                val maxBottom = maxHeight?.let { it - topPadding - rowPlaceable.height } ?: (constraints.maxHeight - rowPlaceable.height - paddingPx)
                // The row is placed above the anchor when it fits. Example with padding 42: top
                // 400 and height 150 give 208. With top 100, the result is -92, which is below the
                // padding, so the row goes below the anchor at bottom + 42 if that is at most
                // maxBottom, and otherwise at 84 (twice the padding).
                val rowY =
                    bounds.top
                        .minus(rowPlaceable.height)
                        .minus(paddingPx)
                        .let { if (it < paddingPx) bounds.bottom.plus(paddingPx).takeIf { it <= maxBottom } ?: paddingPx.times(2) else it }

                // When collapsed, only the row is placed, and the column slot is never
                // subcomposed.
                if (!expandState.expanded) {
                    return@SubcomposeLayout layout(constraints.maxWidth, constraints.maxHeight) {
                        rowPlaceable.placeRelative(rowX, rowY)
                    }
                }

                // The column shows only the items that the row could not show, by dropping the
                // first visibleCount items.
                val columnPlaceable =
                    subcompose(ContextMenuSlots.Column) {
                        AnimatedVisibility(
                            visible = visible,
                            enter = fadeIn(animationSpec = tween(150)),
                            exit = fadeOut(animationSpec = tween(150)),
                        ) {
                            ColumnContextMenu(
                                modifier =
                                    Modifier
                                        .padding(6.dp)
                                        .shadow(6.dp, shape)
                                        .clip(shape)
                                        .background(MaterialTheme.colors.surface)
                                        .testTag("ctx_menu_column"),
                                items = items.drop(expandState.visibleCount),
                                onCollapse = {
                                    expandState =
                                        ContextMenuExpandState()
                                },
                                onClick = onClick,
                            )
                        }
                    }.firstOrNull()?.measure(constraints)
                        ?: return@SubcomposeLayout layout(0, 0) { }

                // In LTR, the right edges of the column and the row line up. Example: row at 380,
                // 400 wide, with a column 300 wide gives 480. In RTL, the left edges line up.
                val columnX =
                    if (!isRtl) rowX + rowPlaceable.width - columnPlaceable.width else rowX
                val clampedColumnX =
                    columnX.coerceIn(paddingPx, maxOf(constraints.maxWidth - columnPlaceable.width - paddingPx, paddingPx))
                // If the column would run past maxBottom, it is moved up by the extra height it
                // has over the row, so its bottom meets the row's bottom, floored at paddingPx.
                // Example: rowY 542, row 150 and column 600 give 92.
                val columnY =
                    if (columnPlaceable.height + rowY > maxBottom) {
                        maxOf(rowY - (columnPlaceable.height - rowPlaceable.height), paddingPx)
                    } else {
                        rowY
                    }

                // When expanded, only the column is placed; the row is measured for positioning
                // but is not drawn.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    columnPlaceable.placeRelative(clampedColumnX, columnY)
                }
            }
        }
    }
}

@Composable
@Preview
private fun EditorsContextMenuPreview() {
    val items =
        listOf(
            EditorsContextMenuItem.Copy,
            EditorsContextMenuItem.Delete,
            EditorsContextMenuItem.Paste,
            EditorsContextMenuItem.Cut,
            EditorsContextMenuItem.Edit,
            EditorsContextMenuItem.InsertLink,
            EditorsContextMenuItem.AddComment,
        )

    DialogContainer {
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Anchor rectangle in pixels for the preview; the translucent red box drawn below
            // shows where it is.
            var bounds by remember { mutableStateOf(IntRect(360, 400, 800, 500)) }
            var isVisible by remember { mutableStateOf(true) }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // An empty button in the center toggles the visibility, to preview the fade
                // animations.
                Button(
                    content = { },
                    onClick = { isVisible = !isVisible },
                )
            }
            EditorsContextMenuLayout(
                visible = isVisible,
                items = items,
                bounds = bounds,
                alignment = ContextMenuAlignment.Start,
                onClick = {},
                onDismiss = { isVisible = false },
            )

            // Highlights the anchor bounds
            Box(
                modifier =
                    Modifier.drawBehind {
                        drawRect(
                            color = Color.Red,
                            topLeft = bounds.topLeft.toOffset(),
                            size = bounds.size.toSize(),
                            alpha = 0.3f,
                        )
                    },
            )
        }
    }
}

/**
 * The More button at the end of the row. In inspection mode (previews) it uses a bundled drawable
 * rather than looking up the icon through res().
 */
@Composable
private fun RowButtonMore(onClick: () -> Unit) {
    val isInspectionMode = LocalInspectionMode.current
    val iconRes =
        if (isInspectionMode) {
            R.drawable.ic_collapse
        } else {
            res().getIcon("ic_comment_context")
        }
    Box(
        modifier =
            Modifier
                .size(40.dp)
                .clickable(onClick = onClick)
                .testTag("ctx_menu_more"),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }
}

/**
 * A horizontal strip of items measured by ContextMenuMeasurePolicy, which is given the item count
 * and the direction and reports a count back through its callback. The More button passes that
 * count to onExpand, so the column can skip the items that the row already shows.
 */
@Composable
private fun RowContextMenu(
    modifier: Modifier = Modifier,
    isRtl: Boolean = false,
    items: List<EditorsContextMenuItem>,
    onExpand: (Int) -> Unit,
    onClick: (EditorsContextMenuItem) -> Unit,
) {
    // Updated by the measure policy with the number of items that fit
    var visibleCount = remember { 0 }
    // The callback writes into the local visibleCount, which the More button's lambda reads when
    // it is clicked.
    val measurePolicy = ContextMenuMeasurePolicy(items.size, isRtl) { visibleCount = it }

    // The children are the items in list order, followed by the More button as the last child;
    // IntrinsicSize.Max gives every child the height of the tallest one.
    Layout(
        modifier =
            modifier
                .height(IntrinsicSize.Max)
                .background(MaterialTheme.colors.surface),
        content = {
            items.forEach { item ->
                ContextMenuItem(
                    modifier =
                        Modifier
                            .clickable { onClick(item) }
                            .padding(horizontal = 8.dp, vertical = 12.dp)
                            .testTag(TestTags.ContextMenu.item(item::class.java.simpleName)),
                    text = stringResource(item.title),
                )
            }
            RowButtonMore(onClick = { onExpand(visibleCount) })
        },
        measurePolicy = measurePolicy,
    )
}
