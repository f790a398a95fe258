/*
 * Fills a lazy list with one selectable row per region, titled by its emoji and its
 * language-with-country name. A tapped row hands its region to onClick.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.AppSelectItem
import lib.editors.gcells.managers.tools.RegionModel

private class RegionListContent(
    private val regions: Array<RegionModel>,
    private val currentCode: Int,
    private val onClick: (RegionModel) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // A row shows as selected when its regionCode equals currentCode, so several rows can be
        // marked at once, or none.
        scope.items(regions) { region ->
            AppSelectItem(
                title = "${region.emoji} ${region.langNameWithCountryName}",
                isSelected = region.regionCode == currentCode,
                onClick = { onClick(region) }
            )
        }
    }
}
