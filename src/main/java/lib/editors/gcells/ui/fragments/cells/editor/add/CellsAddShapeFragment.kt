/*
 * Shows the cell editor's shape catalogue as a pick list. The base fragment fills its adapter from
 * initAdapterItems and sends taps to shapeClick. A tap hands the chosen shape's type to the editor
 * event channel and then asks the host to close the picker. show puts a fresh instance into
 * fragmentContainer under TAG.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import androidx.fragment.app.FragmentManager
import lib.editors.base.data.constants.Events
import lib.editors.gbase.mvp.models.Shape
import lib.editors.gbase.ui.fragments.base.BaseAddShapeFragment
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.mvp.models.cells.CellsShape
import lib.editors.gcells.rx.FragmentEvents
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.getKoinScope

class CellsAddShapeFragment : BaseAddShapeFragment<CellsShape>() {

    companion object {

        val TAG: String = CellsAddShapeFragment::class.java.simpleName

        fun newInstance(): CellsAddShapeFragment {
            return CellsAddShapeFragment()
        }

        /**
         * A null manager shows nothing. Otherwise a new instance is placed in fragmentContainer,
         * tagged with TAG, with the final flag passed through to FragmentUtils.showFragment.
         */
        fun show(manager: FragmentManager?) {
            manager?.let {
                FragmentUtils.showFragment(
                    manager,
                    newInstance(),
                    R.id.fragmentContainer,
                    TAG,
                    true
                )
            }
        }
    }

    override fun initAdapterItems(): Array<CellsShape> {
        return CellsShape.cellsShapes
    }

    /**
     * The cast relies on every list item coming from initAdapterItems' CellsShape array; any other
     * Shape subtype would throw ClassCastException. The insert event is sent before close, so the
     * request goes out before the picker is dismissed.
     */
    override fun shapeClick(shape: Shape) {
        getKoinScope().get<EventComponent>()
            .sendObjectEvent(Events.KTEventTypeInsertShape.value, (shape as CellsShape).type)
        close()
    }

    private fun close() {
        // Asks the host to close this fragment
        getKoinScope().get<FragmentEvents>().emit(101)
    }
}
