/*
 * Compose list of alignment actions. Each AlignItem becomes one row that reports its index through
 * onChangeAlign. When onChangeDistribute is supplied, two more rows follow that report true for
 * horizontal and false for vertical distribution. Callers choose whether distribution appears by
 * passing or omitting that callback.
 */
package lib.editors.gslides.ui.fragments.slides.editors.shape

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gslides.mvp.models.slides.AlignItem
import org.koin.compose.getKoin

@Composable
internal fun AlignScreen(
    onChangeAlign: (Int) -> Unit,
    onChangeDistribute: ((Boolean) -> Unit)? = null
) {
    NestedColumn {
        // Row order and the value passed both come from AlignItem.getAlignItems, and the screen
        // never interprets the index itself.
        AlignItem.getAlignItems().forEach { alignItem ->
            ListItemCheckbox(
                title = stringResource(alignItem.title),
                icon = alignItem.res,
                onClick = { onChangeAlign(alignItem.index) }
            )
        }

        // The spacer is drawn even when no distribution rows follow it.
        Spacer(modifier = Modifier.padding(vertical = 12.dp))
        // Both icons are looked up by name from Koin's EditorResources each time these rows
        // compose.
        onChangeDistribute?.let { onDistribute ->
            ListItemCheckbox(
                title = stringResource(R.string.settings_align_horizontally),
                icon = getKoin().get<EditorResources>().getIcon("ic_shape_align_horizontal"),
                onClick = { onDistribute(true) }
            )


            ListItemCheckbox(
                title = stringResource(R.string.settings_align_vertically),
                icon = getKoin().get<EditorResources>().getIcon("ic_shape_align_vertical"),
                onClick = { onDistribute(false) }
            )
        }
    }
}


@Composable
@Preview(showBackground = true)
private fun PreviewAlignContent() = PreviewScope {
    // Only an align callback is passed, so the preview shows no distribution rows.
    AlignScreen(onChangeAlign = {

    })
}
