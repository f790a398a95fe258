/*
 * Builds a chart-layout settings panel with seven dropdown rows: title, legend, both axes, both
 * gridlines and data labels. Each row wraps a SpinnerItemBinder whose selection goes to a matching
 * ChartLayoutViewModel setter. initViews creates every binder and adapter before it starts
 * collecting viewModel.state, so incoming Chart states find the rows already built. handleState
 * turns each Chart field into a spinner index and applies it through setAdapterPosition, which
 * detaches the listener during the change so showing state never writes back to the view model.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import lib.editors.base.data.Chart
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ChartLayoutBinding
import lib.editors.gbase.models.enums.c_oAscChartDataLabelsPos
import lib.editors.gbase.mvvm.chart.ChartLayoutViewModel
import lib.editors.gbase.ui.binders.editor.SpinnerItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.interfaces.EditorType

class ChartLayoutFragment :
    BasePropertyFragment<ChartLayoutBinding>(
        R.layout.chart_layout,
        R.string.settings_chart_layout,
        ChartLayoutBinding::bind
    ) {
    companion object {
        val TAG = ChartLayoutFragment::class.java.simpleName

        fun newInstance(): ChartLayoutFragment = ChartLayoutFragment()
    }

    /**
     * getCount returns 0 while items is null, so the spinner shows nothing until an array is
     * assigned.
     */
    private inner class SpinnerAdapter(context: Context) : ArrayAdapter<String>(context, 0) {
        /**
         * Assigning a new array calls notifyDataSetChanged so the attached spinner redraws with
         * the new entries.
         */
        var items: Array<String>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = items?.size ?: 0

        override fun getItem(position: Int): String? = items?.get(position)

        /**
         * A new row is inflated on every call and convertView is ignored; the !! makes this throw
         * if the drop-down layout lacks a TextView with id textView.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val dropDownView =
                layoutInflater.inflate(R.layout.spinner_drop_down_layout, parent, false)
            val textView = dropDownView.findViewById<TextView>(R.id.textView)!!
            textView.text = this.items?.get(position)
            return dropDownView
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The text is set only when the inflated root is itself a TextView; otherwise the
            // collapsed view is returned without text.
            val collapsedView = layoutInflater.inflate(R.layout.spinner_layout, parent, false)
            if (collapsedView is TextView) {
                collapsedView.text = this.items?.get(position)
            }
            return collapsedView
        }
    }

    private val viewModel: ChartLayoutViewModel by viewModel()

    /**
     * The binders stay null until initViews assigns them, and handleState reaches them through
     * safe calls.
     */
    private var chartTitleItem: SpinnerItemBinder? = null
    private var legendItem: SpinnerItemBinder? = null
    private var axisHorizontalItem: SpinnerItemBinder? = null
    private var axisVerticalItem: SpinnerItemBinder? = null
    private var gridHorizontalItem: SpinnerItemBinder? = null
    private var gridVerticalItem: SpinnerItemBinder? = null
    private var dataLabelsItem: SpinnerItemBinder? = null

    override fun initViews() {
        // If the binding is null, the whole method returns here, so state collection is never
        // started either.
        with(childBinding ?: return) {
            // The this@ChartLayoutFragment qualifier is required because inside with(binding) the
            // bare name resolves to the binding's included view, not this field.
            this@ChartLayoutFragment.chartTitleItem = SpinnerItemBinder(chartTitleItem.root).apply {
                setListener(viewModel::setChartTitle)
                setTitle(R.string.settings_chart_title)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_title)
                })
            }
            this@ChartLayoutFragment.legendItem = SpinnerItemBinder(legendItem.root).apply {
                setListener(viewModel::setLegend)
                setTitle(R.string.settings_chart_legend)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_legend)
                })
            }
            this@ChartLayoutFragment.axisHorizontalItem = SpinnerItemBinder(axisHorizontalItem.root).apply {
                setTitle(R.string.settings_chart_axis_horizontal)
                setListener(viewModel::setAxisHorizontal)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_axis_horizontal)
                })
            }
            this@ChartLayoutFragment.axisVerticalItem = SpinnerItemBinder(axisVerticalItem.root).apply {
                setTitle(R.string.settings_chart_axis_vertical)
                setListener(viewModel::setAxisVertical)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_axis_vertical)
                })
            }
            this@ChartLayoutFragment.gridHorizontalItem = SpinnerItemBinder(gridHorizontalItem.root).apply {
                setTitle(R.string.settings_chart_gridlines_horizontal)
                setListener(viewModel::setGridlinesHorizontal)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_gridlines_horizontal)
                })
            }
            this@ChartLayoutFragment.gridVerticalItem = SpinnerItemBinder(gridVerticalItem.root).apply {
                setTitle(R.string.settings_chart_gridlines_vertical)
                setListener(viewModel::setGridlinesVertical)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_gridlines_vertical)
                })
            }
            this@ChartLayoutFragment.dataLabelsItem = SpinnerItemBinder(dataLabelsItem.root).apply {
                setTitle(R.string.settings_chart_data_labels)
                setListener(viewModel::setDataLabels)
                // In Slides the last entry is dropped, so an index at or beyond the shorter size
                // is rejected by setAdapterPosition and that row keeps its current selection.
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    // Slides shows one entry fewer than the full data-label list
                    if (editor.editorType == EditorType.Slides) {
                        this.items =
                            resources.getStringArray(R.array.chart_data_labels).dropLast(1)
                                .toTypedArray()
                    } else {
                        this.items =
                            resources.getStringArray(R.array.chart_data_labels)
                    }
                })
            }
        }
        // Null states are skipped, so the controls keep their last values until a real Chart
        // arrives.
        launchOnStart {
            viewModel.state.collect {
                it?.let(::handleState)
            }
        }
    }

    /**
     * Every row is given its own setter as the listener to restore, because setAdapterPosition
     * removes it while changing the selection.
     */
    fun handleState(chart: Chart) {
        chartTitleItem?.setAdapterPosition(viewModel::setChartTitle, chart.title)
        legendItem?.setAdapterPosition(viewModel::setLegend, chart.legendPos)
        axisHorizontalItem?.setAdapterPosition(viewModel::setAxisHorizontal, chart.horAxisLabel)
        axisVerticalItem?.setAdapterPosition(viewModel::setAxisVertical, chart.vertAxisLabel)
        gridHorizontalItem?.setAdapterPosition(viewModel::setGridlinesHorizontal, chart.horGridLines)
        gridVerticalItem?.setAdapterPosition(viewModel::setGridlinesVertical, chart.vertGridLines)
        // The data-label field holds an enum value rather than a row index, so it is converted
        // first.
        dataLabelsItem?.setAdapterPosition(viewModel::setDataLabels, chart.dataLabelPos.dataLabelsPosToIndex())
    }

    // Selects the position without notifying the listener
    private fun SpinnerItemBinder.setAdapterPosition(listener: (Int) -> Unit, index: Int?) {
        // The index must be non-null and, once items is set, below its size. For example, with 4
        // items, index 4 is ignored. With items still null, any non-null index passes. The cast
        // throws if the binder holds another adapter type.
        if (index != null && (
                    (getAdapter() as SpinnerAdapter).items == null
                            || (getAdapter() as SpinnerAdapter).items?.size!! > index)
        ) {
            // Skipping an unchanged position avoids detaching and reattaching the listener for
            // nothing.
            if (this.getPosition() != index) {
                // Without clearing the listener, setPosition would call the view-model setter and
                // send the shown value straight back.
                this.setListener(null)
                this.setPosition(index)
                this.setListener(listener)
            }
        }
    }

    /**
     * The rows are ordered none, ctr, inBase, inEnd, outEnd, giving indices 0 to 4. Null or any
     * other value maps to 0, so an unrecognised position shows the first entry.
     */
    private fun Int?.dataLabelsPosToIndex(): Int = when (this) {
        c_oAscChartDataLabelsPos.none.value -> 0
        c_oAscChartDataLabelsPos.ctr.value -> 1
        c_oAscChartDataLabelsPos.inBase.value -> 2
        c_oAscChartDataLabelsPos.inEnd.value -> 3
        c_oAscChartDataLabelsPos.outEnd.value -> 4
        else -> 0
    }
}
