/*
 * Builds a two-item menu for the delete-permanently flag of a Lifetime. Each item shows a string
 * resource and is marked selected when its key equals lifetime.deletePermanently. Clicking an item
 * reports that Boolean and closes the popup.
 */
package app.ui.icons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.documents.core.network.manager.models.explorer.Lifetime
import app.ui.TextMenuItem
import app.resources.ResourceIds

class BooleanMenuContent(
    private val lifetime: Lifetime,
    private val onSetAction: (Boolean) -> Unit,
    private val popupVisible: MutableState<Boolean>,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        val periods: Map<Boolean, Int> = mapOf(
            Pair(false, ResourceIds.deletePermanentlyOff),
            Pair(true, ResourceIds.deletePermanentlyOn),
        )
        periods.forEach { (key: Boolean, periodNameId: Int) ->
            TextMenuItem(
                text = stringResource(periodNameId),
                isSelected = lifetime.deletePermanently == key,
                onClick = { hidePopup(key) },
            )
        }
    }

    /**
     * The chosen value is reported before the popup is hidden, so the callback runs while
     * popupVisible is still true.
     */
    private fun hidePopup(period: Boolean) {
        onSetAction(period)
        popupVisible.value = false
    }
}
