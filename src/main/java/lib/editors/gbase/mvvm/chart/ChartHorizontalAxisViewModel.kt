/*
 * Turns category-axis choices from the UI into partial chart updates. Each public setter fills a
 * fresh CatAxisSettings through setAxisProp. setAxisProp puts those settings in an otherwise empty
 * Chart as horCatAxisProps and sends that Chart with setChart.
 */
package lib.editors.gbase.mvvm.chart

import lib.editors.base.data.CatAxisSettings
import lib.editors.base.data.Chart
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.ChartSubject

class ChartHorizontalAxisViewModel(
    eventComponent: BaseEventComponent,
    chartSubject: ChartSubject
) : BaseChartViewModel(eventComponent, chartSubject) {

    private fun setAxisProp(block: CatAxisSettings.() -> Unit) {
        val chart = Chart()
        val props = CatAxisSettings().apply(block)
        chart.horCatAxisProps = props
        setChart(chart)
    }

    fun setAxisCrosses(position: Int) {
        setAxisProp {
            crossesRule = Chart.mapCrossesRule[position]
            // setAxisCrossesValue pairs rule 2 with an explicit crosses value. When rule 2 is
            // picked from the list, crosses starts at 0.
            if (crossesRule == 2) crosses = 0
        }
    }

    fun setAxisCrossesValue(value: Int?) {
        setAxisProp {
            crossesRule = 2
            // A null value becomes 0. The rule is set to 2 whatever rule was chosen before.
            crosses = value ?: 0
        }
    }

    fun setAxisLabelPosition(position: Int) {
        setAxisProp { tickLabelsPos = Chart.mapTickLabelsPos[position] }
    }

    fun setAxisMajorType(position: Int) {
        setAxisProp { majorTickMark = Chart.mapTickMark[position] }
    }

    fun setAxisMinorType(position: Int) {
        setAxisProp { minorTickMark = Chart.mapTickMark[position] }
    }

    fun setAxisPosition(position: Int) {
        // The position is stored as given. The other setters instead turn a list index into a
        // value through one of the Chart maps.
        setAxisProp { labelsPosition = position }
    }

    fun setReverseOrder(value: Boolean) {
        setAxisProp { invertCatOrder = value }
    }
}
