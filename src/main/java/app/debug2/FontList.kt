/*
 * Shows font files as tappable rows, or a single placeholder with the no-fonts message when the
 * list is empty. Tapping a row hands that same File back to the caller.
 */
package app.debug2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.region.RegionFragment
import app.resources.R
import app.ui.ListItemCheckbox
import app.ui.stepperItem
import om.h_2
import java.io.File

@Composable
fun FontList(fonts: List<File>, onFileClick: (File) -> Unit = {}) {
    // An empty list shows only the placeholder, with no LazyColumn.
    if (fonts.isEmpty()) {
        stepperItem(RegionFragment.EMPTY, stringResource(R.string.no_fonts), "")
    }
    else {
        LazyColumn {
            val items = fonts
            // Keys are file names, so each file in the list needs a distinct name. The keys also
            // let animateItem follow a row when the list changes.
            items(
                count = items.count(),
                key = { index ->
                    items[index].name
                },
                contentType = { null }
            ) {
                // Rows are never shown as checked. The title comes from h_2.n applied to the file.
                ListItemCheckbox(
                    modifier = Modifier.animateItem(),
                    title = h_2.n(items[it]),
                    checked = false,
                    onClick = { onFileClick(items[it]) }
                )
            }
        }
    }
}
