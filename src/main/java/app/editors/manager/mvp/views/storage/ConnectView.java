/*
 * View contract for connecting a storage. onConnect hands over the resulting CloudFolder and, by
 * the class strategy, is dropped when no view is attached.
 */
package app.editors.manager.mvp.views.storage;

import app.documents.core.network.manager.models.explorer.CloudFolder;
import app.editors.manager.mvp.views.base.BaseViewExt;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)
public interface ConnectView extends BaseViewExt {
    void onConnect(CloudFolder folder);
}
