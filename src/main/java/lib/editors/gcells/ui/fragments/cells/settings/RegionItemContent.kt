/*
 * Draws one lazy-list row for the region at a given index, marked selected when its regionCode
 * equals currentCode.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.AppSelectItem
import lib.editors.gcells.managers.tools.RegionModel

private class RegionItemContent(
    private val items: Array<Any?>,
    private val currentCode: Int,
    private val onClick: (RegionModel) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = with(receiver = scope) {
        // Throws ClassCastException if the array holds anything but a RegionModel at this index.
        val regionModel = items[index] as RegionModel
        val countryName = "${regionModel.emoji} ${regionModel.langNameWithCountryName}"
        val isChecked = currentCode == regionModel.regionCode
        // Keyed on onClick and the model, so recomposition reuses the same click lambda.
        val onClickProxy = remember(onClick, regionModel) { { onClick(regionModel) } }
        AppSelectItem(title = countryName, isSelected = isChecked, onClick = onClickProxy)
    }

}
