/*
 * Buffers and forwards PersonalPortalView calls. Each public method wraps its call in a nested
 * ViewCommand, queues it with viewCommands.beforeApply, delivers it to every attached view and
 * then calls afterApply. Because of OneExecutionStateStrategy, a command made while no view is
 * attached waits in the queue and is delivered once, through its apply method, when a view
 * attaches.
 */
package app.explorer.view2;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PersonalPortalViewState extends MvpViewState<PersonalPortalView> implements PersonalPortalView {
    @Override
    public void render(List list) {
        // The list reference is stored as is in RenderCommand.roots, so changes the caller makes
        // to that list before delivery are what a later view receives.
        RenderCommand renderCommand = new RenderCommand(list);
        viewCommands.beforeApply(renderCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PersonalPortalView) it.next()).render(list);
        }
        viewCommands.afterApply(renderCommand);
    }

    @Override
    public void endPersonalPortal() {
        // This call takes no arguments; the queued entry alone marks that the portal should end.
        PersonalPortalEndCommand personalPortalEndCommand = new PersonalPortalEndCommand();
        viewCommands.beforeApply(personalPortalEndCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PersonalPortalView) it.next()).endPersonalPortal();
        }
        viewCommands.afterApply(personalPortalEndCommand);
    }

    public class PersonalPortalEndCommand extends ViewCommand<PersonalPortalView> {
        PersonalPortalEndCommand() {
            super("onPersonalPortalEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PersonalPortalView personalPortalView) {
            personalPortalView.endPersonalPortal();
        }
    }

    @Override
    public void finishRequest() {
        // finishRequest carries no data and is delivered once, either now to the attached views or
        // later to the next one.
        FinishRequestCommand finishRequestCommand = new FinishRequestCommand();
        viewCommands.beforeApply(finishRequestCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PersonalPortalView) it.next()).finishRequest();
        }
        viewCommands.afterApply(finishRequestCommand);
    }

    public class FinishRequestCommand extends ViewCommand<PersonalPortalView> {
        FinishRequestCommand() {
            super("onFinishRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PersonalPortalView personalPortalView) {
            personalPortalView.finishRequest();
        }
    }

    @Override
    public void showError(String errorText) {
        // The error text is queued under the tag onError and handed to showError unchanged.
        PersonalPortalErrorCommand personalPortalErrorCommand = new PersonalPortalErrorCommand(errorText);
        viewCommands.beforeApply(personalPortalErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PersonalPortalView) it.next()).showError(errorText);
        }
        viewCommands.afterApply(personalPortalErrorCommand);
    }

    public class RenderCommand extends ViewCommand<PersonalPortalView> {
        /**
         * The list passed to render is kept here under the name roots, and apply gives it back to
         * render.
         */
        public final List roots;

        RenderCommand(List list) {
            super("onRender", OneExecutionStateStrategy.class);
            this.roots = list;
        }

        @Override
        public void apply(PersonalPortalView personalPortalView) {
            personalPortalView.render(this.roots);
        }
    }

    public class PersonalPortalErrorCommand extends ViewCommand<PersonalPortalView> {
        public final String errorText;

        PersonalPortalErrorCommand(String errorText) {
            // Uses the same onError tag as MainViewState.ErrorCommand, but each view state keeps
            // its own queue.
            super("onError", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(PersonalPortalView personalPortalView) {
            personalPortalView.showError(this.errorText);
        }
    }
}
