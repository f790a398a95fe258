/*
 * Shows slide thumbnails in a scrollable grid of fixed columns, each cell holding a bitmap and an
 * optional caption below it. The column count comes from the current orientation and whether the
 * device is a tablet. A selected item is framed with the theme's primary colour. A tap reports the
 * item's key to onClick. Items are keyed by that key, so the grid keeps their identity when the
 * list changes.
 */
package lib.editors.gslides.ui.views.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gslides.mvp.models.slides.SlideGridItem
import lib.toolkit.base.managers.utils.UiUtils

@Composable
fun SlideLazyVerticalGrid(
    modifier: Modifier = Modifier,
    items: List<SlideGridItem>,
    onClick: (itemIndex: Int) -> Unit,
) {
    val config = LocalConfiguration.current
    val isTablet = UiUtils.isTablet(LocalContext.current)
    // Phones in landscape get more columns
    val columnCount = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && !isTablet) {
        // A phone in landscape gets 4 columns; any other case, including a tablet in either
        // orientation, gets 2.
        4
    } else {
        2
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = columnCount),
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Lazy grids throw on duplicate keys, so each item's key must be unique within the list.
        items(
            items,
            key = { it.key }
        ) { item ->
            Column {
                val modifierSelected =
                    if (item.selected)
                        // This is chained last, after the clip and background, so the 2dp border
                        // draws over the thumbnail.
                        Modifier.border(2.dp, MaterialTheme.colors.primary, RectangleShape)
                    else
                        Modifier
                // The aspect ratio sets the height from the column width, so a 160dp column with
                // ratio 1.6 is 100dp tall; FillBounds stretches the bitmap to that box.
                Image(
                    modifier = Modifier
                        .aspectRatio(item.ratio)
                        .shadow(elevation = 2.dp, shape = RectangleShape, clip = true)
                        .background(Color.White)
                        .clickable { onClick(item.key) }
                        .then(modifierSelected),
                    bitmap = item.bitmap.asImageBitmap(),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = item.title,
                )
                // With a null title there is no caption, and the image has no content description.
                item.title?.also {
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 4.dp),
                        text = it,
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Both previews use a tablet device profile; the second one turns on night mode.
 */
@Preview(
    name = "Light Mode",
    showBackground = true,
    device = Devices.TABLET,
)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    device = Devices.TABLET,
)
@Composable
private fun Preview() {
    SlidesTheme {
    }
}
