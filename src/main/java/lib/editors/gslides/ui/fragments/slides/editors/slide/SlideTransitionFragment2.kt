/*
 * Lists the options for the current slide's transition type and marks the one in use. The option
 * names come from a string array chosen by the type. Picking an option sends a slide event with
 * the new option index and returns to the previous screen.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import app.weldetix.SlideEventComponent
import lib.editors.base.data.constants.Events
import lib.editors.gbase.ui.fragments.common.fragments.property.base.ListPropertyFragment
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.ui.adapters.slides.TransitionOptionAdapter
import lib.editors.slides.data.Slide
import lib.editors.slides.data.SlideTiming
import lib.toolkit.base.ui.adapters.BaseListAdapter
import lib.editors.gslides.mvp.models.slides.SlideTransitionOption
import org.koin.android.ext.android.get
import app.slides.resources.SlideAttr
import app.slides.resources.SlideString

class SlideTransitionFragment2 : ListPropertyFragment<BaseListAdapter>(SlideString.slides_settings_transition_type) {

    companion object {
        fun newInstance(): SlideTransitionFragment2 {
            return SlideTransitionFragment2()
        }
    }

    /**
     * This is evaluated once, on first access. The adapter initializer below reads it while the
     * fragment is being built, so later slide changes do not update it.
     */
    private val transition: SlideTiming? by lazy {
        get<SlideSubject>().current?.timing
    }

    /**
     * If there is no current timing, index 0 is the one marked as selected.
     */
    override val adapter: TransitionOptionAdapter = TransitionOptionAdapter(transition?.transitionOption ?: 0) {
        get<SlideEventComponent>().sendObjectEvent(Events.KTEventTypeSlide.value, Slide().apply {
            timing = SlideTiming().apply {
                // Only transitionOption is set in the timing that is sent. The transition type is
                // not filled in here.
                transitionOption = it
            }
        })
        backStack()
    }

    private fun getOptions(): List<SlideTransitionOption> {
        // the option names depend on the current transition type
        val params = when (transition?.transitionType) {
            1 -> SlideAttr.slides_transition_params_fade
            2 -> SlideAttr.slides_transition_params_push
            3 -> SlideAttr.slides_transition_params_wipe
            4 -> SlideAttr.slides_transition_params_split
            5 -> SlideAttr.slides_transition_params_uncover
            6 -> SlideAttr.slides_transition_params_cover
            7 -> SlideAttr.slides_transition_params_clock
            8 -> SlideAttr.slides_transition_params_zoom
            else -> return emptyList()
        }
        // Each string becomes an option numbered by its place in the array, so the third string
        // gets 2.
        return resources.getStringArray(params).mapIndexed { index, s -> SlideTransitionOption(index, s) }
    }

    override fun initViews() {
        super.initViews()
        adapter.setItems(getOptions())
    }
}
