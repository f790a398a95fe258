/*
 * Shows and edits the vertical value axis settings of a chart. `initViews` first builds the row
 * binders, then writes the min, max and crossing numbers once from the view model's current state.
 * It then collects the state while the fragment is started, and `handleState` moves the spinners
 * and the switch to match. User edits go the other way, through listeners into view model setters.
 * `setAdapterPosition` takes the listener off while it moves a spinner, so that updates coming
 * from state are not sent back through it.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.chart

import app.util.hideKeyboard
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import lib.editors.base.data.Chart
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ChartVerticalAxisLayoutBinding
import lib.editors.gbase.mvvm.chart.ChartVerticalAxisViewModel
import lib.editors.gbase.ui.binders.editor.SpinnerItemBinder
import lib.editors.gbase.ui.binders.setting.SwitchItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.views.common.editText.DoubleTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChartVerticalAxisFragment :
    BasePropertyFragment<ChartVerticalAxisLayoutBinding>(
        R.layout.chart_vertical_axis_layout, R.string.settings_chart_vertical_axis,
        ChartVerticalAxisLayoutBinding::bind
    ) {

    /**
     * Each binder below stays null until `initItems` runs; every `on*` handler reaches them
     * through `?.`, so a call made earlier does nothing.
     */
    private var axisMinorTypeItem: SpinnerItemBinder? = null
    private var axisMajorTypeItem: SpinnerItemBinder? = null
    private var axisDisplayUnitsItem: SpinnerItemBinder? = null
    private var reverseOrderSwitchItem: SwitchItemBinder? = null
    private var axisCrossesValueItem: DoubleTextView? = null
    private var axisCrossesItem: SpinnerItemBinder? = null
    private var maximumValueItem: DoubleTextView? = null
    private var minimumValueItem: DoubleTextView? = null
    private var axisLabelPositionItem: SpinnerItemBinder? = null
    /**
     * Resolved through Koin's `viewModel()` delegate, which scopes it to this fragment.
     */
    private val viewModel: ChartVerticalAxisViewModel by viewModel()
    /**
     * Fills only the three numeric fields, and only on the first call from `initViews`;
     * `handleState` never rewrites them, so later state changes leave them as they are. A null
     * chart or null axis props leaves the fields empty.
     */
    private fun initState(chart: Chart?) {
        if (chart == null) return
        val props = chart.vertValAxisProps
        if (props != null) {
            // if set Minimum rule and value
            if (props.minValRule == 1) {
                props.minVal?.also(::onMinVal)
            }
            // if set Maximum value rule and maximum value
            if (props.maxValRule == 1) {
                props.maxVal?.also(::onMaxVal)
            }
            // if set axis value of crossing
            props.crosses?.also(::onCrossesVal)

        }
    }
    // init spinner items and others
    private fun initItems(){
        childBinding?.let {
            // All three numeric fields get the same pair of constructor limits, -1000000 and
            // 1000000.
            minimumValueItem = DoubleTextView(it.minimumValueItem.root, -1000000, 1000000).apply {
                setPropName(R.string.chart_axis_minimum_value)
                setListener(viewModel::setMinimumValue)
            }

            maximumValueItem = DoubleTextView(it.maximumValueItem.root, -1000000, 1000000).apply {
                setPropName(R.string.chart_axis_maximum_value)
                setListener(viewModel::setMaximumValue)
            }

            axisCrossesItem = SpinnerItemBinder(it.axisCrossesItem.root).apply {
                setTitle(R.string.settings_chart_axis_crosses)
                setListener(viewModel::setAxisCrosses)
                // The order of each string array must match the index the matching `Chart` map
                // gives, because a state value is turned into a spinner position through
                // `indexOfValue`.
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_axis_crosses)
                })
            }

            axisCrossesValueItem = DoubleTextView(it.axisCrossesValueItem.root, -1000000, 1000000).apply {
                setPropName(R.string.settings_chart_axis_crosses_value)
                setHintString("0")
                setListener(viewModel::setAxisCrossesValue)
            }

            axisDisplayUnitsItem = SpinnerItemBinder(it.axisDisplayUnitsItem.root).apply {
                setTitle(R.string.settings_chart_axis_display_units)
                setListener(viewModel::setAxisDispUnitsRule)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_display_units)
                })
            }

            reverseOrderSwitchItem = SwitchItemBinder(it.reverseOrderSwitchItem.root).apply {
                setTitle(R.string.settings_chart_axis_values_in_reverse_order)
                setClickedListener(viewModel::setReverseOrder)
            }

            axisMajorTypeItem = SpinnerItemBinder(it.axisMajorTypeItem.root).apply {
                setTitle(R.string.settings_chart_axis_major_type)
                setListener(viewModel::setAxisMajorType)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_tick_options)
                })
            }

            // Shares both the string array and `Chart.mapTickMark` with the major tick spinner, so
            // both spinners use the same positions.
            axisMinorTypeItem = SpinnerItemBinder(it.axisMinorTypeItem.root).apply {
                setTitle(R.string.settings_chart_axis_minor_type)
                setListener(viewModel::setAxisMinorType)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_tick_options)
                })
            }

            axisLabelPositionItem = SpinnerItemBinder(it.axisLabelPositionItem.root).apply {
                setTitle(R.string.settings_chart_axis_label_position)
                setListener(viewModel::setAxisLabelPosition)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    items = resources.getStringArray(R.array.chart_label_position)
                })
            }
        }
    }

    /**
     * Max value of axis
     */
    private fun onMaxVal(value: Int) {
        maximumValueItem?.setPropValue(value.toString())
    }

    /**
     * Set min value of axis
     */
    private fun onMinVal(value: Int) {
        minimumValueItem?.setPropValue(value.toString())
    }

    /**
     * Axis crosses rule
     */
    private fun onCrossesRule(value: Int) {
        // Finds the spinner index of the rule code through `Chart.mapCrossesRule`, then updates
        // the visibility of the crosses value field.
        axisCrossesItem?.let {
            it.setAdapterPosition(viewModel::setAxisCrosses, Chart.mapCrossesRule.indexOfValue(value))
        }

        // the crosses value field is shown only for the rule with code 2
        axisCrossesValueItem?.setVisibility(value == 2)
    }

    /**
     * Set crosses value if axis crosses = value of axis
     */
    private fun onCrossesVal(value: Int) {
        // Uses the `WithNull` setter, unlike the min and max fields.
        axisCrossesValueItem?.setPropValueWithNull(value.toString())
    }

    /**
     * Maps the display units code to a spinner index through `Chart.mapValAxUnits`.
     */
    private fun onDispUnitsRule(value: Int) {
        axisDisplayUnitsItem?.let {
            it.setAdapterPosition(viewModel::setAxisDispUnitsRule, Chart.mapValAxUnits.indexOfValue(value))
        }
    }

    /**
     * Invert order of axis values
     */
    private fun onInvertValOrder(value: Boolean) {
        reverseOrderSwitchItem?.setChecked(value)
    }

    /**
     * Type of major tick mark
     */
    private fun onMajorTickMark(value: Int) {
        axisMajorTypeItem?.let {
            it.setAdapterPosition(viewModel::setAxisMajorType, Chart.mapTickMark.indexOfValue(value))
        }

    }

    /**
     * Type of minor tick mark
     */
    private fun onMinorTickMark(value: Int) {
        val pos = Chart.mapTickMark.indexOfValue(value)
        // The extension takes a nullable receiver, so no `?.let` is needed here.
        axisMinorTypeItem.setAdapterPosition(viewModel::setAxisMinorType, pos)
    }

    /**
     * Position of tick labels
     */
    private fun onTickLabelsPos(value: Int) {
        val pos = Chart.mapTickLabelsPos.indexOfValue(value)
        axisLabelPositionItem.setAdapterPosition(viewModel::setAxisLabelPosition, pos)
    }

    /**
     * Moves a spinner to `position` without reporting the move through `listener`. Nothing happens
     * when the receiver is null or the spinner is already at that position.
     */
    private fun SpinnerItemBinder?.setAdapterPosition(listener: (position: Int) -> Unit, position: Int){
        this?.apply {
            val items = (getAdapter() as? SpinnerAdapter)?.items
            // Skips positions past the end: with 4 items, position 4 returns here. When the
            // adapter is not a `SpinnerAdapter` or its items are null, this check does not apply.
            if (items != null && items.size <= position) return

            if (getPosition() != position) {
                // The listener is cleared first, so setting the position does not call the view
                // model setter. It is then restored, so later user picks still reach the view
                // model.
                setListener(null)
                setPosition(position)
                setListener(listener)
            }
        }

    }

    /**
     * On a press, a focused `AppCompatEditText` loses focus and the keyboard is hidden when the
     * raw screen point lies outside the field's global visible rect. Every event is still passed
     * to `super`, whatever its type.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = activity?.currentFocus
            if (v is AppCompatEditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    hideKeyboard(v)
                }
            }
        }
        super.dispatchTouchEvent(ev)
    }
    override fun initViews() {
        // Must come before `initState`; otherwise the binders are still null and the initial
        // values are dropped silently.
        initItems()
        initState(viewModel.state.value)

        launchOnStart {
            viewModel.state.collect {
                // Null state values are skipped.
                it?.apply(::handleState)
            }
        }
    }

    /**
     * Updates the spinners and the switch only. Each property that is null leaves its control as
     * it is.
     */
    private fun handleState(chart: Chart) {
        with(chart) {
            vertValAxisProps?.also { props ->
                props.crossesRule?.also(::onCrossesRule)
                // if set axis display units
                props.dispUnitsRule?.also(::onDispUnitsRule)
                // Drives the reverse-order switch.
                props.insertValOrder?.also(::onInvertValOrder)
                props.majorTickMark?.also(::onMajorTickMark)
                props.minorTickMark?.also(::onMinorTickMark)
                props.tickLabelsPos?.also(::onTickLabelsPos)
            }
        }
    }

    /**
     * Passing 0 as the layout resource is harmless, because both view methods are overridden and
     * inflate their own layouts. The item count comes from `items`, so the adapter is empty until
     * `items` is set.
     */
    private inner class SpinnerAdapter(context: Context) : ArrayAdapter<String>(context, 0) {

        var items: Array<String>? = null
            set(value) {
                field = value
                // Tells the spinner to redraw after the array is replaced.
                notifyDataSetChanged()
            }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Inflates a new row on every call and ignores `convertView`.
            val view = layoutInflater.inflate(R.layout.spinner_drop_down_layout, parent, false)
            // Throws if `spinner_drop_down_layout` has no view with id `textView`.
            view.findViewById<TextView>(R.id.textView)!!.text = items?.get(position)
            return view
        }

        /**
         * Lint is suppressed because `convertView` is never reused.
         */
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = layoutInflater.inflate(R.layout.spinner_layout, parent, false)
            // The text is set only when the inflated root itself is a `TextView`.
            if (view is TextView) {
                view.text = items?.get(position)
            }
            return view
        }

        /**
         * Returns null while `items` is unset.
         */
        override fun getItem(position: Int): String? {
            return items?.get(position)
        }
    }

    companion object {
        /**
         * Built from the class's simple name.
         */
        val TAG: String = ChartVerticalAxisFragment::class.java.simpleName

        fun newInstance() = ChartVerticalAxisFragment()

    }

}
