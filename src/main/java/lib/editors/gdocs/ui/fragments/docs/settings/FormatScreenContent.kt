/*
 * Lists each page format as an arrow row showing its title resource and formatted size. Tapping a
 * row writes that format into the shared dialog state, so any composable observing that state can
 * react to the choice.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.AppArrowItem
import lib.editors.gbase.ui.fragments.base.NestedLazyColumn
import lib.editors.gdocs.mvp.models.docs.PageFormat

@Composable
private fun BoxScope.FormatScreenContent(
    formats: Array<PageFormat>,
    fragment: DocsDocumentSettingsFragment,
    dialogState: MutableState<PageFormat?>,
    onCustomAccept: (Double, Double) -> Unit
) {
    NestedLazyColumn {
        // Rows follow the array's order, and an empty array renders no rows.
        itemsIndexed(formats) { _, item ->
            AppArrowItem(
                titleId = item.title,
                text = item.formattedSize,
                onClick = { dialogState.value = item }
            )
        }
    }
}
