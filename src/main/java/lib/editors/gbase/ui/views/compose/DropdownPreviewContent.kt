package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lib.editors.gbase.mvp.models.MeasureUnit

/**
 * Internal lambda object used as the content of the dropdown preview scaffold.
 *
 * Shows [MeasureUnitItem] for the currently selected unit, padded horizontally,
 * and stores the unit the user picks.
 *
 * @property selectedUnitState Mutable state holding the currently selected
 *   unit. Read on every recomposition and updated from [MeasureUnitItem]'s
 *   change callback.
 */
internal class DropdownPreviewContent(
    private val selectedUnitState: MutableState<MeasureUnit>,
) {

    /**
     * Composes the padded unit selector.
     *
     * @param scope The scope provided by the scaffold's content slot.
     */
    @Composable
    fun invoke(scope: BoxScope) {
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Reading selectedUnitState.value here makes this slot recompose whenever the picked
            // unit changes, so the item always shows the latest choice.
            MeasureUnitItem(selectedUnitState.value) { unit ->
                selectedUnitState.value = unit
            }
        }
    }
}
