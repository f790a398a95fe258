/*
 * Mirrors the filter screen's view calls through Moxy's view state, so they reach every attached
 * view and are kept while no view is attached. Each show method wraps its arguments in a matching
 * inner command and registers it with viewCommands.beforeApply. It then forwards the same call to
 * each view in views and finishes with afterApply. Every command uses OneExecutionStateStrategy,
 * so a command stays queued while detached, is replayed through apply and dispatch when a view
 * attaches, and is dropped once it has run. The call order inside each show method is what keeps
 * that queue correct.
 */
package app.search;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FilterViewState extends MvpViewState implements FilterView {

    /**
     * Queued form of showViewState; it holds the flag so that a view attached later receives the
     * same value.
     */
    public class UpdateViewStateCommand extends ViewCommand {

        public final boolean state;

        UpdateViewStateCommand(boolean state) {
            // The tag string only labels the command in the queue; the strategy class decides how
            // long the command stays there.
            super("updateViewState", OneExecutionStateStrategy.class);
            this.state = state;
        }

        public void dispatch(FilterView view) {
            view.showViewState(state);
        }

        /**
         * Moxy replays queued commands through apply with a plain MvpView; the cast throws
         * ClassCastException if that view is not a FilterView.
         */
        @Override
        public void apply(MvpView view) {
            this.dispatch(FilterView.class.cast(view));
        }
    }

    /**
     * Carries no data, so a reset is replayed as a bare showFilterReset call.
     */
    public class FilterResetCommand extends ViewCommand {

        FilterResetCommand() {
            super("onFilterReset", OneExecutionStateStrategy.class);
        }

        public void dispatch(FilterView view) {
            view.showFilterReset();
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(FilterView.class.cast(view));
        }
    }

    @Override
    public void showFilterProgress() {
        FilterProgressCommand command = new FilterProgressCommand();
        // The command is queued before any view is touched: if no view is attached the method
        // returns just below, and the command waits in the queue for the next attach.
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        // Calls each attached view directly rather than through the command, so the live call and
        // a later replay run the same interface method.
        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((FilterView)view).showFilterProgress();
        }

        // Reached only after the views were updated; under the one-execution strategy this removes
        // the command so the next attach does not repeat it.
        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showFilterReset() {
        FilterResetCommand command = new FilterResetCommand();
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((FilterView)view).showFilterReset();
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showFilterResult(int resultCode) {
        FilterViewState.FilterResultCommand command = new FilterViewState.FilterResultCommand(resultCode);
        // For example, showFilterResult(3) with no view attached leaves FilterResultCommand(3)
        // queued; the next view to attach receives showFilterResult(3) once, and a second attach
        // receives nothing.
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((FilterView)view).showFilterResult(resultCode);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showError(String message) {
        FilterViewState.ErrorCommand command = new FilterViewState.ErrorCommand(message);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((FilterView)view).showError(message);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showTags(String[] tags) {
        // The array reference itself is queued, not a copy, so changes made to the array before a
        // replay show up in the replayed call.
        FilterViewState.TagsLoadedCommand command = new FilterViewState.TagsLoadedCommand(tags);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((FilterView)view).showTags(tags);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showThirdPartyItems(List items) {
        // The list is stored by reference exactly as given, and a null list is queued and
        // forwarded unchanged.
        FilterViewState.ThirdPartyLoadedCommand command = new FilterViewState.ThirdPartyLoadedCommand(items);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((FilterView)view).showThirdPartyItems(items);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    @Override
    public void showViewState(boolean state) {
        FilterViewState.UpdateViewStateCommand command = new FilterViewState.UpdateViewStateCommand(state);
        viewCommands.beforeApply(((ViewCommand)command));
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            Object view = iterator.next();
            ((FilterView)view).showViewState(state);
        }

        viewCommands.afterApply(((ViewCommand)command));
    }

    /**
     * Queued form of showFilterProgress, with no arguments to store.
     */
    public class FilterProgressCommand extends ViewCommand {

        FilterProgressCommand() {
            super("onFilterProgress", OneExecutionStateStrategy.class);
        }

        public void dispatch(FilterView view) {
            view.showFilterProgress();
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(FilterView.class.cast(view));
        }
    }

    /**
     * Keeps the result code so that a view which attaches late still receives the outcome.
     */
    public class FilterResultCommand extends ViewCommand {

        public final int resultCode;

        FilterResultCommand(int resultCode) {
            super("onFilterResult", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        public void dispatch(FilterView view) {
            view.showFilterResult(resultCode);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(FilterView.class.cast(view));
        }
    }

    public class TagsLoadedCommand extends ViewCommand {

        public final String[] tags;

        TagsLoadedCommand(String[] tags) {
            super("onTagsLoaded", OneExecutionStateStrategy.class);
            this.tags = tags;
        }

        public void dispatch(FilterView view) {
            view.showTags(tags);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(FilterView.class.cast(view));
        }
    }

    public class ThirdPartyLoadedCommand extends ViewCommand {

        public final List items;

        ThirdPartyLoadedCommand(List items) {
            super("onThirdPartyLoaded", OneExecutionStateStrategy.class);
            this.items = items;
        }

        public void dispatch(FilterView view) {
            view.showThirdPartyItems(items);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(FilterView.class.cast(view));
        }
    }

    /**
     * Keeps the message so that an error raised while no view is attached is shown once a view
     * attaches.
     */
    public class ErrorCommand extends ViewCommand {

        public final String message;

        ErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void dispatch(FilterView view) {
            view.showError(message);
        }

        @Override
        public void apply(MvpView view) {
            this.dispatch(FilterView.class.cast(view));
        }
    }

}
