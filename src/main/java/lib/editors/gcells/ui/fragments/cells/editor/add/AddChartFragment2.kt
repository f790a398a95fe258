/*
 * Shows the chart types of one chart group on a full-screen settings screen and inserts the tapped
 * type into the sheet. A tap first checks the cell state in CellStateSubject and may stop there
 * with an error dialog. Otherwise a Chart with fixed defaults is sent as an insert-chart event
 * through CellActionsComponent. That event's callback returns an integer code, which either closes
 * the screen or shows an error dialog. The group is read from the fragment arguments, so instances
 * are created through show.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import lib.editors.base.data.Chart
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.R
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.models.enums.c_oAscChartTypeSettings
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.mvp.models.ChartItem
import lib.editors.gbase.ui.fragments.base.chart.ChartTypesScreen
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import org.koin.android.ext.android.get
import app.util.performTransaction
import app.util.withArguments

class AddChartFragment2 : BaseComposeSettingsFragment() {

    /**
     * Read lazily from the KEY_GROUP argument that newInstance writes. An absent argument becomes
     * an empty string, and if ChartGroup.from yields null for the key, checkNotNull throws when
     * the title or content first uses it.
     */
    private val group: ChartGroup by lazy { checkNotNull(ChartGroup.from(requireArguments().getString(KEY_GROUP).orEmpty())) }

    override fun initToolbar() {
        setFragmentTitle(group.title)
        super.initToolbar()
    }

    @Composable
    override fun ComposeContent() {
        ChartTypesScreen(ChartItem.getItemsByGroup(group)) { onChartClick(it) }
    }

    /**
     * Only the type comes from the tapped item; every other field has the same fixed value on each
     * insert.
     */
    private fun getChartInstance(settings: c_oAscChartTypeSettings): Chart {
        return Chart().apply {
            type = settings.value
            style = 2
            title = 2
            line = true
            showMarker = false
            separator = ","
            inColumns = false
        }
    }

    /**
     * Success closes the screen, and each of the three listed failure codes shows its own message.
     * Any other code is ignored, so the screen stays open with no dialog.
     */
    private fun handleResult(result: Int) {
        when (result) {
            Chart.ChartInsertErrorCode.Success.value -> {
                dismiss()
            }

            Chart.ChartInsertErrorCode.MaxDataSeries.value -> {
                getString(R.string.chart_insert_error_max_number).let {
                    showErrorDialog(it)
                }
            }

            Chart.ChartInsertErrorCode.StockCharError.value -> {
                getString(R.string.chart_insert_error_incorrect_row_order).let {
                    showErrorDialog(it)
                }
            }

            1002 -> {
                getString(R.string.error_combo_series).let {
                    showErrorDialog(it)
                }
            }
        }
    }

    private fun insertChart(settings: c_oAscChartTypeSettings) {
        val component: BaseEventComponent = get<CellActionsComponent>()
        component.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeInsertChart.value,
                getChartInstance(settings),
            )
            { result ->
                if (result !is Int) {
                    // The callback accepts any value, and anything that is not an Int throws here,
                    // so handleResult only receives integer codes.
                    throw ClassCastException("$result is not ${Int::class.simpleName}")
                }
                handleResult(result)
            }
        )
    }

    private fun onChartClick(type: c_oAscChartTypeSettings) {
        // If the state is a CellInfo whose flags report selection type 5, an error dialog is shown
        // and nothing is inserted. A null state, null flags or any other type goes on to
        // insertChart.
        when (val value: CellInfo? = get<CellStateSubject>().current) {
            is CellInfo -> {
                when (value.flags?.selectionType) {
                    5 -> {
                        getString(R.string.chart_insert_error).let {
                            showErrorDialog(it)
                            return
                        }
                    }
                }
            }
        }
        insertChart(type)
    }

    companion object {
        private val TAG: String = AddChartFragment2::class.java.simpleName
        private const val KEY_GROUP = "KEY_GROUP"

        private fun newInstance(group: ChartGroup): AddChartFragment2 {
            // Only the group key is stored, and the lazy group property turns it back into a
            // ChartGroup.
            return AddChartFragment2().withArguments(KEY_GROUP to group.key)
        }

        fun show(fragmentManager: FragmentManager?, group: ChartGroup) {
            // Adds the key_fullscreen flag alongside the group argument; a null fragmentManager
            // makes checkNotNull throw.
            checkNotNull(fragmentManager).performTransaction(
                fragment = newInstance(group).withArguments(
                    "key_fullscreen" to true
                ),
                containerId = R.id.fragmentContainer,
                tag = TAG
            )
        }
    }

    /** The info dialog closes on its button and leaves the chart list open. */
    private fun showErrorDialog(message: String) {
        (activity as? IEditorEventHandler)?.showInfoAlertDialog(R.string.chart_insert_error_title, message)
    }
}
