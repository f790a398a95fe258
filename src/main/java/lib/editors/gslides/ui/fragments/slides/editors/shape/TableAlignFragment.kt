/*
 * Table alignment property panel that connects AlignScreen to editor script calls. Alignment
 * choices go to put_ShapesAlign with the item's index, and distribution choices call
 * DistributeHorizontally or DistributeVertically. The focus check decides whether the distribution
 * rows are offered at all.
 */
package lib.editors.gslides.ui.fragments.slides.editors.shape

import androidx.compose.runtime.Composable
import org.koin.android.ext.android.get
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.R
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

class TableAlignFragment : BaseComposePropertyFragment(R.string.settings_table_align) {

    companion object {
        val TAG: String = TableAlignFragment::class.java.simpleName
        fun newInstance(): TableAlignFragment = TableAlignFragment()
    }

    /**
     * The value is forwarded unchanged; AlignScreen supplies it from AlignItem.index.
     */
    private fun setAlign(type: Int) {
        callJs("put_ShapesAlign", type)
    }

    /**
     * The true value from AlignScreen's horizontal row maps to DistributeHorizontally, and any
     * false value maps to the vertical call.
     */
    private fun setDistribute(horizontally: Boolean) {
        if (horizontally) {
            callJs("DistributeHorizontally")
        } else {
            callJs("DistributeVertically")
        }
    }


    @Composable
    override fun ComposeContent() {
        // OnFocusSubject is fetched from Koin during composition, and only its isTable result
        // chooses which AlignScreen variant is built.
        val isTable = get<OnFocusSubject>().isTable()
        // Distribution options are offered only when a table has focus
        if (isTable) {
            AlignScreen(onChangeAlign = this::setAlign, onChangeDistribute = this::setDistribute)
        } else {
            AlignScreen(onChangeAlign = this::setAlign)
        }
    }
}
