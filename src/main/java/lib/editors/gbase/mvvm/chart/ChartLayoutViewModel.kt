/*
 * Sends chart layout choices (title, axis labels, legend, data labels and gridlines) as chart
 * events. Most setters build a fresh Chart that holds only the one changed field. The gridline
 * setters start from the current state value instead. Their Chart therefore carries every field of
 * the last emitted chart, and it falls back to an empty Chart while state is still null.
 */
package lib.editors.gbase.mvvm.chart

import lib.editors.base.data.Chart
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.models.enums.c_oAscChartDataLabelsPos
import lib.editors.gbase.rx.ChartSubject

class ChartLayoutViewModel(
    eventComponent: BaseEventComponent,
    chartSubject: ChartSubject
) : BaseChartViewModel(eventComponent, chartSubject) {

    /**
     * Maps a list index from 0 to 4 to a data-label position. Any other index, including a
     * negative one, falls back to none.
     */
    private fun indexToDataLabels(index: Int) = when (index) {
        0 -> c_oAscChartDataLabelsPos.none
        1 -> c_oAscChartDataLabelsPos.ctr
        2 -> c_oAscChartDataLabelsPos.inBase
        3 -> c_oAscChartDataLabelsPos.inEnd
        4 -> c_oAscChartDataLabelsPos.outEnd
        else -> c_oAscChartDataLabelsPos.none
    }

    fun setAxisHorizontal(position: Int) {
        val chart = Chart()
        chart.horAxisLabel = position
        setChart(chart)
    }

    fun setAxisVertical(position: Int) {
        val chart = Chart()
        chart.vertAxisLabel = position
        setChart(chart)
    }

    fun setChartTitle(position: Int) {
        val chart = Chart()
        chart.title = position
        setChart(chart)
    }

    fun setDataLabels(position: Int) {
        val pos = indexToDataLabels(position).value
        val chart = Chart()
        chart.dataLabelPos = pos
        // Values are shown only when the mapped position value is above zero.
        chart.showVal = pos > 0
        setChart(chart)
    }

    fun setGridlinesHorizontal(position: Int) {
        val value = state.value ?: Chart()
        value.horGridLines = position
        setChart(value)
    }

    fun setGridlinesVertical(position: Int) {
        val value = state.value ?: Chart()
        value.vertGridLines = position
        setChart(value)
    }

    fun setLegend(position: Int) {
        val chart = Chart()
        chart.legendPos = position
        setChart(chart)
    }

}
