/*
 * View contract for adding share members. The presenter pushes common, group and user lists as
 * ViewType items, a search value and a success signal, each delivered only once.
 */
package app.editors.manager.mvp.views.share;

import app.editors.manager.mvp.views.base.BaseViewExt;

import java.util.List;

import lib.toolkit.base.ui.adapters.holder.ViewType;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface AddView extends BaseViewExt {
    void onSuccessAdd();
    void onGetCommon(List<ViewType> list);
    void onGetGroups(List<ViewType> list);
    void onGetUsers(List<ViewType> list);
    void onSearchValue(String value);
}
