/*
 * Records each call made on the explorer view interface as a command object and forwards it to
 * every attached view. Each public method builds its matching nested command and hands it to the
 * inherited queue with beforeApply. If no view is attached it stops there; otherwise it calls the
 * same method on each view in the inherited view set and then calls afterApply. Every command uses
 * the one-execution strategy. A call made while no view is attached therefore waits in the queue
 * and is replayed once to the next view that attaches, and a call delivered live is dropped from
 * the queue afterwards. Commands keep their arguments as fields and replay them through call in
 * the same positional order as the original call.
 */
package app.explorer.view;

import android.net.Uri;
import android.view.View.OnClickListener;

import app.documents.core.model.cloud.Access;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.Explorer;
import app.editors.manager.ui.views.custom.PlaceholderView.PlaceholderInfo;
import lib.toolkit.base.managers.utils.EditType;
import batch.BatchOperation.BatchMode;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

// Moxy view state: each call is recorded as a command and forwarded to every attached view.
public class ExplorerViewState2 extends MvpViewState<app.explorer.view.ExplorerView2> implements app.explorer.view.ExplorerView2
{
    /**
     * Captures one upload call. The constructor stores its four arguments, in order, into items,
     * folderId, name and path, so path holds whatever was passed fourth; upload passes its docType
     * there. The constructor parameter names do not match the fields, but only the position
     * counts, and call hands the fields back in that same order.
     */
    public  class UploadCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        /**
         * Holds the same list reference the caller passed, not a copy, so items added to or
         * removed from that list before a queued replay show up in what the view finally receives.
         */
        public final List<CloudFile> items;
        public final String         folderId;
        public final String          name;
        public final String path;
        UploadCommand(List<CloudFile> cloudFiles, String        login, String          title, String        folderId)
        {
            // The string is the command's tag in the queue. Under OneExecutionStateStrategy the
            // command is appended on beforeApply and removed on afterApply whatever its tag, so
            // tags never merge or replace queued commands.
            super("onUpload", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items   = cloudFiles;
            this.folderId = login;
            this.name     = title;
            this.path       = folderId;
        }
        /**
         * Rebuilds the original call from the stored fields. For example, upload(list, "a", "b",
         * "c") is stored as items=list, folderId="a", name="b", path="c" and replayed as
         * upload(list, "a", "b", "c").
         */
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.upload(items, folderId, name, path);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void upload(List<CloudFile> items, String        folderId, String          name, String        docType) {
        UploadCommand command = new UploadCommand(items, folderId, name, docType);
        // Has to run before the early return, because this is what queues the call for a view that
        // attaches later. Moving it below the check would silently drop calls made while detached.
        this.viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped, so the command stays queued and is
        // delivered once when the next view attaches.
        if (this.hasNotView()) {
            return;
        }
        // The raw Iterator yields Object, hence the cast. Every attached view receives the call,
        // in the iteration order of the inherited view set.
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.upload(items, folderId, name, docType);
        }
        // Under the one-execution strategy this removes the command from the queue, so a view
        // attaching later does not see it again. If any view throws inside the loop, this line is
        // never reached and the command stays queued for the next attach.
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses the tag "onOpenLocalFile", which it shares with OpenLocalFileCommand. Because the
     * strategy never merges by tag, a Uri open and a CloudFile open issued while detached are both
     * replayed, in the order they were issued.
     */
    public  class OpenLocalFileUriCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final Uri    uri;
        public final String       name;
        /**
         * Receives the EditType argument that openLocalFileUri passes third; call returns it in
         * that same third position.
         */
        public final EditType callback;
        public final Access     access;
        OpenLocalFileUriCommand(Uri localUri, String        name, EditType cloudFileCallback, Access       access)
        {
            super("onOpenLocalFile", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            // Parameter names differ from the field names, but the assignment order matches the
            // call order: uri, name, callback, access.
            this.uri    = localUri;
            this.name     = name;
            this.callback = cloudFileCallback;
            this.access     = access;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.openLocalFileUri(uri, name, callback, access);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void openLocalFileUri(Uri uri, String name, EditType callback, Access access) {
        OpenLocalFileUriCommand command = new OpenLocalFileUriCommand(uri, name, callback, access);
        // Queued before the view check, so an open requested while no view is attached still
        // reaches the next view once.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            // Each attached view gets the identical Uri and Access objects; nothing is copied
            // between views.
            view.openLocalFileUri(uri, name, callback, access);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The CloudFile variant of the local open. The tag matches the Uri variant, so the two differ
     * only in the view method that call invokes.
     */
    public  class OpenLocalFileCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final CloudFile file;
        public final EditType      callback;
        public final Access     access;
        /**
         * Stores the file, the EditType and the access in the same order that openLocalFile
         * receives them.
         */
        OpenLocalFileCommand(CloudFile cloudFile, EditType          documentCallback, Access       access)
        {
            super("onOpenLocalFile", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.file     = cloudFile;
            this.callback = documentCallback;
            this.access     = access;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.openLocalFile(file, callback, access);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void openLocalFile(CloudFile file, EditType callback, Access access) {
        OpenLocalFileCommand command = new OpenLocalFileCommand(file, callback, access);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.openLocalFile(file, callback, access);
        }
        // Dequeued only after every view has returned, so an exception from one view leaves the
        // open queued.
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries a CloudFile, a name and an EditType for openDocumentServer, under its own tag
     * "onOpenDocumentServer".
     */
    public  class OpenDocumentServerCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final CloudFile file;
        public final String       name;
        public final EditType callback;
        OpenDocumentServerCommand(CloudFile cloudFile, String        name, EditType cloudFileCallback)
        {
            super("onOpenDocumentServer", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.file     = cloudFile;
            this.name     = name;
            this.callback = cloudFileCallback;
        }
        /**
         * Replays in the order file, name, callback, which matches the constructor's argument
         * order.
         */
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.openDocumentServer(file, name, callback);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void openDocumentServer(CloudFile file, String name, EditType callback) {
        OpenDocumentServerCommand command = new OpenDocumentServerCommand(file, name, callback);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.openDocumentServer(file, name, callback);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues one error message. An error raised while detached is shown once by the next view, and
     * after delivery a re-attached view does not show it again.
     */
    public  class ErrorCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        /**
         * Stored and passed as given, so a null message is queued and replayed as null.
         */
        public final String message;
        ErrorCommand(String error)
        {
            super("onError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = error;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showError(message);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showError(String message) {
        ErrorCommand command = new ErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showError(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Because this strategy keeps no lasting state, a view that attaches after a delivered call
     * does not receive the last swipe setting; only undelivered calls are replayed.
     */
    public  class SwipeEnableCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean enabled;
        SwipeEnableCommand(boolean enabled)
        {
            super("onSwipeEnable", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setSwipeEnabled(enabled);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setSwipeEnabled(boolean enabled) {
        SwipeEnableCommand command = new SwipeEnableCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setSwipeEnabled(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the two flags and the message resource as first, second and code, taken in that order
     * from isInfoDialogShown, isFileInList and messageRes.
     */
    public  class ActionDialogCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean first;
        public final boolean second;
        /**
         * A boxed Integer, so a null passed in is kept and handed to the view unchanged on replay.
         */
        public final Integer code;
        ActionDialogCommand(boolean isInfoDialogShown, boolean isFileInList, Integer messageRes)
        {
            super("onActionDialog", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.first  = isInfoDialogShown;
            this.second  = isFileInList;
            this.code = messageRes;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showActionDialog(first, second, code);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showActionDialog(boolean isInfoDialogShown, boolean isFileInList, Integer messageRes) {
        ActionDialogCommand command = new ActionDialogCommand(isInfoDialogShown, isFileInList, messageRes);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showActionDialog(isInfoDialogShown, isFileInList, messageRes);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The class name and the tag "onPickCloudFile" differ; it is call that binds this command to
     * pickCloudFile, passing the single docType string through.
     */
    public  class RequestPickerCountCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String docType;
        RequestPickerCountCommand(String docType)
        {
            super("onPickCloudFile", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.docType = docType;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.pickCloudFile(docType);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void pickCloudFile(String docType) {
        RequestPickerCountCommand command = new RequestPickerCountCommand(docType);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.pickCloudFile(docType);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds one Uri for showDownloadActivity. The Uri reference is kept as given until the command
     * is delivered or dropped.
     */
    public  class DownloadActivityCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final Uri uri;
        DownloadActivityCommand(Uri uri)
        {
            super("onDownloadActivity", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.uri = uri;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showDownloadActivity(uri);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showDownloadActivity(Uri uri) {
        DownloadActivityCommand command = new DownloadActivityCommand(uri);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showDownloadActivity(uri);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the position and the itemClicked string; the string lands in the field title.
     */
    public  class ItemSelectedCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final int    position;
        public final String title;
        /**
         * No bounds checks are made on position: a negative or out-of-range value is queued and
         * replayed exactly as passed.
         */
        ItemSelectedCommand(int position, String itemClicked)
        {
            super("onItemSelected", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.position   = position;
            this.title = itemClicked;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.selectItem(position, title);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void selectItem(int position, String itemClicked) {
        ItemSelectedCommand command = new ItemSelectedCommand(position, itemClicked);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.selectItem(position, itemClicked);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the OnClickListener reference alive for as long as the command sits in the queue, that
     * is, until a view attaches and it is delivered.
     */
    public  class SnackBarWithActionCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String                  message;
        public final String actionText;
        public final OnClickListener listener;
        /**
         * Stores message, action text and listener in the same order that showSnackBarWithAction
         * takes them.
         */
        SnackBarWithActionCommand(String message, String actionText, OnClickListener listener)
        {
            super("onSnackBarWithAction", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message    = message;
            this.actionText = actionText;
            this.listener   = listener;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showSnackBarWithAction(message, actionText, listener);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showSnackBarWithAction(String message, String actionText, OnClickListener listener) {
        SnackBarWithActionCommand command = new SnackBarWithActionCommand(message, actionText, listener);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showSnackBarWithAction(message, actionText, listener);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Has no fields, yet every signIn call still creates a new instance, so repeated calls while
     * detached each produce their own replay.
     */
    public  class SignInCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        SignInCommand()
        {
            super("onSignIn", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.signIn();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void signIn() {
        SignInCommand command = new SignInCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.signIn();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the savedPath Uri in the field uri together with the video flag; call passes them in
     * that order.
     */
    public  class ShowCameraCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final Uri     uri;
        public final boolean isVideo;
        ShowCameraCommand(Uri savedPath, boolean isVideo)
        {
            super("onShowCamera", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.uri   = savedPath;
            this.isVideo = isVideo;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showCamera(uri, isVideo);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showCamera(Uri savedPath, boolean isVideo) {
        ShowCameraCommand command = new ShowCameraCommand(savedPath, isVideo);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showCamera(savedPath, isVideo);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A command with no arguments for showBatchOperation, tagged "onDocsBatchOperation".
     */
    public  class BatchOperationCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        BatchOperationCommand()
        {
            super("onDocsBatchOperation", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showBatchOperation();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showBatchOperation() {
        BatchOperationCommand command = new BatchOperationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showBatchOperation();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the portal string for showUnauthorized, stored and replayed unchanged.
     */
    public  class UnauthorizedCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String portal;
        UnauthorizedCommand(String portal)
        {
            super("onUnauthorized", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.portal = portal;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showUnauthorized(portal);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showUnauthorized(String portal) {
        UnauthorizedCommand command = new UnauthorizedCommand(portal);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showUnauthorized(portal);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the PlaceholderInfo reference as passed; call hands that same object to
     * showPlaceholder.
     */
    public  class PlaceholderCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final PlaceholderInfo placeholder;
        PlaceholderCommand(PlaceholderInfo info)
        {
            super("onPlaceholder", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.placeholder = info;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showPlaceholder(placeholder);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showPlaceholder(PlaceholderInfo placeholder) {
        PlaceholderCommand command = new PlaceholderCommand(placeholder);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showPlaceholder(placeholder);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries an isRoot flag like StateUpdateRootCommand, but call routes it to setAdapterRoot
     * rather than setRootState, and the two use different tags.
     */
    public  class StateAdapterRootCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean isRoot;
        StateAdapterRootCommand(boolean isRoot)
        {
            super("onStateAdapterRoot", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isRoot = isRoot;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setAdapterRoot(isRoot);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setAdapterRoot(boolean isRoot) {
        StateAdapterRootCommand command = new StateAdapterRootCommand(isRoot);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setAdapterRoot(isRoot);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds a single selection flag for setSelection under the tag "onStateUpdateSelection".
     */
    public  class StateUpdateSelectionCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean selected;
        StateUpdateSelectionCommand(boolean selected)
        {
            super("onStateUpdateSelection", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.selected = selected;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setSelection(selected);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setSelection(boolean selected) {
        StateUpdateSelectionCommand command = new StateUpdateSelectionCommand(selected);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setSelection(selected);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the enabled flag and the parent title, passed back as setFilterState(enabled,
     * parentTitle).
     */
    public  class StateUpdateFilterCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean enabled;
        public final String  parentTitle;
        StateUpdateFilterCommand(boolean enabled, String parentTitle)
        {
            super("onStateUpdateFilter", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled     = enabled;
            this.parentTitle = parentTitle;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setFilterState(enabled, parentTitle);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setFilterState(boolean enabled, String parentTitle) {
        StateUpdateFilterCommand command = new StateUpdateFilterCommand(enabled, parentTitle);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setFilterState(enabled, parentTitle);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Same kind of boolean as StateAdapterRootCommand, but call routes it to setRootState under
     * the tag "onStateUpdateRoot".
     */
    public  class StateUpdateRootCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean isRoot;
        StateUpdateRootCommand(boolean isRoot)
        {
            super("onStateUpdateRoot", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isRoot = isRoot;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setRootState(isRoot);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setRootState(boolean isRoot) {
        StateUpdateRootCommand command = new StateUpdateRootCommand(isRoot);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setRootState(isRoot);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores position, folder flag and message for showDeleteDialog, in that order.
     */
    public  class DialogDeleteCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        /**
         * Like the other positions here, it is passed through without validation.
         */
        public final int     position;
        public final boolean isFolder;
        public final String  message;
        DialogDeleteCommand(int position, boolean isFolder, String message)
        {
            super("onDialogDelete", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.position = position;
            this.isFolder   = isFolder;
            this.message  = message;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showDeleteDialog(position, isFolder, message);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showDeleteDialog(int position, boolean isFolder, String message) {
        DialogDeleteCommand command = new DialogDeleteCommand(position, isFolder, message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showDeleteDialog(position, isFolder, message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the caller's list reference for deleteBatch. An empty list is queued and replayed like
     * any other.
     */
    public  class DeleteBatchCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final List<CloudFile> items;
        DeleteBatchCommand(List<CloudFile> list)
        {
            super("onDeleteBatch", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items = list;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.deleteBatch(items);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void deleteBatch(List<CloudFile> items) {
        DeleteBatchCommand command = new DeleteBatchCommand(items);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.deleteBatch(items);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A command with no arguments for showEmptyBackStack; each call queues its own instance.
     */
    public  class StateEmptyBackStackCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        StateEmptyBackStackCommand()
        {
            super("onStateEmptyBackStack", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showEmptyBackStack();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showEmptyBackStack() {
        StateEmptyBackStackCommand command = new StateEmptyBackStackCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showEmptyBackStack();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the count for showItemsSelection. Zero or negative counts are passed on as given;
     * nothing here checks them.
     */
    public  class ShowItemsSelectionCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final int count;
        ShowItemsSelectionCommand(int count)
        {
            super("onItemsSelection", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.count = count;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showItemsSelection(count);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showItemsSelection(int count) {
        ShowItemsSelectionCommand command = new ShowItemsSelectionCommand(count);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showItemsSelection(count);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the parent name and the explorer flag for setMenuDefault, replayed in that order.
     */
    public  class StateMenuDefaultCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String  parentName;
        public final boolean isExplorer;
        StateMenuDefaultCommand(String parentName, boolean isExplorer)
        {
            super("onStateMenuDefault", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.parentName = parentName;
            this.isExplorer = isExplorer;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setMenuDefault(parentName, isExplorer);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setMenuDefault(String parentName, boolean isExplorer) {
        StateMenuDefaultCommand command = new StateMenuDefaultCommand(parentName, isExplorer);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setMenuDefault(parentName, isExplorer);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds one title string for setActionBarTitle; null is stored and passed on unchanged.
     */
    public  class ActionBarTitleCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String title;
        ActionBarTitleCommand(String title)
        {
            super("onActionBarTitle", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setActionBarTitle(title);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setActionBarTitle(String title) {
        ActionBarTitleCommand command = new ActionBarTitleCommand(title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setActionBarTitle(title);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the BatchMode and the Explorer response together so that both reach batchMoveCopy in
     * one call.
     */
    public  class BatchMoveCopyCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final BatchMode operation;
        /**
         * References the same Explorer object the caller passed; any changes made to it before
         * replay are visible to the view.
         */
        public final Explorer  currentResponse;
        BatchMoveCopyCommand(BatchMode operation, Explorer currentResponse)
        {
            super("onBatchMoveCopy", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.operation       = operation;
            this.currentResponse = currentResponse;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.batchMoveCopy(operation, currentResponse);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void batchMoveCopy(BatchMode operation, Explorer currentResponse) {
        BatchMoveCopyCommand command = new BatchMoveCopyCommand(operation, currentResponse);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.batchMoveCopy(operation, currentResponse);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the isGridView argument in isGrid; call passes it to setGridView.
     */
    public  class SetGridViewCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean isGrid;
        SetGridViewCommand(boolean isGridView)
        {
            super("onSetGridView", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isGrid = isGridView;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setGridView(isGrid);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setGridView(boolean isGridView) {
        SetGridViewCommand command = new SetGridViewCommand(isGridView);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setGridView(isGridView);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The field visibility receives the isVisible argument and is passed to setActionButton
     * unchanged.
     */
    public  class StateActionButtonCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean visibility;
        StateActionButtonCommand(boolean isVisible)
        {
            super("onStateActionButton", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visibility = isVisible;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setActionButton(visibility);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setActionButton(boolean isVisible) {
        StateActionButtonCommand command = new StateActionButtonCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setActionButton(isVisible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the enabled flag for setMenuEnabled under the tag "onStateMenuEnabled".
     */
    public  class StateMenuEnabledCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean enabled;
        StateMenuEnabledCommand(boolean enabled)
        {
            super("onStateMenuEnabled", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.setMenuEnabled(enabled);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void setMenuEnabled(boolean enabled) {
        StateMenuEnabledCommand command = new StateMenuEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.setMenuEnabled(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A command with no arguments for showMenuSelection; each call adds its own entry to the
     * queue.
     */
    public  class StateMenuSelectionCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        StateMenuSelectionCommand()
        {
            super("onStateMenuSelection", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showMenuSelection();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showMenuSelection() {
        StateMenuSelectionCommand command = new StateMenuSelectionCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showMenuSelection();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the target position for scrollToPosition; an out-of-range value is passed through as
     * is.
     */
    public  class ScrollToPositionCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final int position;
        ScrollToPositionCommand(int position)
        {
            super("onScrollToPosition", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.position = position;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.scrollToPosition(position);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void scrollToPosition(int position) {
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.scrollToPosition(position);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One of four list commands (next, refresh, filter, get), each with its own tag and its own
     * view method. All four keep the caller's list reference rather than a copy.
     */
    public  class DocsNextCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final List<CloudFile> items;
        DocsNextCommand(List<CloudFile> list)
        {
            super("onDocsNext", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items = list;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.loadNextDocs(items);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void loadNextDocs(List<CloudFile> list) {
        DocsNextCommand command = new DocsNextCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.loadNextDocs(list);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Routes its list to refreshDocs under the tag "onDocsRefresh".
     */
    public  class DocsRefreshCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final List<CloudFile> items;
        DocsRefreshCommand(List<CloudFile> list)
        {
            super("onDocsRefresh", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items = list;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.refreshDocs(items);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void refreshDocs(List<CloudFile> list) {
        DocsRefreshCommand command = new DocsRefreshCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.refreshDocs(list);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Routes its list to filterDocs under the tag "onDocsFilter".
     */
    public  class DocsFilterCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final List<CloudFile> items;
        DocsFilterCommand(List<CloudFile> list)
        {
            super("onDocsFilter", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items = list;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.filterDocs(items);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void filterDocs(List<CloudFile> list) {
        DocsFilterCommand command = new DocsFilterCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.filterDocs(list);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Routes its list to showDocs under the tag "onDocsGet".
     */
    public  class DocsGetCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final List<CloudFile> items;
        DocsGetCommand(List<CloudFile> list)
        {
            super("onDocsGet", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items = list;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showDocs(items);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showDocs(List<CloudFile> list) {
        DocsGetCommand command = new DocsGetCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showDocs(list);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A command with no arguments that calls authorize, tagged "onAuthorization".
     */
    public  class StateAuthCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        StateAuthCommand()
        {
            super("onAuthorization", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.authorize();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void authorize() {
        StateAuthCommand command = new StateAuthCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.authorize();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The constructor stores its first argument in title and its third in name; call passes them
     * back as (title, mode, name). The result is the same order in which showProgressDialog
     * received them.
     */
    public  class DialogProgressCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String title;
        public final boolean mode;
        public final String  name;
        /**
         * Worked trace: showProgressDialog("A", true, "B") builds title="A", mode=true, name="B",
         * and replay calls showProgressDialog("A", true, "B").
         */
        DialogProgressCommand(String title, boolean infoState, String type)
        {
            super("onDialogProgress", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
            this.mode  = infoState;
            this.name    = type;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showProgressDialog(title, mode, name);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showProgressDialog(String name, boolean mode, String title) {
        DialogProgressCommand command = new DialogProgressCommand(name, mode, title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showProgressDialog(name, mode, title);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses the tag "onDialogProgress", which it shares with DialogProgressCommand. The strategy
     * does not merge them, so a progress dialog followed by showProgressBar(3, 10) while detached
     * replays both, the dialog first.
     */
    public  class DialogProgressBarCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final int progress;
        public final int max;
        DialogProgressBarCommand(int progress, int max)
        {
            super("onDialogProgress", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.progress = progress;
            this.max      = max;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showProgressBar(progress, max);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showProgressBar(int progress, int max) {
        DialogProgressBarCommand command = new DialogProgressBarCommand(progress, max);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showProgressBar(progress, max);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries one boolean for closeDialog, stored as mode and passed back unchanged.
     */
    public  class DialogCloseCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final boolean mode;
        DialogCloseCommand(boolean mode)
        {
            super("onDialogClose", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.mode = mode;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.closeDialog(mode);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void closeDialog(boolean mode) {
        DialogCloseCommand command = new DialogCloseCommand(mode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.closeDialog(mode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A command with no arguments for showDownloadWaitingDialog, tagged "onDialogDownloadWaiting".
     */
    public  class DialogDownloadWaitingCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        DialogDownloadWaitingCommand()
        {
            super("onDialogDownloadWaiting", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showDownloadWaitingDialog();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showDownloadWaitingDialog() {
        DialogDownloadWaitingCommand command = new DialogDownloadWaitingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showDownloadWaitingDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The constructor puts cloudName into title, title into message and mode into cancelable; call
     * passes them back in that order, matching the original arguments.
     */
    public  class DialogWaitingCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String title;
        public final String  message;
        public final boolean cancelable;
        /**
         * Example: showWaitingDialog("X", "Y", false) is stored as title="X", message="Y",
         * cancelable=false and replayed as showWaitingDialog("X", "Y", false).
         */
        DialogWaitingCommand(String cloudName, String title, boolean mode)
        {
            super("onDialogWaiting", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title    = cloudName;
            this.message  = title;
            this.cancelable = mode;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showWaitingDialog(title, message, cancelable);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showWaitingDialog(String cloudName, String title, boolean mode) {
        DialogWaitingCommand command = new DialogWaitingCommand(cloudName, title, mode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showWaitingDialog(cloudName, title, mode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Maps name, name1 and name2 onto title, message and confirm in that order, so
     * showWarningDialog's three strings are replayed in their original positions.
     */
    public  class DialogWarningCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String title;
        public final String  message;
        public final String confirm;
        DialogWarningCommand(String name, String name1, String name2)
        {
            super("onDialogWarning", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title     = name;
            this.message     = name1;
            this.confirm = name2;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showWarningDialog(title, message, confirm);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showWarningDialog(String name, String title, String mode) {
        DialogWarningCommand command = new DialogWarningCommand(name, title, mode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showWarningDialog(name, title, mode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A command with no arguments, tagged "onFileDownloadPermission", that calls
     * requestFileDownloadPermission.
     */
    public  class RequestDownloadPermissionCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        RequestDownloadPermissionCommand()
        {
            super("onFileDownloadPermission", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.requestFileDownloadPermission();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void requestFileDownloadPermission() {
        RequestDownloadPermissionCommand command = new RequestDownloadPermissionCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.requestFileDownloadPermission();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Despite its class name, it calls requestFileUploadPermission under the tag
     * "onFileUploadPermission", passing its title string.
     */
    public  class RequestPermissionCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String title;
        RequestPermissionCommand(String title)
        {
            super("onFileUploadPermission", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.requestFileUploadPermission(title);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void requestFileUploadPermission(String title) {
        RequestPermissionCommand command = new RequestPermissionCommand(title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.requestFileUploadPermission(title);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the Explorer response and the video flag together for showFileMedia.
     */
    public  class FileMediaCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final Explorer  currentResponse;
        public final boolean isVideo;
        FileMediaCommand(Explorer currentResponse, boolean isVideo)
        {
            super("onFileMedia", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.currentResponse = currentResponse;
            this.isVideo       = isVideo;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showFileMedia(currentResponse, isVideo);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showFileMedia(Explorer currentResponse, boolean isVideo) {
        FileMediaCommand command = new FileMediaCommand(currentResponse, isVideo);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showFileMedia(currentResponse, isVideo);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The field title receives the cookies argument; call hands it to createDownloadFile
     * unchanged.
     */
    public  class CreateDownloadFileCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String title;
        CreateDownloadFileCommand(String cookies)
        {
            super("onCreateDownloadFile", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = cookies;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.createDownloadFile(title);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void createDownloadFile(String cookies) {
        CreateDownloadFileCommand command = new CreateDownloadFileCommand(cookies);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.createDownloadFile(cookies);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A command with no arguments for chooseDownloadFolder, tagged "onChooseDownloadFolder".
     */
    public  class ChooseDownloadFolderCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        ChooseDownloadFolderCommand()
        {
            super("onChooseDownloadFolder", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.chooseDownloadFolder();
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void chooseDownloadFolder() {
        ChooseDownloadFolderCommand command = new ChooseDownloadFolderCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.chooseDownloadFolder();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries an item count for deleteMessage; zero is passed on like any other value.
     */
    public  class DeleteMessageCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final int itemsSize;
        DeleteMessageCommand(int itemsSize)
        {
            super("onDeleteMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.itemsSize = itemsSize;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.deleteMessage(itemsSize);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void deleteMessage(int itemsSize) {
        DeleteMessageCommand command = new DeleteMessageCommand(itemsSize);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.deleteMessage(itemsSize);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the File object, a path reference, not the file's bytes; whatever is at that path when
     * the view handles sendCopy is what the view works with.
     */
    public  class SendCopyCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final File copy;
        SendCopyCommand(File copy)
        {
            super("onSendCopy", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.copy = copy;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.sendCopy(copy);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void sendCopy(File copy) {
        SendCopyCommand command = new SendCopyCommand(copy);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.sendCopy(copy);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The simplest message command here: one string for showSnackBar, with no action or listener.
     */
    public  class SnackBarCommand extends ViewCommand<app.explorer.view.ExplorerView2>
    {
        public final String message;
        SnackBarCommand(String message)
        {
            super("onSnackBar", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }
        public void call(app.explorer.view.ExplorerView2 mvpView) {
            mvpView.showSnackBar(message);
        }
        @Override
        public void apply(app.explorer.view.ExplorerView2 mvpView) {
            call(mvpView);
        }
    }
    @Override
    public void showSnackBar(String message) {
        SnackBarCommand command = new SnackBarCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iter = this.views.iterator();
        while (iter.hasNext()) {
            app.explorer.view.ExplorerView2 view = (app.explorer.view.ExplorerView2)iter.next();
            view.showSnackBar(message);
        }
        this.viewCommands.afterApply(command);
    }
}
