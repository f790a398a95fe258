/*
 * Routes a presenter's SelectView calls to the views attached to it. Each method builds a command
 * holding its arguments and passes it to the queue before and after calling every attached view.
 * It returns early when no view is attached. Every command here uses the once-only strategy, so a
 * call made while no view is attached waits in the queue, reaches the next view that attaches, and
 * is then removed.
 */
package app.editors.manager.mvp.views.storage;

import app.documents.core.network.common.models.Storage;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectView$$State extends MvpViewState<SelectView> implements SelectView {

    @Override
    public void onUpdate(final List<String> storages) {
        OnUpdateCommand onUpdateCommand = new OnUpdateCommand(storages);
        // The list reference is stored in the command as it is. A later change the caller makes to
        // that same list therefore shows up if the command is replayed.
        viewCommands.beforeApply(onUpdateCommand);

        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (SelectView __view__ : views) {
            __view__.onUpdate(storages);
        }

        // Reached only after every attached view has run the call. This step removes the command
        // so it is not replayed.
        viewCommands.afterApply(onUpdateCommand);
    }

    @Override
    public void showWebTokenFragment(final Storage storage) {
        ShowWebTokenFragmentCommand showWebTokenFragmentCommand = new ShowWebTokenFragmentCommand(storage);
        viewCommands.beforeApply(showWebTokenFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (SelectView __view__ : views) {
            __view__.showWebTokenFragment(storage);
        }

        viewCommands.afterApply(showWebTokenFragmentCommand);
    }

    @Override
    public void showWebDavFragment(final String providerKey, final String url, final String title) {
        // All three WebDAV values travel in one command, so a replay passes them together and in
        // the same order.
        ShowWebDavFragmentCommand showWebDavFragmentCommand = new ShowWebDavFragmentCommand(providerKey, url, title);
        viewCommands.beforeApply(showWebDavFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (SelectView __view__ : views) {
            __view__.showWebDavFragment(providerKey, url, title);
        }

        viewCommands.afterApply(showWebDavFragmentCommand);
    }

    @Override
    public void showProgress(final boolean isVisible) {
        // Showing and hiding progress are separate once-only commands. If true and then false are
        // both sent while no view is attached, both are queued and replayed in that order.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(isVisible);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (SelectView __view__ : views) {
            __view__.showProgress(isVisible);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void onError(final String message) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(message);
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SelectView __view__ : views) {
            __view__.onError(message);
        }

        viewCommands.afterApply(onErrorCommand);
    }

    public class OnUpdateCommand extends ViewCommand<SelectView> {
        public final List<String> storages;

        OnUpdateCommand(List<String> storages) {
            super("onUpdate", OneExecutionStateStrategy.class);
            this.storages = storages;
        }

        @Override
        public void apply(SelectView mvpView) {
            mvpView.onUpdate(storages);
        }
    }

    public class ShowWebTokenFragmentCommand extends ViewCommand<SelectView> {
        public final Storage storage;

        ShowWebTokenFragmentCommand(Storage storage) {
            super("showWebTokenFragment", OneExecutionStateStrategy.class);
            this.storage = storage;
        }

        @Override
        public void apply(SelectView mvpView) {
            mvpView.showWebTokenFragment(storage);
        }
    }

    public class ShowWebDavFragmentCommand extends ViewCommand<SelectView> {
        public final String providerKey;
        public final String url;
        public final String title;

        ShowWebDavFragmentCommand(String providerKey, String url, String title) {
            // The first argument is the method name, used as the command tag. The second is the
            // strategy class that decides how the queue handles the command.
            super("showWebDavFragment", OneExecutionStateStrategy.class);
            this.providerKey = providerKey;
            this.url = url;
            this.title = title;
        }

        @Override
        public void apply(SelectView mvpView) {
            mvpView.showWebDavFragment(providerKey, url, title);
        }
    }

    public class ShowProgressCommand extends ViewCommand<SelectView> {
        public final boolean isVisible;

        ShowProgressCommand(boolean isVisible) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SelectView mvpView) {
            mvpView.showProgress(isVisible);
        }
    }

    public class OnErrorCommand extends ViewCommand<SelectView> {
        public final String message;

        OnErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SelectView mvpView) {
            mvpView.onError(message);
        }
    }
}
