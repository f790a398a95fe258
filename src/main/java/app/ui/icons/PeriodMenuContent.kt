/*
 * Builds a menu of three lifetime periods keyed 0, 1 and 2, each labelled by a string resource and
 * marked selected when it equals lifetime.period.
 */
package app.ui.icons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.documents.core.network.manager.models.explorer.Lifetime
import app.ui.TextMenuItem
import app.resources.ResourceIds

class PeriodMenuContent(
    private val lifetime: Lifetime,
    private val onSetPeriod: (Int) -> Unit,
    private val popupVisible: MutableState<Boolean>,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        val periods: Map<Int, Int> = mapOf(
            Pair(0, ResourceIds.lifetimePeriod0),
            Pair(1, ResourceIds.lifetimePeriod1),
            Pair(2, ResourceIds.lifetimePeriod2),
        )
        // mapOf keeps insertion order, so items appear as 0, 1, 2. A lifetime.period outside that
        // range, such as 5, leaves no item selected.
        periods.forEach { (period: Int, periodNameId: Int) ->
            TextMenuItem(
                text = stringResource(periodNameId),
                isSelected = lifetime.period == period,
                onClick = { hidePopup(period) },
            )
        }
    }

    private fun hidePopup(period: Int) {
        onSetPeriod(period)
        popupVisible.value = false
    }
}
