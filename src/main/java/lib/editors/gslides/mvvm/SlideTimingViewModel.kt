/*
 * Edits the current slide's timing. Each action builds a new Slide whose SlideTiming has only the
 * field for that action set, and sends it as a slide event. state mirrors SlideSubject as a
 * StateFlow that starts collecting at once and begins as null.
 */
package lib.editors.gslides.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gslides.rx.SlideSubject
import lib.editors.slides.data.Slide
import lib.editors.slides.data.SlideTiming

class SlideTimingViewModel(private val eventComponent: BaseEventComponent, slideSubject: SlideSubject) : ViewModel() {

    val state = slideSubject.subject.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun onSetSlide(slide: Slide) {
        eventComponent.sendObjectEvent(Events.KTEventTypeSlide.value, slide)
    }

    /**
     * Sets only slideAdvanceAfter, from the checkbox state.
     */
    fun clickDelay(isChecked: Boolean) {
        val slide = Slide()
        val timing = SlideTiming()
        timing.slideAdvanceAfter = isChecked
        slide.timing = timing
        onSetSlide(slide)
    }

    /**
     * Sets only slideAdvanceOnMouseClick, from the checkbox state.
     */
    fun startOnClick(isChecked: Boolean) {
        val slide = Slide()
        val timing = SlideTiming()
        timing.slideAdvanceOnMouseClick = isChecked
        slide.timing = timing
        onSetSlide(slide)
    }

    /**
     * value is the current duration in seconds, and the step is one second. 3.0 gives 2000 ms; 0.5
     * truncates to 0 and sends 0; 0.0 gives -1, and nothing is sent.
     */
    fun durationDownClick(value: Double) {
        val sec: Int = (value - 1).toInt()

        if (sec < 0) return
        if (sec == 0) {
            val slide = Slide()
            val timing = SlideTiming()
            timing.transitionDuration = 0
            slide.timing = timing
            onSetSlide(slide)
            return
        }

        val slide = Slide()
        val timing = SlideTiming()
        timing.transitionDuration = sec * 1000
        slide.timing = timing
        onSetSlide(slide)
    }

    /**
     * The cap is 300 seconds. 299.0 gives 300000 ms, and 300.0 gives 301, so nothing is sent.
     * Fractions truncate, so 2.5 gives 3 seconds.
     */
    fun durationUpClick(value: Double) {
        val sec: Int = (value + 1).toInt()
        if (sec > 300) return

        val slide = Slide()
        val timing = SlideTiming()
        timing.transitionDuration = sec * 1000
        slide.timing = timing
        onSetSlide(slide)
    }

    /**
     * Converts seconds to milliseconds, so 1.5 gives 1500. A null value sends a null
     * slideAdvanceDuration.
     */
    fun changeDelay(value: Double?) {
        val slide = Slide()
        val timing = SlideTiming()
        timing.slideAdvanceDuration = (value?.times(1000))?.toInt()
        slide.timing = timing
        onSetSlide(slide)
    }
}
