/*
 * Lets the user pick a chart in a spreadsheet editor and inserts it, unless the current cell
 * selection blocks it. A click reads the latest cell info from the scoped CellInfoSubject, then
 * builds a Chart with fixed defaults and sends it as an insert event through EventComponent. The
 * event's callback gets an Int result code: success closes the fragment, two known failures open
 * an error dialog, and any other code leaves the fragment open.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import lib.editors.base.data.Chart
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.mvp.models.ChartItem
import lib.editors.gbase.ui.fragments.base.chart.AddChartFragment
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import lib.toolkit.base.ui.dialogs.common.CommonDialog
import org.koin.android.ext.android.getKoinScope

class CellsAddChartFragment(title: Int?) : AddChartFragment(title) {

    /**
     * Called with the tapped chart item. If there is no cell info yet, the check passes and the
     * chart is inserted.
     */
    override fun onClick(chart: ChartItem) {
        val cellInfoSubject = getKoinScope().get<CellInfoSubject>()
        val cellInfo = cellInfoSubject.current
        // A chart can't be inserted while the selection is of type 5
        if (cellInfo?.flags?.selectionType == 5) {
            val error = getString(lib.editors.gbase.R.string.chart_insert_error)
            return showErrorDialog(error)
        }
        insertChart(chart)
    }

    /**
     * Accepting the error dialog only hides it. The fragment stays open.
     */
    override fun onAcceptClick(dialogs: CommonDialog.Dialogs?, value: String?, tag: String?) {
        hideDialog()
    }

    private fun insertChart(item: ChartItem) {
        val component = getKoinScope().get<EventComponent>()
        val eventType = Events.KTEventTypeInsertChart.value
        val data = Chart()
        // The chart type comes from the item's id. Every other field is the same for each insert.
        data.type = item.id
        data.style = 2
        data.title = 2
        data.line = true
        data.showMarker = false
        data.separator = ","
        data.inColumns = false

        // The callback must receive an Int, and any other value throws TypeCastException.
        val event = InternalEvent.ObjectEvent(eventType, data) { value: Any ->
            if (value !is Int) {
                throw TypeCastException("$value is not ${Int::class.simpleName}")
            }
            val errorValue = value.toInt()
            if (errorValue == Chart.ChartInsertErrorCode.Success.value) {
                dismiss()
            } else if (errorValue == Chart.ChartInsertErrorCode.MaxDataSeries.value) {
                val error = getString(lib.editors.gbase.R.string.chart_insert_error_max_number)
                showErrorDialog(error)
            } else if (errorValue == Chart.ChartInsertErrorCode.StockCharError.value) {
                val error = getString(lib.editors.gbase.R.string.chart_insert_error_incorrect_row_order)
                showErrorDialog(error)
            }
        }
        component.sendEvent(event)
    }

    /**
     * Shows the message under the insert-error title with a single OK button. Nothing is shown if
     * there is no base activity.
     */
    private fun showErrorDialog(message: String) {
        getBaseActivity()?.showQuestionDialog(getString(lib.editors.gbase.R.string.chart_insert_error_title), null, getString(lib.toolkit.base.R.string.common_ok), message, null)
    }

    companion object {
        fun newInstance(@Suppress("SameParameterValue") showToolbar: Boolean): CellsAddChartFragment {
            // When showToolbar is false, the title is null.
            val titleId = if (showToolbar) lib.editors.gbase.R.string.settings_chart else null
            return CellsAddChartFragment(titleId)
        }
    }

}
