/*
 * Shows the available chart groups in Compose, and a click opens AddChartFragment2 for the chosen
 * group. The isPager argument decides which fragment manager shows that second step.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.base.chart.ChartGroupsScreen

class AddChartFragment internal constructor() : BaseEditorsComposeFragment() {
    /**
     * This is false when no arguments are set, although newInstance defaults it to true.
     */
    val isPager: Boolean get() = arguments?.getBoolean(IS_PAGER) == true

    @Composable
    override fun FragmentScope.ComposeContent() {
        ChartGroupsScreen(onClick = { chartGroup ->
            val fragmentManager = if (isPager) parentFragment?.parentFragmentManager else parentFragmentManager
            AddChartFragment2.show(fragmentManager, chartGroup)
        }, chartGroups = ChartGroup.values)
    }

    companion object {

        private const val IS_PAGER = "isPager"
        /**
         * The flag goes into arguments so it is restored when Android recreates the fragment.
         */
        fun newInstance(isPager: Boolean = true): AddChartFragment {
            val fragment = AddChartFragment()
            fragment.arguments = bundleOf(IS_PAGER to isPager)
            return fragment
        }
    }
}
