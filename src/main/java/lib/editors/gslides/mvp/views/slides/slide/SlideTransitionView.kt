/*
 * Lists the calls the slide transition presenter makes on its screen. The interface-wide strategy
 * delivers each call to the view once and does not keep it to replay later.
 */
package lib.editors.gslides.mvp.views.slides.slide

import lib.editors.slides.data.Slide

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface SlideTransitionView :MvpView{

    fun onSetType(transitionType: Int?, transitionOption: Int)
    fun  onStartOnClick(isActive:Boolean?)
    fun  onDelay(isActive: Boolean?, delay:Int?)
    fun onDuration(value: Int?, type:Int?)
    fun onSetSlide(slide: Slide)
}
