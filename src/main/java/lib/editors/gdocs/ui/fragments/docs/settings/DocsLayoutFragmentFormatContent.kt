package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import app.ui.NestedLazyColumn
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gdocs.mvp.models.docs.PageFormat

/**
 * Formats list, one row per format. Row 0 (custom) opens the size dialog through onOpenDialog; any
 * other row applies its own width and height.
 */
@Composable
internal fun DocsLayoutFragmentFormatContent(
    formats: Array<PageFormat>,
    currentMeasureUnit: MeasureUnit?,
    measureUnitString: String,
    onCustomAccept: (width: Double, height: Double) -> Unit,
    onOpenDialog: (PageFormat) -> Unit,
) {
    NestedLazyColumn {
        itemsIndexed(formats) { index, format ->
            FormatListItem(format, currentMeasureUnit ?: MeasureUnit.Cm(), measureUnitString, false) { clicked ->
                if (index == 0) onOpenDialog(clicked) else onCustomAccept(format.width, format.height)
            }
        }
    }
}
