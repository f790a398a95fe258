/*
 * Root view contract that adds one error callback, delivered once and not replayed.
 */
package app.editors.manager.mvp.views.base;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BaseView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onError(String message);
}
