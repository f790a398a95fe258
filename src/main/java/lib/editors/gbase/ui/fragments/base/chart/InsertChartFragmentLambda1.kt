/*
 * Supplies a composable that renders ChartGroupsScreen with all ChartGroup values, and ignores
 * clicks.
 */
package lib.editors.gbase.ui.fragments.base.chart

import androidx.compose.runtime.Composable
import lib.editors.gbase.mvp.models.ChartGroup

internal val InsertChartFragmentLambda1: @Composable () -> Unit = {
    ChartGroupsScreen(
        chartGroups = ChartGroup.values,
        onClick = {}
    )
}
