/*
 * Controls slide show playback: previous and next call the slides core directly, and play sends an
 * editor event whose Boolean reply decides whether automatic advancing stops or starts.
 */
package lib.editors.gslides.mvvm

import androidx.lifecycle.ViewModel
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.slides.CoreExtSlides

class SlideShowViewModel(private val eventComponent: BaseEventComponent) : ViewModel() {

    fun onSlideShowPrevious() {
        CoreExtSlides.previous()
    }

    fun onSlideShowNext() {
        CoreExtSlides.next()
    }

    /**
     * A reply that is not a Boolean throws TypeCastException. block runs before automatic slides
     * change: true stops them and false starts them with the argument true.
     */
    fun onSlideShowPlay(block: (Boolean) -> Unit) {
        // 1018 is the slide show play event type
        eventComponent.sendEvent(
            InternalEvent.Event(1018) { result ->
                if (result !is Boolean) {
                    throw TypeCastException("$result is not ${Boolean::class.simpleName}")
                }
                block(result)
                if (result) {
                    CoreExtSlides.stopAutoSlides()
                } else {
                    CoreExtSlides.startAutoSlides(true)
                }
            }
        )
    }
}
