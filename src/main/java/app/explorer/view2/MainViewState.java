/*
 * Forwards every MainView call to the attached views and also keeps each call as a command object,
 * so a call made while no view is attached is not lost. Each public method builds its nested
 * ViewCommand, registers it through viewCommands.beforeApply, calls the same method on every
 * attached view and then reports afterApply. Every command uses OneExecutionStateStrategy, so it
 * is queued until it has been delivered once and is then dropped rather than replayed on later
 * attaches. A command's apply method repeats the original call with the captured arguments when a
 * queued command is delivered.
 */
package app.explorer.view2;

import android.net.Uri;

import app.documents.core.model.cloud.Access;
import lib.toolkit.base.managers.utils.EditType;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements MainView so it can be called like a view; the views collection and the viewCommands
 * queue come from MvpViewState.
 */
public class MainViewState extends MvpViewState<MainView> implements MainView {
    @Override
    public void showEditors(Uri uri, String name, EditType scaleMode, Access access, rm.o_2 callback) {
        ShowEditorsCommand showEditorsCommand = new ShowEditorsCommand(uri, name, scaleMode, access, callback);
        // The command is queued before the early return. A call made while no view is attached
        // therefore stays queued and reaches the next view through ShowEditorsCommand.apply.
        viewCommands.beforeApply(showEditorsCommand);
        // Returning here also skips afterApply, which is what leaves the command in the queue.
        if (hasNotView()) {
            return;
        }
        // When views are attached, each one gets the call directly with the original arguments;
        // apply is not used on this path.
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showEditors(uri, name, scaleMode, access, callback);
        }
        // Under the one-execution strategy, afterApply drops the command, so a view that attaches
        // later does not open the editors a second time. Without this call the command would stay
        // queued and be replayed.
        viewCommands.afterApply(showEditorsCommand);
    }

    @Override
    public void showQuestionDialog(String title, String message, String positiveText, String negativeText, String neutralText) {
        // Follows the same queue-then-deliver sequence as showEditors; the five strings are
        // captured in the order the view method takes them.
        QuestionDialogCommand questionDialogCommand = new QuestionDialogCommand(title, message, positiveText, negativeText, neutralText);
        viewCommands.beforeApply(questionDialogCommand);
        if (hasNotView()) {
            return;
        }
        // Each attached view gets its own call, so with two views the dialog is requested twice,
        // while only one command sits in the queue.
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showQuestionDialog(title, message, positiveText, negativeText, neutralText);
        }
        viewCommands.afterApply(questionDialogCommand);
    }

    @Override
    public void showSwitchAccountDialog(String account) {
        // Only the account string is captured, and it reaches the view unchanged, including when
        // it is null.
        SwitchAccountDialogCommand switchAccountDialogCommand = new SwitchAccountDialogCommand(account);
        viewCommands.beforeApply(switchAccountDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showSwitchAccountDialog(account);
        }
        viewCommands.afterApply(switchAccountDialogCommand);
    }

    @Override
    public void showError(String errorText) {
        // ErrorCommand carries the text under the tag onError. An error reported while no view is
        // attached is shown once, on the next view to attach.
        ErrorCommand errorCommand = new ErrorCommand(errorText);
        viewCommands.beforeApply(errorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showError(errorText);
        }
        viewCommands.afterApply(errorCommand);
    }

    @Override
    public void showApp(String login) {
        // ShowAppCommand keeps the login. If two calls arrive before a view attaches, both stay
        // queued and the view receives both in call order.
        ShowAppCommand showAppCommand = new ShowAppCommand(login);
        viewCommands.beforeApply(showAppCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showApp(login);
        }
        viewCommands.afterApply(showAppCommand);
    }

    @Override
    public void showOnBoarding() {
        // This command has no fields; the queue entry alone records that onboarding was requested.
        ShowOnBoardingCommand showOnBoardingCommand = new ShowOnBoardingCommand();
        viewCommands.beforeApply(showOnBoardingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showOnBoarding();
        }
        viewCommands.afterApply(showOnBoardingCommand);
    }

    /**
     * Holds the five showEditors arguments in final fields, so a delayed delivery passes exactly
     * what the caller gave, including the callback object.
     */
    public class ShowEditorsCommand extends ViewCommand<MainView> {
        public final Uri uri;
        public final Access access;
        public final EditType scaleMode;
        public final rm.o_2 callback;
        public final String name;

        ShowEditorsCommand(Uri uri, String name, EditType scaleMode, Access access, rm.o_2 callback) {
            // The tag showEditors is also used by ShowEditorsWithTypeCommand; the strategy class
            // passed here is what makes the command run once.
            super("showEditors", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.name = name;
            this.scaleMode = scaleMode;
            this.access = access;
            this.callback = callback;
        }

        @Override
        public void apply(MainView mainView) {
            // Replays the call from the queue with the stored arguments in the interface's
            // parameter order.
            mainView.showEditors(this.uri, this.name, this.scaleMode, this.access, this.callback);
        }
    }

    public class QuestionDialogCommand extends ViewCommand<MainView> {
        public final String message;
        public final String negativeText;
        public final String neutralText;
        public final String positiveText;
        public final String title;

        /**
         * The parameter order (title, message, positive, negative, neutral) matches
         * showQuestionDialog, so apply can pass the fields straight back.
         */
        QuestionDialogCommand(String title, String message, String positiveText, String negativeText, String neutralText) {
            super("onQuestionDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.neutralText = neutralText;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showQuestionDialog(this.title, this.message, this.positiveText, this.negativeText, this.neutralText);
        }
    }

    public class SwitchAccountDialogCommand extends ViewCommand<MainView> {
        /**
         * Stores the account passed to showSwitchAccountDialog; apply hands it back from this
         * field.
         */
        public final String acccount;

        SwitchAccountDialogCommand(String account) {
            super("onSwitchAccountDialog", OneExecutionStateStrategy.class);
            this.acccount = account;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showSwitchAccountDialog(this.acccount);
        }
    }

    public class ErrorCommand extends ViewCommand<MainView> {
        public final String errorText;

        ErrorCommand(String errorText) {
            // PersonalPortalErrorCommand uses the same onError tag in its own view state; each
            // view state holds a separate command queue.
            super("onError", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showError(this.errorText);
        }
    }

    public class ShowAppCommand extends ViewCommand<MainView> {
        public final String login;

        ShowAppCommand(String login) {
            super("onShowApp", OneExecutionStateStrategy.class);
            this.login = login;
        }

        @Override
        public void apply(MainView mainView) {
            // Delivers the stored login to a view that attached after the original call.
            mainView.showApp(this.login);
        }
    }

    public class ShowOnBoardingCommand extends ViewCommand<MainView> {
        /**
         * There are no arguments to keep; the constructor only sets the tag and the strategy.
         */
        ShowOnBoardingCommand() {
            super("onShowOnBoarding", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showOnBoarding();
        }
    }

    @Override
    public void showPlayMarket(String packageName) {
        // The package name is passed unchanged to each attached view, or held for the next view
        // that attaches.
        ShowPlayMarketCommand showPlayMarketCommand = new ShowPlayMarketCommand(packageName);
        viewCommands.beforeApply(showPlayMarketCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showPlayMarket(packageName);
        }
        viewCommands.afterApply(showPlayMarketCommand);
    }

    @Override
    public void signInAndOpenDeeplink(String email, String password, Uri deeplink) {
        // The email, password and deeplink are stored together in the command and stay in the
        // queue until a view receives them.
        SignInAndOpenDeeplinkCommand signInAndOpenDeeplinkCommand = new SignInAndOpenDeeplinkCommand(email, password, deeplink);
        viewCommands.beforeApply(signInAndOpenDeeplinkCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).signInAndOpenDeeplink(email, password, deeplink);
        }
        viewCommands.afterApply(signInAndOpenDeeplinkCommand);
    }

    public class ShowPlayMarketCommand extends ViewCommand<MainView> {
        public final String packageName;

        ShowPlayMarketCommand(String packageName) {
            super("onShowPlayMarket", OneExecutionStateStrategy.class);
            this.packageName = packageName;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showPlayMarket(this.packageName);
        }
    }

    public class SignInAndOpenDeeplinkCommand extends ViewCommand<MainView> {
        /**
         * All three fields are final; apply passes them in the email, password, deeplink order the
         * view method expects.
         */
        public final Uri deeplink;
        public final String email;
        public final String password;

        SignInAndOpenDeeplinkCommand(String email, String password, Uri deeplink) {
            super("signInAndOpenDeeplink", OneExecutionStateStrategy.class);
            this.email = email;
            this.password = password;
            this.deeplink = deeplink;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.signInAndOpenDeeplink(this.email, this.password, this.deeplink);
        }
    }

    @Override
    public void showEditMultilineDialog(String title, String message, String hint, String positiveText, String negativeText) {
        // The hint sits between message and positiveText, both here and in the command, and apply
        // keeps that order.
        ShowEditMultilineDialogCommand showEditMultilineDialogCommand = new ShowEditMultilineDialogCommand(title, message, hint, positiveText, negativeText);
        viewCommands.beforeApply(showEditMultilineDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showEditMultilineDialog(title, message, hint, positiveText, negativeText);
        }
        viewCommands.afterApply(showEditMultilineDialogCommand);
    }

    public class ShowEditMultilineDialogCommand extends ViewCommand<MainView> {
        public final String hint;
        public final String message;
        public final String negativeText;
        public final String positiveText;
        public final String title;

        ShowEditMultilineDialogCommand(String title, String message, String hint, String positiveText, String negativeText) {
            super("onShowEditMultilineDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.hint = hint;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showEditMultilineDialog(this.title, this.message, this.hint, this.positiveText, this.negativeText);
        }
    }

    @Override
    public void showInAppReview(sg.b_2 reviewInfo) {
        // reviewInfo is stored as the same reference and given to the view as is.
        ShowInAppReviewCommand showInAppReviewCommand = new ShowInAppReviewCommand(reviewInfo);
        viewCommands.beforeApply(showInAppReviewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showInAppReview(reviewInfo);
        }
        viewCommands.afterApply(showInAppReviewCommand);
    }

    public class ShowInAppReviewCommand extends ViewCommand<MainView> {
        public final sg.b_2 reviewInfo;

        ShowInAppReviewCommand(sg.b_2 reviewInfo) {
            super("onShowInAppReview", OneExecutionStateStrategy.class);
            this.reviewInfo = reviewInfo;
        }

        @Override
        public void apply(MainView mainView) {
            // A view attaching after the call receives the same reviewInfo reference that was
            // passed in.
            mainView.showInAppReview(this.reviewInfo);
        }
    }

    @Override
    public void showDialogClose() {
        // DialogCloseCommand carries no data, so two queued close calls are two separate entries,
        // delivered one after the other.
        DialogCloseCommand dialogCloseCommand = new DialogCloseCommand();
        viewCommands.beforeApply(dialogCloseCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showDialogClose();
        }
        viewCommands.afterApply(dialogCloseCommand);
    }

    public class DialogCloseCommand extends ViewCommand<MainView> {
        DialogCloseCommand() {
            super("onDialogClose", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showDialogClose();
        }
    }

    @Override
    public void showUnauthorized(String login) {
        // showUnauthorized follows the same pattern, with UnauthorizedCommand keeping the login
        // under the tag onUnauthorized.
        UnauthorizedCommand unauthorizedCommand = new UnauthorizedCommand(login);
        viewCommands.beforeApply(unauthorizedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showUnauthorized(login);
        }
        viewCommands.afterApply(unauthorizedCommand);
    }

    public class UnauthorizedCommand extends ViewCommand<MainView> {
        public final String login;

        UnauthorizedCommand(String login) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.login = login;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showUnauthorized(this.login);
        }
    }

    @Override
    public void showRatingApp() {
        // RatingAppCommand carries nothing; the view decides how the rating prompt is shown.
        RatingAppCommand ratingAppCommand = new RatingAppCommand();
        viewCommands.beforeApply(ratingAppCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showRatingApp();
        }
        viewCommands.afterApply(ratingAppCommand);
    }

    public class RatingAppCommand extends ViewCommand<MainView> {
        RatingAppCommand() {
            super("onRatingApp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showRatingApp();
        }
    }

    @Override
    public void restartActivity(Uri uri) {
        // If no view is attached, the Uri is queued, so the restart happens once, on the next view
        // that attaches.
        RestartActivityCommand restartActivityCommand = new RestartActivityCommand(uri);
        viewCommands.beforeApply(restartActivityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).restartActivity(uri);
        }
        viewCommands.afterApply(restartActivityCommand);
    }

    public class RestartActivityCommand extends ViewCommand<MainView> {
        public final Uri uri;

        RestartActivityCommand(Uri uri) {
            super("restartActivity", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.restartActivity(this.uri);
        }
    }

    @Override
    public void showEmailClientTemplate(String message) {
        // The message string reaches the view's showEmailClientTemplate unchanged.
        ShowEmailClientTemplateCommand showEmailClientTemplateCommand = new ShowEmailClientTemplateCommand(message);
        viewCommands.beforeApply(showEmailClientTemplateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showEmailClientTemplate(message);
        }
        viewCommands.afterApply(showEmailClientTemplateCommand);
    }

    public class ShowEmailClientTemplateCommand extends ViewCommand<MainView> {
        public final String message;

        ShowEmailClientTemplateCommand(String message) {
            super("onShowEmailClientTemplate", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showEmailClientTemplate(this.message);
        }
    }

    /**
     * Holds the showEditorsWithType arguments. parentId receives the mime argument and title
     * receives the deeplink argument, and apply returns them in the same positions, so the view
     * gets them as mime and deeplink.
     */
    public class ShowEditorsWithTypeCommand extends ViewCommand<MainView> {
        public final Access access;
        public final EditType scaleMode;
        public final rm.o_2 callback;
        public final String name;
        public final String parentId;
        public final String path;
        public final String title;

        ShowEditorsWithTypeCommand(String name, String path, EditType scaleMode, Access access, String parentId, String title, rm.o_2 callback) {
            // Shares the showEditors tag with ShowEditorsCommand, while the fields and the apply
            // target differ.
            super("showEditors", OneExecutionStateStrategy.class);
            this.name = name;
            this.path = path;
            this.scaleMode = scaleMode;
            this.access = access;
            this.parentId = parentId;
            this.title = title;
            this.callback = callback;
        }

        @Override
        public void apply(MainView mainView) {
            // Position, not field name, decides the meaning: name goes to fileName, path to
            // fileUri, parentId to mime and title to deeplink.
            mainView.showEditorsWithType(this.name, this.path, this.scaleMode, this.access, this.parentId, this.title, this.callback);
        }
    }

    public class LocaleConfirmationCommand extends ViewCommand<MainView> {
        LocaleConfirmationCommand() {
            super("onLocaleConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showLocaleConfirmation();
        }
    }

    @Override
    public void showLocaleConfirmation() {
        // LocaleConfirmationCommand is declared above this method and, like the other
        // argument-free commands, only records that the prompt was asked for.
        LocaleConfirmationCommand localeConfirmationCommand = new LocaleConfirmationCommand();
        viewCommands.beforeApply(localeConfirmationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showLocaleConfirmation();
        }
        viewCommands.afterApply(localeConfirmationCommand);
    }

    @Override
    public void showEditorsWithType(String fileName, String fileUri, EditType scaleMode, Access access, String mime, String deeplink, rm.o_2 callback) {
        // The arguments go into the command in the interface's order. A null mime or deeplink, for
        // example from the defaults bridge with mask 0x30, is stored and delivered as null.
        ShowEditorsWithTypeCommand showEditorsWithTypeCommand = new ShowEditorsWithTypeCommand(fileName, fileUri, scaleMode, access, mime, deeplink, callback);
        viewCommands.beforeApply(showEditorsWithTypeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showEditorsWithType(fileName, fileUri, scaleMode, access, mime, deeplink, callback);
        }
        viewCommands.afterApply(showEditorsWithTypeCommand);
    }
}
