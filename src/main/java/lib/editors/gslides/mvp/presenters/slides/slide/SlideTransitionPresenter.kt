/*
 * Links slide timing data to the transition settings screen. After subscribe, each slide from
 * slideSubject that has timing becomes four view calls, with millisecond fields divided by 1000
 * for display. The click handlers go the other way: each builds a new Slide whose timing sets one
 * field in milliseconds and sends it to the view through onSetSlide. The subscription is keyed by
 * TAG, which onDestroy uses to drop it.
 */
package lib.editors.gslides.mvp.presenters.slides.slide

import lib.editors.gslides.mvp.views.slides.slide.SlideTransitionView
import lib.editors.gslides.rx.SlideSubject
import lib.editors.slides.data.Slide
import lib.editors.slides.data.SlideTiming

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SlideTransitionPresenter(private val slideSubject: SlideSubject) :
    MvpPresenter<SlideTransitionView>() {

    companion object {
        val TAG: String = SlideTransitionPresenter::class.java.simpleName
    }

    override fun onDestroy() {
        super.onDestroy()
        slideSubject.unsubscribe(TAG)
    }


    /**
     * A slide with null timing produces no view calls, and a null transitionOption is shown as 0.
     */
    fun subscribe() {
        slideSubject.subscribe({
            it.timing?.apply {
                viewState.onSetType(transitionType, transitionOption ?: 0)
                viewState.onStartOnClick(slideAdvanceOnMouseClick)
                viewState.onDelay(slideAdvanceAfter, slideAdvanceDuration?.div(1000))
                viewState.onDuration(transitionDuration?.div(1000), transitionType)
            }
        }, TAG)
    }

    /**
     * Lowers the shown seconds by one and stops at zero: size 3.0 gives 2 and a duration of 2000,
     * size 1.0 gives 0, and size 0.0 gives -1 and sends nothing.
     */
    fun durationDownClick(size: Double) {
        val duration = (size - 1).toInt()
        if (duration < 0)
            return
        if (duration == 0)
            viewState.onSetSlide(Slide().apply { timing = SlideTiming().apply { transitionDuration = 0 } })
        else
            viewState.onSetSlide(Slide().apply { timing = SlideTiming().apply { transitionDuration = duration * 1000 } })
    }

    /**
     * Caps the duration at 300 seconds: size 299.0 sends 300000, and size 300.0 sends nothing.
     */
    fun durationUpClick(size: Double) {
        val s = (size + 1).toInt()
        if (s > 300)
            return
        viewState.onSetSlide(Slide().apply {
            timing = SlideTiming().apply {
                transitionDuration = s * 1000
            }
        })
    }

    fun startOnClick(isEnable: Boolean) {
        viewState.onSetSlide(Slide().apply {
            timing = SlideTiming().apply {
                slideAdvanceOnMouseClick = isEnable
            }
        })
    }

    fun clickDelay(isEnable: Boolean) {
        viewState.onSetSlide(Slide().apply {
            timing = SlideTiming().apply {
                slideAdvanceAfter = isEnable
            }
        })
    }

    /**
     * Turns seconds into milliseconds, so 2.5 becomes 2500; a null delay leaves
     * slideAdvanceDuration null.
     */
    fun changeDelay(delay: Double?) {
        viewState.onSetSlide(Slide().apply {
            timing = SlideTiming().apply {
                slideAdvanceDuration = delay?.times(1000)?.toInt()
            }
        })
    }


}
