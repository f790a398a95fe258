/*
 * Declares the slide-editor callbacks a presenter can issue on top of BasePresenterView. The
 * class-level OneExecutionStateStrategy makes Moxy deliver each call once to an attached view
 * instead of replaying it.
 */
package lib.editors.gslides.mvp.views.slides

import lib.editors.gbase.mvp.views.base.BasePresenterView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SlidesPresenterView : BasePresenterView {
    fun onBottomClose()
    fun onCloseDialog()
    fun onEndPresentation()
    fun onSlideEmpty(isEmpty: Boolean)
    fun onThumbnailSize()
    fun onPosition(position: Int)
    fun onUpdateSlidePlatePosition(position: Int)
    fun onUpdateSlidePlateCount(count: Int)

    fun showSettingsDialog()
}
