/*
 * Stands between a presenter and its ConnectView instances. Each method wraps its arguments in a
 * command and records it in the command queue. It then forwards the call to every attached view
 * and tells the queue the command was applied. The command's strategy decides whether it stays in
 * the queue for views that attach later.
 */
package app.editors.manager.mvp.views.storage;

import app.documents.core.network.manager.models.explorer.CloudFolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ConnectView$$State extends MvpViewState<ConnectView> implements ConnectView {

    @Override
    public void onConnect(final CloudFolder folder) {
        OnConnectCommand onConnectCommand = new OnConnectCommand(folder);
        // beforeApply runs even when no view is attached. Under SkipStrategy it keeps nothing, so
        // an onConnect sent while no view is attached is lost.
        viewCommands.beforeApply(onConnectCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectView __view__ : views) {
            __view__.onConnect(folder);
        }

        // Reached only when at least one view got the call. For the once-only commands, this is
        // where they leave the queue, so they are not replayed.
        viewCommands.afterApply(onConnectCommand);
    }

    @Override
    public void onUnauthorized(final String message) {
        OnUnauthorizedCommand onUnauthorizedCommand = new OnUnauthorizedCommand(message);
        viewCommands.beforeApply(onUnauthorizedCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectView __view__ : views) {
            __view__.onUnauthorized(message);
        }

        viewCommands.afterApply(onUnauthorizedCommand);
    }

    @Override
    public void onError(final String message) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(message);
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectView __view__ : views) {
            __view__.onError(message);
        }

        viewCommands.afterApply(onErrorCommand);
    }

    public class OnConnectCommand extends ViewCommand<ConnectView> {
        public final CloudFolder folder;

        OnConnectCommand(CloudFolder folder) {
            // onConnect uses SkipStrategy. The two message commands below instead keep the
            // once-only strategy declared on the base interfaces.
            super("onConnect", SkipStrategy.class);
            this.folder = folder;
        }

        @Override
        public void apply(ConnectView mvpView) {
            mvpView.onConnect(folder);
        }
    }

    public class OnUnauthorizedCommand extends ViewCommand<ConnectView> {
        public final String message;

        OnUnauthorizedCommand(String message) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConnectView mvpView) {
            mvpView.onUnauthorized(message);
        }
    }

    public class OnErrorCommand extends ViewCommand<ConnectView> {
        public final String message;

        OnErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConnectView mvpView) {
            mvpView.onError(message);
        }
    }
}
