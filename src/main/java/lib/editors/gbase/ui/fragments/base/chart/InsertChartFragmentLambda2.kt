/*
 * Supplies a composable that renders ChartTypesScreen for only the Recommended chart group's
 * items, and ignores clicks.
 */
package lib.editors.gbase.ui.fragments.base.chart

import androidx.compose.runtime.Composable
import lib.editors.gbase.models.enums.c_oAscChartTypeSettings
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.mvp.models.ChartItem

internal val InsertChartFragmentLambda2: @Composable () -> Unit = {
    ChartTypesScreen(
        charts = ChartItem.getItemsByGroup(ChartGroup.Recommended),
        selectedType = c_oAscChartTypeSettings.barNormal.value,
        onClick = {}
    )
}
