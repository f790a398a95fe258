/*
 * Shows table style previews in a four-column grid and, once the user picks one and a size, sends
 * an insert-table event. The style list is read once from the Koin scope's StyleImagesSubject. Its
 * images are turned into bitmaps in parallel off the main thread and stored in Compose state,
 * which fills the grid. Each grid position maps back to the same position in the style list, so a
 * click passes the matching style to showSizeDialog. That method's dialog callback sends the event
 * and then emits on FragmentEvents.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.ui.AppScaffold
import lib.editors.base.data.InsertTable
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.ui.dialogs.AddTableSizeDialog
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.rx.FragmentEvents
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.getKoinScope

class SlideAddTableFragment : BaseEditorsComposeFragment() {

    companion object {
        val TAG: String = SlideAddTableFragment::class.java.simpleName

        fun newInstance(): SlideAddTableFragment {
            return SlideAddTableFragment()
        }

        /**
         * Does nothing when fm is null; otherwise places a new instance in the gslides
         * fragmentContainer under TAG.
         */
        fun show(fm: FragmentManager?) {
            fm?.let {
                FragmentUtils.showFragment(
                    it,
                    newInstance(),
                    lib.editors.gslides.R.id.fragmentContainer,
                    TAG
                )
            }
        }

        private const val GRID_COLUMN = 4
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        val coroutineScope = rememberCoroutineScope()
        // Holds one entry per style, in the same order as styleTables; an entry is null when that
        // style has no image.
        val state = remember { mutableStateOf(listOf<Bitmap?>()) }

        // Read once per composition lifetime; if current is null or has no entry for key 2, the
        // list is empty and the grid shows nothing.
        val styleTables = remember {
            getKoinScope()
                .get<StyleImagesSubject>()
                .current
                ?.get(2)
                .orEmpty()
        }
        LaunchedEffect(Unit) {
            coroutineScope.launch(Dispatchers.IO) {
                // Starts one async job per style and awaits all, so the result keeps the input
                // order; for three styles it holds three entries, even when some are null.
                state.value = styleTables.map {
                    async { it.image?.run { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888) } }
                }.awaitAll()
            }
        }


        AppScaffold {
            LazyVerticalGrid(
                columns = GridCells.Fixed(GRID_COLUMN),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Indexes over the full list, nulls included, so index still matches styleTables
                // even though null entries draw no image.
                itemsIndexed(state.value) { index, bmp ->
                    bmp?.let { bitmap ->
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable {
                                    showSizeDialog(styleTables[index])
                                }
                                .size(
                                    width = dimensionResource(id = lib.editors.gbase.R.dimen.style_tables_width),
                                    height = dimensionResource(id = lib.editors.gbase.R.dimen.style_tables_height)
                                )
                        )
                    }
                }
            }
        }
    }

    fun showSizeDialog(image: StyleImage?) {
        // The callback runs with the chosen size and sends InsertTable with the style's name, or
        // an empty title when image or its name is null.
        val f = AddTableSizeDialog.newInstance { columns: Int, rows: Int ->
            getKoinScope().get<EventComponent>()
                .sendObjectEvent(
                    type = Events.KTEventTypeInsertTable.value,
                    event = InsertTable(
                        title = image?.name ?: "",
                        columns = columns,
                        rows = rows
                    )
                )
            // Runs only after the insert event has been sent, inside the same callback.
            getKoinScope().get<FragmentEvents>().emit(101)
        }
        f.show(parentFragmentManager, AddTableSizeDialog.TAG)
    }
}
