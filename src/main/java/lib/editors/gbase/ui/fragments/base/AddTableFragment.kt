/*
 * Shows the document's table styles as preview images and inserts a table in the tapped style. The
 * styles are read from StyleImagesSubject and their pixel arrays are turned into bitmaps off the
 * main thread. The grid fills in once that finishes. A tap opens AddTableSizeDialog, whose columns
 * and rows go out with the style name in an insert-table event, after which the fragment closes
 * its host.
 */
package lib.editors.gbase.ui.fragments.base

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import lib.editors.base.data.InsertTable
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.ui.dialogs.AddTableSizeDialog
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.android.ext.android.inject

/**
 * Grid of the document's table styles; a tap asks for the size and inserts the table.
 */
class AddTableFragment(title: Int? = null) : BaseComposePropertyFragment(title) {

    /**
     * Provided by Koin on first use.
     */
    private val styleImagesSubject: StyleImagesSubject by inject()

    @Composable
    override fun ComposeContent() {
        // Starts empty, so the grid shows nothing until the bitmaps are ready.
        val state = remember { mutableStateOf(listOf<Bitmap?>()) }
        // Table styles are stored under key 2 of the style images.
        val styleTables = remember { styleImagesSubject.current?.get(2).orEmpty() }
        // Keyed on Unit, so decoding runs once while this content stays in composition;
        // styleTables is likewise read once, and later emissions of the subject are not picked up
        // here.
        LaunchedEffect(Unit) {
            state.value = withContext(Dispatchers.IO) {
                styleTables.map {
                    // Each style is decoded in its own async block on the IO dispatcher, and
                    // awaitAll keeps the input order. A style without an image yields null so that
                    // list indexes keep matching styleTables.
                    async { it.image?.run { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888) } }
                }.awaitAll()
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(GRID_COLUMN),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null bitmap draws an empty cell, but index still points at the same entry of
            // styleTables that the click passes on.
            itemsIndexed(state.value) { index, bmp ->
                bmp?.let { bitmap ->
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { showSizeDialog(styleTables[index]) }
                            .size(
                                width = dimensionResource(id = R.dimen.style_tables_width),
                                height = dimensionResource(id = R.dimen.style_tables_height)
                            )
                    )
                }
            }
        }
    }

    private fun showSizeDialog(image: StyleImage?) {
        // A style without an image sends an empty name.
        AddTableSizeDialog.newInstance { columns: Int, rows: Int ->
            editor.sendEvent(
                InternalEvent.ObjectEvent(
                    Events.KTEventTypeInsertTable.value,
                    InsertTable(image?.name ?: "", columns, rows)
                )
            )
            // The host is closed only from the size dialog's callback, so cancelling that dialog
            // leaves this grid open.
            dismiss()
        }.show(parentFragmentManager, AddTableSizeDialog.TAG)
    }

    companion object {
        private const val GRID_COLUMN = 4

        /** Without a toolbar the title is null. */
        fun newInstance(showToolbar: Boolean = false): AddTableFragment =
            AddTableFragment(if (showToolbar) R.string.settings_add_table_title else null)
    }
}
