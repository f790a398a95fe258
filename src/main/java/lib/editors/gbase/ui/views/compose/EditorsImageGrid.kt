/*
 * Shows a scrollable grid of bitmap thumbnails with optional captions, in a fixed number of
 * columns set by screen orientation and device type. The item whose key equals selected gets a
 * border in the theme's primary colour, and a tap reports that item's key through onClick. The
 * grid joins nested scrolling with an enclosing View-based scroll parent.
 */
package lib.editors.gbase.ui.views.compose

import android.content.res.Configuration
import android.graphics.Bitmap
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import lib.editors.gbase.compose.SlidesTheme
import app.util.DeviceUtils

/**
 * The caller owns the selection: the grid only compares each key with selected and reports taps. A
 * new selection shows only once the caller passes the new value back. Keys must be unique within
 * items, because lazy grids require unique keys.
 */
@Composable
internal fun EditorsImageGrid(
    modifier: Modifier = Modifier,
    items:List<ImageGridItem>,
    selected:Int,
    ratio:Float = 1f,
    portraitCount: Int = defaultGridCountPortrait,
    landscapeCount: Int = defaultGridCountLandscape,
    onClick:(Int)->Unit
){
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Tablets keep the portrait column count in landscape
    val numColumns = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        if (DeviceUtils.isTablet(context)) portraitCount  else landscapeCount
    } else {
        portraitCount
    }
    LazyVerticalGrid(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        columns = GridCells.Fixed(numColumns),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        contentPadding =  PaddingValues(24.dp),
    ){
        // Keying by item.key keeps each cell's state tied to its item when the list is reordered
        // or changed.
        items(items, key = ImageGridItem::key){ item ->
            Column {
                // Modifier order matters here. The shadow comes before the white background, so
                // the background is drawn inside the shadowed shape, and the border is added last
                // and only for the selected key. ratio is width over height, and Crop fills that
                // box.
                Image(item.bitmap.asImageBitmap(),item.title,modifier = Modifier
                    .aspectRatio(ratio)
                    .shadow(2.dp)
                    .background(Color.White)
                    .clickable { onClick(item.key) }
                    .then(if (item.key == selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary) else Modifier),
                    contentScale = ContentScale.Crop
                )
                val title = item.title
                // A null title leaves out the caption, and the image then has no content
                // description either.
                if(title != null)
                Text(title,
                    Modifier.align(Alignment.CenterHorizontally).padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
/**
 * These apply only when the caller passes no column counts.
 */
private const val defaultGridCountPortrait = 2
private const val defaultGridCountLandscape = 4
@Preview
@Composable
private fun Preview(){
    SlidesTheme {
        // One blank 100 by 100 bitmap is shared by all five preview items.
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        EditorsImageGrid(
            items = listOf(
                ImageGridItem(key = 0, title = "数据", bitmap = bitmap),
                ImageGridItem(key = 1, title = "数据", bitmap = bitmap),
                ImageGridItem(key = 2, title = "数据", bitmap = bitmap),
                ImageGridItem(key = 3, title = "数据", bitmap = bitmap),
                ImageGridItem(key = 4, title = "数据", bitmap = bitmap),
            ),
            selected = 0,
            onClick = {}
        )
    }
}
