/*
 * Turns value-axis choices from the UI into partial chart updates. Each setter configures a fresh
 * ValAxisSettings through setAxisProp. setAxisProp places those settings as vertValAxisProps in an
 * otherwise empty Chart and sends that Chart through setChart.
 */
package lib.editors.gbase.mvvm.chart

import lib.editors.base.data.Chart
import lib.editors.base.data.ValAxisSettings
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.ChartSubject

class ChartVerticalAxisViewModel(
    eventComponent: BaseEventComponent,
    chartSubject: ChartSubject
) : BaseChartViewModel(eventComponent, chartSubject) {

    private fun setAxisProp(block: ValAxisSettings.() -> Unit) {
        val chart = Chart()
        val props = ValAxisSettings().apply(block)
        chart.vertValAxisProps = props
        setChart(chart)
    }

    fun setAxisCrosses(position: Int) {
        setAxisProp {
            crossesRule = Chart.mapCrossesRule[position]
            // As on the horizontal axis, rule 2 pairs with an explicit crosses value. That value
            // starts at 0 when rule 2 is picked from the list.
            if (crossesRule == 2) crosses = 0
        }
    }

    fun setAxisCrossesValue(value: Int?) {
        setAxisProp {
            crossesRule = 2
            crosses = value ?: 0
        }
    }

    fun setAxisDispUnitsRule(position: Int) {
        // The position is an index into Chart.mapValAxUnits, the same way the tick setters use
        // their maps.
        setAxisProp { dispUnitsRule = Chart.mapValAxUnits[position] }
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

    /**
     * A number sets maxValRule to 1 together with the value, so 2500000 sends rule 1 with 1000000.
     * Null sets maxValRule to 0 and leaves maxVal at the ValAxisSettings default.
     */
    fun setMaximumValue(value: Int?) {
        setAxisProp {
            if (null != value) {
                maxValRule = 1
                // values above 1000000 are capped
                maxVal = if (value <= 1000000) value else 1000000
            } else {
                maxValRule = 0
            }
        }
    }

    /**
     * Follows the same rules as setMaximumValue, applied to minValRule and minVal.
     */
    fun setMinimumValue(value: Int?) {
        setAxisProp {
            if (null != value) {
                minValRule = 1
                // values above 1000000 are capped
                minVal = if (value <= 1000000) value else 1000000
            } else {
                minValRule = 0
            }
        }
    }

    fun setReverseOrder(value: Boolean) {
        setAxisProp { insertValOrder = value }
    }
}
