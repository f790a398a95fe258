/*
 * Shows the slide shape picker in fragmentContainer and turns a pick into an insert-shape request.
 * The base fragment fills its list from initAdapterItems and calls shapeClick when a shape is
 * chosen. The type string is sent through the scoped EventComponent, and then a dialog-close code
 * is emitted on the scoped FragmentEvents flow.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import androidx.fragment.app.FragmentManager
import lib.editors.base.data.constants.Events
import lib.editors.gbase.mvp.models.Shape
import lib.editors.gbase.ui.fragments.base.BaseAddShapeFragment
import lib.editors.gslides.R
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.mvp.models.slides.SlidesShape
import lib.editors.gslides.rx.FragmentEvents
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.getKoinScope

class SlideAddShapeFragment : BaseAddShapeFragment<SlidesShape>() {

    companion object {

        val TAG: String = SlideAddShapeFragment::class.java.simpleName

        fun newInstance() = SlideAddShapeFragment()

        fun show(manager: FragmentManager?) {
            // A null manager shows nothing.
            manager?.let {
                FragmentUtils.showFragment(it, newInstance(), R.id.fragmentContainer, TAG, false)
            }
        }
    }

    override fun initAdapterItems(): Array<SlidesShape> {
        return SlidesShape.getSlidesShapes()
    }

    override fun shapeClick(shape: Shape) {
        // The cast throws if a shape of another kind arrives, but only SlidesShape items are
        // supplied here.
        getKoinScope().get<EventComponent>().sendObjectEvent(Events.KTEventTypeInsertShape.value, (shape as SlidesShape).type)
        close()
    }

    private fun close() {
        getKoinScope().get<FragmentEvents>().emit(FragmentEvents.EVENT_DIALOG_CLOSE)
    }
}
