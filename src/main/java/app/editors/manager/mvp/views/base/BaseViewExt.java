/*
 * Adds an unauthorized callback that, like onError, runs once and is not replayed.
 */
package app.editors.manager.mvp.views.base;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BaseViewExt extends BaseView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onUnauthorized(String message);
}
