/*
 * A Compose menu of three rows, each pushing a screen onto this stack: ChangeChartTypeFragment to
 * change the chart type, plus the shape fill and border screens reused for the chart.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.chart

import androidx.compose.runtime.Composable
import app.ui.AppScaffold
import app.ui.AppArrowItem
import app.ui.NestedColumn
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.BorderShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill.ShapeFillFragment

/**
 * Look of the selected chart: its type, fill and border.
 */
class ChartStyleFragment : BaseComposePropertyFragment(R.string.settings_style) {

    @Composable
    override fun ComposeContent() {
        AppScaffold {
            NestedColumn {
                AppArrowItem(title = R.string.settings_chart_chart_type) { showFragment(ChangeChartTypeFragment.newInstance()) }
                AppArrowItem(title = R.string.settings_chart_fill) { showFragment(ShapeFillFragment.newInstance()) }
                AppArrowItem(title = R.string.settings_chart_border) { showFragment(BorderShapeFragment.newInstance()) }
            }
        }
    }

    companion object {
        /**
         * Matches the tag that showFragment gives the transaction, so the screen can be found by
         * it.
         */
        val TAG: String = ChartStyleFragment::class.java.simpleName

        fun newInstance(): ChartStyleFragment = ChartStyleFragment()
    }
}
