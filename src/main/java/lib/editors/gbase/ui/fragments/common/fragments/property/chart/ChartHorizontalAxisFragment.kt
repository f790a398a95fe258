/*
 * Shows and edits the horizontal category axis settings of a chart. `initViews` builds spinner,
 * switch and number controls, wires each one to a setter on the view model, and then collects the
 * view model's state. Each non-null `Chart` state has its `horCatAxisProps` pushed back into the
 * controls, with model values mapped to spinner positions. `setAdapterPosition` detaches a
 * spinner's listener while it selects a position, so updates from the state are not echoed back as
 * edits. Touch handling clears focus from an edit field when the user taps outside it.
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
import lib.editors.gbase.databinding.ChartHorizontalAxisLayoutBinding
import lib.editors.gbase.mvvm.chart.ChartHorizontalAxisViewModel
import lib.editors.gbase.ui.binders.editor.SpinnerItemBinder
import lib.editors.gbase.ui.binders.setting.SwitchItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.views.common.editText.DoubleTextView

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChartHorizontalAxisFragment :
    BasePropertyFragment<ChartHorizontalAxisLayoutBinding>(
        R.layout.chart_horizontal_axis_layout,
        R.string.settings_chart_horizontal_axis,
        ChartHorizontalAxisLayoutBinding::bind
    ) {

    companion object {
        fun newInstance(): ChartHorizontalAxisFragment = ChartHorizontalAxisFragment()
        val TAG: String = ChartHorizontalAxisFragment::class.java.simpleName
    }

    /**
     * Obtained through Koin's `viewModel()` delegate; every control writes to it and its `state`
     * flow drives what the controls show.
     */
    private val viewModel: ChartHorizontalAxisViewModel by viewModel()

    /**
     * These stay null until `initItems` runs with a bound `childBinding`; every handler reaches
     * them through `?.`, so state that arrives before binding changes nothing.
     */
    private var axisCrossesItem: SpinnerItemBinder? = null
    private var axisCrossesValueItem: DoubleTextView? = null
    private var axisPositionItem: SpinnerItemBinder? = null
    private var reverseOrderSwitchItem: SwitchItemBinder? = null
    private var axisMajorTypeItem: SpinnerItemBinder? = null
    private var axisMinorTypeItem: SpinnerItemBinder? = null
    private var axisLabelPositionItem: SpinnerItemBinder? = null

    /**
     * If `childBinding` is null, no control is created and all later state updates are ignored.
     */
    private fun initItems() {
        childBinding?.let {
            axisCrossesItem = SpinnerItemBinder(it.axisCrossesItem.root).apply {
                setTitle(R.string.settings_chart_axis_crosses)
                setListener(viewModel::setAxisCrosses)
                // Each spinner gets its own adapter, and assigning `mList` triggers
                // `notifyDataSetChanged` through the adapter's setter.
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    mList = resources.getStringArray(R.array.chart_axis_crosses)
                })
            }
            axisCrossesValueItem = DoubleTextView(it.axisCrossesValueItem.root, -1000000, 1000000).apply {
                setPropName(R.string.settings_chart_axis_crosses_value)
                setListener(viewModel::setAxisCrossesValue)
                setHintString("0")
            }
            axisPositionItem = SpinnerItemBinder(it.axisPositionItem.root).apply {
                setTitle(R.string.settings_chart_axis_axis_position)
                setListener(viewModel::setAxisPosition)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    mList = resources.getStringArray(R.array.chart_axis_position)
                })
            }
            reverseOrderSwitchItem = SwitchItemBinder(it.reverseOrderSwitchItem.root).apply {
                setTitle(R.string.settings_chart_axis_values_in_reverse_order)
                setClickedListener(viewModel::setReverseOrder)
            }
            axisMajorTypeItem = SpinnerItemBinder(it.axisMajorTypeItem.root).apply {
                setTitle(R.string.settings_chart_axis_major_type)
                setListener(viewModel::setAxisMajorType)
                // The major and minor tick spinners share the same option array but use separate
                // adapter instances.
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    mList = resources.getStringArray(R.array.chart_tick_options)
                })
            }
            axisMinorTypeItem = SpinnerItemBinder(it.axisMinorTypeItem.root).apply {
                setTitle(R.string.settings_chart_axis_minor_type)
                setListener(viewModel::setAxisMinorType)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    mList = resources.getStringArray(R.array.chart_tick_options)
                })
            }
            axisLabelPositionItem = SpinnerItemBinder(it.axisLabelPositionItem.root).apply {
                setTitle(R.string.settings_chart_axis_label_position)
                setListener(viewModel::setAxisLabelPosition)
                setAdapter(SpinnerAdapter(requireContext()).apply {
                    mList = resources.getStringArray(R.array.chart_label_position)
                })
            }
        }
    }

    /**
     * `labelsPosition` is used directly as the spinner position, with no map lookup, unlike the
     * other spinner handlers.
     */
    private fun onAxisPosition(index: Int) {
        axisPositionItem?.let {
            setAdapterPosition(
                it,
                viewModel::setAxisPosition,
                index,
            )
        }
    }

    /**
     * The incoming rule is a model value; `Chart.mapCrossesRule.indexOfValue` turns it into the
     * spinner position, while the visibility check below tests the raw rule value.
     */
    private fun onCrossesRule(index: Int) {
        axisCrossesItem?.let {
            setAdapterPosition(
                it,
                viewModel::setAxisCrosses,
                Chart.mapCrossesRule.indexOfValue(index),
            )
        }
        // The value field is shown only for crosses rule 2
        axisCrossesValueItem?.setVisibility(index == 2)
    }

    /**
     * The integer crossing value is shown as its decimal string, for example 5 becomes "5".
     */
    private fun onCrossesVal(value: Int) {
        axisCrossesValueItem?.setPropValueWithNull(value.toString())
    }

    private fun onInvertCatOrder(value: Boolean) {
        reverseOrderSwitchItem?.setChecked(value)
    }

    private fun onMajorTickMark(index: Int) {
        axisMajorTypeItem?.let {
            setAdapterPosition(
                it,
                viewModel::setAxisMajorType,
                Chart.mapTickMark.indexOfValue(index),
            )
        }
    }

    private fun onMinorTickMark(index: Int) {
        axisMinorTypeItem?.let {
            setAdapterPosition(
                it,
                viewModel::setAxisMinorType,
                Chart.mapTickMark.indexOfValue(index),
            )
        }
    }

    private fun onTickLabelsPos(index: Int) {
        axisLabelPositionItem?.let {
            setAdapterPosition(
                it,
                viewModel::setAxisLabelPosition,
                Chart.mapTickLabelsPos.indexOfValue(index),
            )
        }
    }

    /**
     * A position is applied only if it is below the list size (or the list is null) and differs
     * from the current selection. For example, with a three-item list, index 3 is skipped because
     * 3 > 3 is false, and index 1 is skipped when 1 is already selected.
     */
    private fun setAdapterPosition(
        propItem: SpinnerItemBinder,
        setActionListener: (Int) -> Unit,
        index: Int
    ) {
        // This cast relies on `initItems` having installed a `SpinnerAdapter` on every spinner
        // passed in here.
        val spinnerAdapter = propItem.getAdapter() as SpinnerAdapter
        if (spinnerAdapter.mList?.let { list ->
                list.size > index
            } != false && propItem.getPosition() != index) {
            // Detach the listener so the programmatic selection is not sent back to the view model
            propItem.setListener(null)
            propItem.setPosition(index)
            // The listener is reattached afterwards, so later user selections reach the view model
            // again.
            propItem.setListener(setActionListener)
        }
    }

    /**
     * Each property is applied only when it is non-null, so a missing field leaves its control at
     * its last shown value. The crossing rule is handled before the crossing value.
     */
    private fun handleState(state: Chart) = with(state) {
        horCatAxisProps?.let { axisProps ->
            axisProps.crossesRule?.let {
                onCrossesRule(it)
            }
            axisProps.crosses?.let {
                onCrossesVal(it)
            }
            axisProps.labelsPosition?.let {
                onAxisPosition(it)
            }
            axisProps.invertCatOrder?.let {
                onInvertCatOrder(it)
            }
            axisProps.majorTickMark?.let {
                onMajorTickMark(it)
            }
            axisProps.minorTickMark?.let {
                onMinorTickMark(it)
            }
            axisProps.tickLabelsPos?.let {
                onTickLabelsPos(it)
            }
        }
        // This gives the `with` expression a `Unit` result, so `handleState` does not return the
        // last `let` value.
        Unit
    }

    override fun dispatchTouchEvent(ev: MotionEvent) {
        // Action 0 is `MotionEvent.ACTION_DOWN`, so focus is checked only when a touch begins.
        if (ev.action == 0) {
            val v: View? = activity?.currentFocus
            if (v is AppCompatEditText) {
                val outRect = Rect()
                // The field's on-screen rectangle is compared with the raw screen coordinates of
                // the touch, so both use the same coordinate space.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    hideKeyboard(v)
                }
            }
        }
        // The event is always passed on, whether or not focus was cleared.
        super.dispatchTouchEvent(ev)
    }

    override fun initViews() {
        initItems()
        launchOnStart {
            viewModel.state.collect {
                // Null emissions are skipped, so the controls keep whatever they last showed.
                if (it != null) {
                    handleState(it)
                }
            }
        }
    }

    /**
     * It is an inner class so that it can use the fragment's `layoutInflater`. Items come from
     * `mList` instead of the `ArrayAdapter`'s own storage, which is why `getItem` and `getCount`
     * are overridden.
     */
    private inner class SpinnerAdapter(context: Context) : ArrayAdapter<String>(context, 0) {

        var mList: Array<String>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItem(position: Int): String? {
            return mList?.get(position)
        }

        override fun getCount(): Int {
            // A null list reports zero items, so the spinner shows no options until `mList` is
            // set.
            return mList?.size ?: 0
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row is inflated on every call and `convertView` is not reused.
            return layoutInflater.inflate(R.layout.spinner_drop_down_layout, parent, false).apply {
                findViewById<TextView>(R.id.textView)!!.apply {
                    text = mList?.get(position)
                }
            }
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.spinner_layout, parent, false).apply {
                // Text is set only when the root of `spinner_layout` is itself a `TextView`;
                // otherwise the view is returned without text.
                if (this is TextView) {
                    text = mList?.get(position)
                }
            }
        }
    }
}
