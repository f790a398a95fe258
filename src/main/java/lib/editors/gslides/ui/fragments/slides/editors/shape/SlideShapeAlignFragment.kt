/*
 * Shows the shape alignment options as a vertical list and turns a tap on one into a shape-align
 * event carrying that option's index. initViews attaches a freshly built adapter, and the
 * subscription to that adapter's click subject is held in the base fragment's disposable.
 */
package lib.editors.gslides.ui.fragments.slides.editors.shape

import androidx.recyclerview.widget.LinearLayoutManager
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gslides.R
import lib.editors.gslides.databinding.SlideShapeAlignLayoutBinding
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.mvp.models.slides.AlignItem
import lib.editors.gslides.ui.adapters.slides.SlideShapeAlignAdapter
import org.koin.android.ext.android.getKoinScope

class SlideShapeAlignFragment :
    BasePropertyFragment<SlideShapeAlignLayoutBinding>(
        layout = R.layout.slide_shape_align_layout,
        title = lib.editors.gbase.R.string.settings_table_align,
        viewBindingFactory = SlideShapeAlignLayoutBinding::bind
    ) {

    companion object {
        val TAG: String = SlideShapeAlignFragment::class.java.simpleName

        fun newInstance(): SlideShapeAlignFragment {
            val fragment = SlideShapeAlignFragment()
            return fragment
        }
    }

    override fun initViews() {
        childBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.adapter = adapter
        }
    }

    /**
     * A computed property: every read builds a new adapter, fills it from
     * AlignItem.getAlignItems() and adds one more subscription to disposable, so initViews reads
     * it only once.
     */
    private val adapter: SlideShapeAlignAdapter get() {
        val adapter = SlideShapeAlignAdapter()
        adapter.listItem = AlignItem.getAlignItems()
        // The EventComponent is fetched from the Koin scope on each click, and only item.index is
        // sent as the event payload.
        disposable.add(adapter.subject.subscribe { item -> getKoinScope().get<EventComponent>().sendObjectEvent(PEEvents.KTPEEventTypeShapeAlign.value, item.index) })
        return adapter
    }
}
