/*
 * Shows the document shape list and, when a shape is tapped, sends an insert-shape event with that
 * shape's type through EventComponent, then emits code 101 on FragmentEvents, the same code the
 * table picker emits after inserting.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

import androidx.fragment.app.FragmentManager

import lib.editors.base.data.constants.Events
import lib.editors.gbase.mvp.models.Shape
import lib.editors.gbase.ui.fragments.base.BaseAddShapeFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.mvp.models.docs.DocsShape
import lib.editors.gdocs.rx.FragmentEvents
import lib.toolkit.base.managers.utils.FragmentUtils

import org.koin.android.ext.android.get

class DocsAddShapeFragment : BaseAddShapeFragment<DocsShape>() {

    override fun initAdapterItems() = DocsShape.getDocsShapes()

    override fun shapeClick(shape: Shape) {
        // The cast expects every item to come from getDocsShapes; a Shape of any other subclass
        // would throw ClassCastException.
        get<EventComponent>().sendObjectEvent(
            Events.KTEventTypeInsertShape.value,
            (shape as DocsShape).type
        )
        close()
    }

    private fun close() = get<FragmentEvents>().emit(101)

    companion object {
        val TAG = DocsAddShapeFragment::class.java.simpleName

        fun newInstance() = DocsAddShapeFragment()

        fun show(manager: FragmentManager?) {
            // With a null manager nothing is shown.
            manager?.let { FragmentUtils.showFragment(it, newInstance(), R.id.fragmentContainer, TAG, true) }
        }
    }

}
