/*
 * Shows a grid of table style thumbnails and hands the focused table's current style to each cell
 * so subclasses can draw it and mark the selected one. onViewCreated takes a one-time snapshot of
 * the style image list stored under key 2 in StyleImagesSubject. ComposeContent turns those images
 * into bitmaps on a background dispatcher, then lays them out four per row below a full-width
 * StyleOptions header. imageObjects is lateinit and set only in onViewCreated, so ComposeContent's
 * effect must run after that call.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import lib.editors.base.data.StyleImage
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.utils.testing.TestTags
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

abstract class TableStyleFragment(
    title: Int? = null,
) : BaseComposePropertyFragment(title) {

    companion object {
        val TAG: String = TableStyleFragment::class.java.simpleName

        /**
         * Column count of the grid, also used as the header's span so the header fills a whole
         * row.
         */
        private const val GRID_COLUMN = 4
    }

    protected val onFocusSubject: OnFocusSubject by inject()

    /**
     * Empty array when StyleImagesSubject has no current value or no entry at key 2.
     */
    protected lateinit var imageObjects: Array<StyleImage>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads only the value present at this moment; later emissions of the subject are not
        // picked up.
        imageObjects = get<StyleImagesSubject>()
            .current?.get(2) ?: emptyArray()
    }

    /**
     * styleNumber is the cell's position in imageObjects, so the first grid cell gets 1.
     */
    @Composable
    abstract fun StyleItem(
        bitmap: Bitmap,
        styleNumber: Int,
        selectedStyle: String?,
        modifier: Modifier
    )

    @Composable
    override fun ComposeContent() {
        val tableProp = onFocusSubject.tableState.collectAsState().value
        // Falls back to an empty string when no table is focused.
        val style = tableProp?.style ?: ""

        val coroutineScope = rememberCoroutineScope()
        // Starts empty so only the header shows until conversion finishes; assigning a new list
        // recomposes the grid. Each entry sits at the same index as its StyleImage, null where
        // that image had no pixel data.
        var images by remember { mutableStateOf<List<Bitmap?>>(listOf()) }

        // Keyed on Unit, so conversion runs once per entry into composition and not again when the
        // style changes.
        LaunchedEffect(Unit) {
            coroutineScope.launch(Dispatchers.Default) {
                // Each image is converted in its own async job; awaitAll returns results in input
                // order, keeping indexes aligned with imageObjects.
                images = imageObjects.map { img ->
                    async {
                        val bitmap = img.image?.let {
                            // Android's createBitmap throws if the pixel array holds fewer than
                            // width × height values.
                            Bitmap.createBitmap(it.pixels, it.width, it.height, Bitmap.Config.ARGB_8888)
                        }
                        bitmap
                    }
                }.awaitAll()
            }
        }

        val selectedStyle = style
        AppScaffold {
            LazyVerticalGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                columns = GridCells.Fixed(GRID_COLUMN),
                contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Full-width header; the default StyleOptions draws nothing.
                item(span = { GridItemSpan(GRID_COLUMN) }) {
                    StyleOptions()
                }
                // The first style image is not shown in the grid
                itemsIndexed(
                    items = images.drop(1),
                    key = { index, _ -> index }
                ) { index, bitmap ->
                    bitmap?.let {
                        // index counts from the second image, so styleNumber is index + 1.
                        // A null bitmap leaves no cell but still uses up its index.
                        StyleItem(
                            it,
                            index + 1,
                            selectedStyle,
                            Modifier.testTag(
                                TestTags.Tables.style(index)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Hook for a header above the grid; subclasses override it to add controls.
     */
    @Composable
    protected open fun StyleOptions() {

    }
}
