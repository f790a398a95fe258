/*
 * Shows a 10-column grid of hex color swatches between optional top and bottom slots and a title,
 * and reports a chosen color to the caller as an ARGB Int. EditorsSimpleColorPalette reads the
 * swatches from a string array stored column by column and renders each one as a ColorCellItem.
 * Clicks on ordinary cells go straight to onClick, while the final cell hands onClick to
 * ColorPickerUtils.createColorPicker. fullWidthLayout lets the slot content extend into the grid's
 * side padding.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.managers.utils.ColorPickerUtils
import app.orientation.addIf
import theme.borderColor
import theme.iconTint
import app.ui.stepperTitle

@Composable
fun EditorsSimpleColorPalette(
    modifier: Modifier = Modifier,
    title: Int = R.string.settings_color,
    colors: Array<String>,
    currentColor: Int? = null,
    topContent: @Composable (ColumnScope.() -> Unit) = {},
    bottomContent: @Composable (ColumnScope.() -> Unit) = {},
    onClick: ((color: Int) -> Unit)
) {
    val size = colors.size
    val context = LocalContext.current
    // The interop nested-scroll connection lets this grid share scrolling with an enclosing
    // View-based scrolling parent.
    LazyVerticalGrid(
        columns = GridCells.Fixed(10),
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Full-span items keep the top slot, the title and the bottom slot on their own rows
        // outside the 10 swatch columns.
        item(span = { GridItemSpan(10) }) {
            Column(modifier = Modifier.fullWidthLayout()) {
                topContent()
            }
        }
        item(span = { GridItemSpan(10) }) {
            stepperTitle(title, 0.dp)
        }
        // The index math assumes 60 entries in 10 runs of 6, one run per grid column. Cell index
        // 12 (row 1, column 2) reads 12*6 % 60 + 12/10 = 12 + 1 = 13, which is 6*2 + 1.
        items(colors.size) { index ->
            val isLast = index == colors.size - 1
            // Colors are listed column by column; transpose them into the 10-column grid
            val color = android.graphics.Color.parseColor("#" + colors[index * 6 % 60 + index / 10])
            // The last cell is passed as enabled, so it draws the add icon on the surface color
            // instead of its own swatch. The selected check is false whenever currentColor is
            // null.
            ColorCellItem(
                color = color,
                selected = currentColor?.let { color == currentColor } ?: false,
                enabled = isLast,
                onClick = { if (isLast) ColorPickerUtils.createColorPicker(context, onClick) else onClick(color) }
            )
        }
        item(span = { GridItemSpan(10) }) {
            Column(modifier = Modifier.fullWidthLayout()) {
                bottomContent()
            }
        }
    }
}

/**
 * Draws one square swatch. When selected, a full-size primary-colored box sits behind a 90% inner
 * box, so only a thin ring of primary shows around the swatch.
 */
@Composable
private fun ColorCellItem(
    color: Int?,
    selected: Boolean = false,
    enabled: Boolean = false,
    onClick: (() -> Unit)
) {
    val shape = RoundedCornerShape(2.dp)
    Box(
        modifier = Modifier
            .clip(shape)
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            Box(
                modifier = Modifier
                    .clip(shape)
                    .fillMaxSize()
                    .background(MaterialTheme.colors.primary)
            )
        }
        Box(
            modifier = Modifier
                .clip(shape)
                .fillMaxSize(0.9f)
                .border(1.dp, MaterialTheme.colors.borderColor, shape)
                .clickable(onClick = onClick)
                .addIf(!enabled) {
                    if (color != null) {
                        background(Color(color))
                    } else {
                        // When no color is given, the fill is an opaque color with random RGB
                        // channels, chosen again on each recomposition.
                        background(Color(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256), 255))
                    }
                }
                .addIf(enabled) { background(MaterialTheme.colors.surface) },
            contentAlignment = Alignment.Center
        ) {
            if (enabled) {
                Icon(
                    painter = painterResource(res().getIcon("ic_edit_add")),
                    contentDescription = null,
                    tint = MaterialTheme.colors.iconTint
                )
            }
        }
    }
}

// Lets the item stretch across the grid's horizontal content padding
internal fun Modifier.fullWidthLayout(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(maxWidth = constraints.maxWidth + 32.dp.roundToPx()))
    // The item reports the placeable's own measured width, which can be up to 32dp wider than the
    // grid gave it. The extra 32dp matches the 16dp start and 16dp end content padding, so the two
    // values must change together.
    with(placeable) {
        layout(width, height) {
            place(0, 0)
        }
    }
}

/**
 * The preview uses 60 identical entries, which matches the 60-entry column layout the index math
 * expects.
 */
@Composable
@Preview
private fun Preview() = PreviewScope {
    EditorsSimpleColorPalette(
        colors = Array(60) { "406FF7" },
        onClick = { }
    )
}
