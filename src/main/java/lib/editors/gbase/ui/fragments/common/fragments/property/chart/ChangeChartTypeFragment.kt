package lib.editors.gbase.ui.fragments.common.fragments.property.chart

import lib.editors.base.data.Chart
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oAscChartTypeSettings
import lib.editors.gbase.ui.fragments.base.chart.InsertChartFragment

/**
 * The chart type picker applied to the selected chart instead of inserting a new one.
 */
class ChangeChartTypeFragment : InsertChartFragment(R.string.settings_chart_chart_type) {

    override val shouldSelectCurrentType: Boolean = true

    override fun onChartClick(type: c_oAscChartTypeSettings) {
        // Only the type is set, so the chart's other properties stay as they are.
        editor.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeChart.value, Chart(type = type.value)))
        backStack()
    }

    companion object {
        fun newInstance(): ChangeChartTypeFragment = ChangeChartTypeFragment()
    }
}
