/*
 * Lists the choices for the current slide's transition type and sends the picked choice out as an
 * event. The slide timing is read from SlideSubject; getOptions picks a string array by transition
 * type. A click builds a new Slide holding only that option, sends it through EventComponent, then
 * goes back.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import lib.editors.base.data.constants.Events
import lib.editors.gbase.ui.fragments.common.fragments.property.base.ListPropertyFragment
import lib.editors.gslides.R
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.mvp.models.slides.SlideTransitionOption
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.ui.adapters.slides.SlideTransitionOptionAdapter
import lib.editors.slides.data.Slide
import lib.editors.slides.data.SlideTiming
import org.koin.android.ext.android.get

class SlideTransitionOptionFragment : ListPropertyFragment<SlideTransitionOptionAdapter>(R.string.slides_settings_transition_type) {

    companion object {
        fun newInstance(): SlideTransitionOptionFragment {
            return SlideTransitionOptionFragment()
        }
    }

    /**
     * Read once, on first use; null when SlideSubject has no current slide.
     */
    private val transition by lazy { get<SlideSubject>().current?.timing }

    /**
     * When the timing is null, the adapter gets 0 as its starting option.
     */
    override val adapter: SlideTransitionOptionAdapter = SlideTransitionOptionAdapter(transition?.transitionOption ?: 0) { option ->
        get<EventComponent>().sendObjectEvent(Events.KTEventTypeSlide.value, Slide().also { it.timing = SlideTiming().also { timing -> timing.transitionOption = option } })
        backStack()
    }

    override fun initViews() {
        super.initViews()
        adapter.setItems(getOptions())

    }

    private fun getOptions(): List<SlideTransitionOption> {
        // A null type or any type outside 1 to 8 returns an empty list, so no rows appear. For
        // example, type 3 uses the wipe array.
        val array = when (transition?.transitionType) {
            1 -> R.array.slides_transition_params_fade
            2 -> R.array.slides_transition_params_push
            3 -> R.array.slides_transition_params_wipe
            4 -> R.array.slides_transition_params_split
            5 -> R.array.slides_transition_params_uncover
            6 -> R.array.slides_transition_params_cover
            7 -> R.array.slides_transition_params_clock
            8 -> R.array.slides_transition_params_zoom
            else -> return emptyList()
        }
        // Each string keeps its array position as its index, so the second string gets index 1.
        return resources.getStringArray(array).mapIndexed { index, s -> SlideTransitionOption(index, s) }
    }
}
