/*
 * View contract for picking a storage. It receives a list of strings, asks for the web-token or
 * WebDAV screen, and shows or hides progress. The class strategy makes each callback run only
 * once.
 */
package app.editors.manager.mvp.views.storage;

import app.documents.core.network.common.models.Storage;
import app.editors.manager.mvp.views.base.BaseView;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface SelectView extends BaseView {
    void onUpdate(List<String> list);
    void showWebTokenFragment(Storage storage);
    void showWebDavFragment(String providerKey, String url, String title);
    void showProgress(boolean isVisible);
}
