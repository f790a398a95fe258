/*
 * Base view whose error callback does nothing unless overridden; commands are delivered once, not
 * replayed.
 */
package lib.editors.gdocs.mvp.views.docs

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BaseSettingsView : MvpView {
    fun onError() {}
}
