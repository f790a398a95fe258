package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.ui.ListItemCheckbox
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gdocs.mvp.models.docs.PageFormat

/**
 * Checkbox row for one page format. The click hands back this format and ignores the new checked
 * value.
 */
@Composable
fun FormatListItem(
    format: PageFormat,
    measureUnit: MeasureUnit,
    measureUnitString: String,
    enabled: Boolean = true,
    onClick: (PageFormat) -> Unit,
) {
    // Formats without a size (e.g. custom) get no fixed height and no size description
    val hasInfo: Boolean = format.height + format.width > .0
    // The 56dp height is fixed only on rows that show a size line.
    ListItemCheckbox(
        modifier = Modifier
            .addIf(hasInfo) { height(56.dp) },
        text = stringResource(format.title),
        description = format.getFormattedSize(measureUnit, measureUnitString).takeIf { hasInfo },
        enabled = true,
        onCheckedChanged = { onClick(format) }
    )
}
