/*
 * Lists the available slide transition effects and marks the one the current slide uses. Picking
 * an effect sends a slide event with the new transition type and returns to the previous screen.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import app.weldetix.SlideEventComponent
import lib.editors.base.data.constants.Events
import lib.editors.gbase.ui.fragments.common.fragments.property.base.ListPropertyFragment
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.ui.adapters.slides.TransitionAdapter
import lib.editors.slides.data.Slide
import lib.editors.slides.data.SlideTiming
import lib.editors.gslides.mvp.models.slides.SlideTransitionEffect
import org.koin.android.ext.android.get
import app.slides.resources.SlideString

class SlideTransitionEffectFragment : ListPropertyFragment<TransitionAdapter>(SlideString.slides_settings_transition_effect) {

    companion object {
        fun newInstance(): SlideTransitionEffectFragment {
            return SlideTransitionEffectFragment()
        }
    }

    /**
     * The adapter starts with the current type selected. When an item is clicked, the item's value
     * becomes transitionType.
     */
    override val adapter: TransitionAdapter = TransitionAdapter(getTransition()) {
        get<SlideEventComponent>().sendObjectEvent(Events.KTEventTypeSlide.value, Slide().apply {
            timing = SlideTiming().apply {
                transitionType = it.value
                // The option is reset to 0 because the list of options depends on the transition
                // type, so an index chosen for the old type may not fit the new one.
                transitionOption = 0
            }
        })
        backStack()
    }

    /**
     * Reads the type from the latest slide held by SlideSubject. If there is no current slide or
     * no timing, it returns 0.
     */
    private fun getTransition(): Int {
        return get<SlideSubject>().current?.timing?.transitionType ?: 0
    }

    override fun initViews() {
        super.initViews()
        adapter.setItems(SlideTransitionEffect.items)
    }
}
