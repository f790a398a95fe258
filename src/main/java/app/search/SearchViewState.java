/*
 * Records calls to the search screen in Moxy's view state and forwards them to each attached
 * SearchView. Each show method builds the matching inner command and queues it with beforeApply,
 * returning early while no view is attached. Otherwise it calls the same method on every view and
 * then removes the command with afterApply. Every command uses OneExecutionStateStrategy, so
 * anything sent while detached is replayed once on the next attach and then dropped. SearchView
 * does not declare showError or showUnauthorized itself; they reach it through RegionFragment.
 */
package app.search;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.model.Avatars.AvatarUpdate;

public class SearchViewState extends MvpViewState implements SearchView {

    /**
     * Queued form of showUsers; the list is stored by reference and replayed unchanged.
     */
    public class GetUsersCommand extends ViewCommand {

        public final List users;

        GetUsersCommand(List users) {
            super("onGetUsers", OneExecutionStateStrategy.class);
            this.users = users;
        }

        public void dispatch(SearchView view) {
            view.showUsers(users);
        }

        /**
         * Casts the replay target to SearchView; a view of any other type makes the cast throw
         * ClassCastException.
         */
        @Override
        public void apply(MvpView view) {
            this.dispatch(SearchView.class.cast(view));
        }
    }

    public class GetGroupsCommand extends ViewCommand {

        public final List groups;

        GetGroupsCommand(List groups) {
            super("onGetGroups", OneExecutionStateStrategy.class);
            this.groups = groups;
        }

        public void dispatch(SearchView view) {
            view.showGroups(groups);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(SearchView.class.cast(view));
        }
    }

    /**
     * Keeps the avatar update so that a view attached after the change still receives it.
     */
    public class UpdateAvatarCommand extends ViewCommand {

        public final AvatarUpdate avatar;

        UpdateAvatarCommand(AvatarUpdate avatar) {
            super("onUpdateAvatar", OneExecutionStateStrategy.class);
            this.avatar = avatar;
        }

        public void dispatch(SearchView view) {
            view.showAvatarUpdate(avatar);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(SearchView.class.cast(view));
        }
    }

    public class SearchResultCommand extends ViewCommand {

        public final List results;

        SearchResultCommand(List results) {
            super("onSearchResult", OneExecutionStateStrategy.class);
            this.results = results;
        }

        public void dispatch(SearchView view) {
            view.showSearchResults(results);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(SearchView.class.cast(view));
        }
    }

    /**
     * Keeps the message for showUnauthorized, which SearchView gets through RegionFragment rather
     * than declaring it.
     */
    public class UnauthorizedCommand extends ViewCommand {

        public final String message;

        UnauthorizedCommand(String message) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void dispatch(SearchView view) {
            view.showUnauthorized(message);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(SearchView.class.cast(view));
        }
    }

    public class ErrorCommand extends ViewCommand {

        public final String message;

        ErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void dispatch(SearchView view) {
            view.showError(message);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(SearchView.class.cast(view));
        }
    }

    @Override
    public void showAvatarUpdate(AvatarUpdate avatar) {
        SearchViewState.UpdateAvatarCommand command = new SearchViewState.UpdateAvatarCommand(avatar);
        // Queueing comes first so a call made while no view is attached is not lost: the early
        // return below leaves the command waiting for the next attach.
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((SearchView)view).showAvatarUpdate(avatar);
        }

        // Runs only after every view has been called; under the one-execution strategy this drops
        // the command so a later attach does not repeat it.
        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showError(String message) {
        SearchViewState.ErrorCommand command = new SearchViewState.ErrorCommand(message);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((SearchView)view).showError(message);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showGroups(List groups) {
        SearchViewState.GetGroupsCommand command = new SearchViewState.GetGroupsCommand(groups);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((SearchView)view).showGroups(groups);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showSearchResults(List results) {
        SearchViewState.SearchResultCommand command = new SearchViewState.SearchResultCommand(results);
        // For example, two showSearchResults calls while detached queue two commands; on attach
        // both are replayed in order and then removed.
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((SearchView)view).showSearchResults(results);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showUnauthorized(String message) {
        // An unauthorized message is queued like any other command and is not kept after it has
        // been shown once.
        SearchViewState.UnauthorizedCommand command = new SearchViewState.UnauthorizedCommand(message);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((SearchView)view).showUnauthorized(message);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showUsers(List users) {
        SearchViewState.GetUsersCommand command = new SearchViewState.GetUsersCommand(users);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((SearchView)view).showUsers(users);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }
}
