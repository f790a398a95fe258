/*
 * Lets a presenter send calls to the explorer screen whether or not a screen is currently
 * attached, using the Moxy view-state pattern. Each ExplorerView method here wraps its arguments
 * in a matching ViewCommand and hands it to viewCommands.beforeApply. It then forwards the call to
 * every attached view and finally calls afterApply. Every command class uses
 * OneExecutionStateStrategy, so a command stays queued from beforeApply until it has been applied
 * once. With no view attached, the early return leaves the command queued, and Moxy replays it on
 * the next attach. Each command's apply method repeats the original call on the view it is given.
 */
package app.explorer.view;

import android.net.Uri;
import android.view.View;

import app.documents.core.model.cloud.Access;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.Explorer;
import app.editors.manager.ui.views.custom.PlaceholderViews.PlaceholderInfo;
import app.explorer.operation.BatchOperations.BatchMode;
import lib.toolkit.base.managers.utils.EditType;

import java.io.File;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExplorerViewState extends MvpViewState<ExplorerView> implements ExplorerView {

    /**
     * Sets list or grid layout on the attached views, or queues the choice for the next attach;
     * the step-by-step reasons below hold for every delegating method in this class.
     */
    @Override
    public void setGridView(boolean isGrid) {
        // The command copies the boolean value, so later calls with a different value create new
        // commands and never change this one.
        SetGridViewCommand command = new SetGridViewCommand(isGrid);
        // Queuing comes first, before the attachment check, so the command survives even when no
        // view is present and can be replayed later.
        viewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, and skipping afterApply is
        // what keeps the command in the queue; if the return were removed, afterApply would
        // discard the command and no view would ever receive it.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same value; with two views attached, both switch layout from
        // this single call.
        for (ExplorerView view : views) {
            view.setGridView(isGrid);
        }

        // Removes the command that was just delivered, so a later attach does not apply the same
        // layout change a second time.
        viewCommands.afterApply(command);
    }

    /**
     * The menu item string and the expanded flag travel in one command, so a replay restores them
     * as a pair and never as two separate updates.
     */
    @Override
    public void setMenuDefault(String menuItem, boolean expanded) {
        StateMenuDefaultCommand command = new StateMenuDefaultCommand(menuItem, expanded);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setMenuDefault(menuItem, expanded);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments. If it is called twice while detached, two distinct command objects are
     * queued, and the view receives the call twice on attach.
     */
    @Override
    public void docsBatchOperation() {
        DocsBatchOperationCommand command = new DocsBatchOperationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.docsBatchOperation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command holds references to the CloudFile, preview path and EditType, not copies.
     * Changes made to the CloudFile object before a replay are therefore what the view sees.
     */
    @Override
    public void openDocumentServer(CloudFile cloudFile, String previewPath, EditType scaleMode) {
        OpenDocumentServerCommand command = new OpenDocumentServerCommand(cloudFile, previewPath, scaleMode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.openDocumentServer(cloudFile, previewPath, scaleMode);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Passes the local path through as given; nothing here checks it for null or emptiness before
     * queuing or forwarding it.
     */
    @Override
    public void askFileUploadPermission(String localPath) {
        FileUploadPermissionCommand command = new FileUploadPermissionCommand(localPath);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.askFileUploadPermission(localPath);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The final modifier only restricts this method body; the command keeps its own copy of the
     * boolean.
     */
    @Override
    public void setActionButton(final boolean isVisible) {
        StateActionButtonCommand command = new StateActionButtonCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setActionButton(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command stores the list reference, not a snapshot. If the caller clears that list while
     * no view is attached, the replay delivers the cleared list.
     */
    @Override
    public void filterDocs(List<CloudFile> filterFiles) {
        DocsFilterCommand command = new DocsFilterCommand(filterFiles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.filterDocs(filterFiles);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Selection mode on or off follows the same queue-deliver-remove cycle as the other methods; a
     * replay after reattach reapplies each queued value in call order.
     */
    @Override
    public void setSelection(boolean isSelection) {
        StateUpdateSelectionCommand command = new StateUpdateSelectionCommand(isSelection);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setSelection(isSelection);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Forwards the position unchecked, so a negative or out-of-range index reaches the view
     * unchanged.
     */
    @Override
    public void scrollToPosition(int position) {
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.scrollToPosition(position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Pairs the Explorer with a show flag in one command, so a replay cannot separate the content
     * from the decision to show it.
     */
    @Override
    public void showFileMedia(Explorer explorer, boolean isShow) {
        FileMediaCommand command = new FileMediaCommand(explorer, isShow);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showFileMedia(explorer, isShow);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The media Uri and folder flag are queued together; a detached call is replayed once on
     * attach and then dropped.
     */
    @Override
    public void showCamera(Uri mediaUri, boolean isFolder) {
        ShowCameraCommand command = new ShowCameraCommand(mediaUri, isFolder);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showCamera(mediaUri, isFolder);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, like docsBatchOperation; every call while detached adds another entry to
     * the queue.
     */
    @Override
    public void setMenuSelection() {
        StateMenuSelectionCommand command = new StateMenuSelectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setMenuSelection();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Counts queued while detached replay in call order. For example, calls with 1, 2 and 3 reach
     * the view as three calls, and the last one leaves it showing 3.
     */
    @Override
    public void setItemsSelection(int count) {
        ItemsSelectionCommand command = new ItemsSelectionCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setItemsSelection(count);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The BatchMode and Explorer are stored by reference until delivery, so the view receives the
     * same objects the presenter passed in.
     */
    @Override
    public void batchMoveCopy(BatchMode mode, Explorer explorer) {
        BatchMoveCopyCommand command = new BatchMoveCopyCommand(mode, explorer);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.batchMoveCopy(mode, explorer);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Root state for the adapter goes through a separate command from setStateRoot, so both can be
     * queued at once and replay in the order they were called.
     */
    @Override
    public void setAdapterRoot(boolean isRoot) {
        StateAdapterRootCommand command = new StateAdapterRootCommand(isRoot);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setAdapterRoot(isRoot);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The list of items goes to each view as the same reference; nothing here filters out null or
     * duplicate entries.
     */
    @Override
    public void deleteBatch(List<CloudFile> items) {
        DeleteBatchCommand command = new DeleteBatchCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.deleteBatch(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Count, folder flag and name are captured together. A call with count 3, false and a name
     * replays later with exactly those three values.
     */
    @Override
    public void showDeleteDialog(int count, boolean isFolder, String name) {
        DialogDeleteCommand command = new DialogDeleteCommand(count, isFolder, name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showDeleteDialog(count, isFolder, name);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays in call order relative to setAdapterRoot when both were called while detached.
     */
    @Override
    public void setStateRoot(boolean isRoot) {
        StateUpdateRootCommand command = new StateUpdateRootCommand(isRoot);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setStateRoot(isRoot);
        }

        viewCommands.afterApply(command);
    }

    /**
     * An argument-free command; a call made while detached shows authorization once on the next
     * attach and is then removed.
     */
    @Override
    public void showAuthorization() {
        AuthorizationCommand command = new AuthorizationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showAuthorization();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Title, message and domain are queued as one unit, so a replay passes all three to the view
     * in a single call.
     */
    @Override
    public void showWarningDialog(String title, String message, String domain) {
        DialogWarningCommand command = new DialogWarningCommand(title, message, domain);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showWarningDialog(title, message, domain);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each page passed here becomes its own queued command. If two pages arrive while detached,
     * both are replayed in the order received.
     */
    @Override
    public void showDocsNext(List<CloudFile> docsNext) {
        DocsNextCommand command = new DocsNextCommand(docsNext);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showDocsNext(docsNext);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Every title set while detached is replayed in order, so the last title called is the one
     * applied last.
     */
    @Override
    public void setActionBarTitle(String title) {
        ActionBarTitleCommand command = new ActionBarTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setActionBarTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The three arguments are stored positionally in ActionDialogCommand, whose fields are named
     * differently; apply passes them back in the same order, so the view receives isCopy, isBack
     * and foldersCount as given here.
     */
    @Override
    public void showActionDialog(boolean isCopy, boolean isBack, Integer foldersCount) {
        ActionDialogCommand command = new ActionDialogCommand(isCopy, isBack, foldersCount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showActionDialog(isCopy, isBack, foldersCount);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The start title string goes unchanged to each view and is queued if no view is attached.
     */
    @Override
    public void createDownloadFile(String startTitle) {
        CreateDownloadFileCommand command = new CreateDownloadFileCommand(startTitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.createDownloadFile(startTitle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Enabling and disabling are separate commands; an enable then a disable while detached replay
     * in that order, leaving the menu disabled.
     */
    @Override
    public void setMenuEnabled(final boolean isEnabled) {
        StateMenuEnabledCommand command = new StateMenuEnabledCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setMenuEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The success flag is delivered once per command, so a close queued while detached is applied
     * on attach even if a dialog it targeted no longer exists.
     */
    @Override
    public void closeDialog(boolean isSuccess) {
        DialogCloseCommand command = new DialogCloseCommand(isSuccess);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.closeDialog(isSuccess);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The int id is passed unchanged; this class never resolves it into text.
     */
    @Override
    public void deleteMessage(int messageTextId) {
        DeleteMessageCommand command = new DeleteMessageCommand(messageTextId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.deleteMessage(messageTextId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The PlaceholderInfo reference is queued as is; a null value is forwarded as null because
     * nothing here checks it.
     */
    @Override
    public void showPlaceholder(PlaceholderInfo placeholder) {
        PlaceholderCommand command = new PlaceholderCommand(placeholder);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showPlaceholder(placeholder);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The flag and filter text are kept together, so a replay restores the filter state and its
     * string in a single call.
     */
    @Override
    public void setFilter(final boolean isFilter, final String filter) {
        StateUpdateFilterCommand command = new StateUpdateFilterCommand(isFilter, filter);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setFilter(isFilter, filter);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replacing the list and appending to it use different commands (DocsRefreshCommand versus
     * DocsNextCommand), and queued ones replay in call order, so a refresh followed by a next page
     * arrives in that sequence.
     */
    @Override
    public void refreshDocs(List<CloudFile> docs) {
        DocsRefreshCommand command = new DocsRefreshCommand(docs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.refreshDocs(docs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * An argument-free command that reaches the view once per call, on attach if it was queued.
     */
    @Override
    public void emptyBackStack() {
        StateEmptyBackStackCommand command = new StateEmptyBackStackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.emptyBackStack();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tag, operation text and batch flag are bundled so the view gets all three together, both
     * live and on replay.
     */
    @Override
    public void showDialogWaiting(String tag, String operation, boolean isBatch) {
        DialogWaitingCommand command = new DialogWaitingCommand(tag, operation, isBatch);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showDialogWaiting(tag, operation, isBatch);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The local class name string is forwarded unchanged and stored in UnauthorizedCommand's
     * className field.
     */
    @Override
    public void showUnauthorized(String localClassName) {
        UnauthorizedCommand command = new UnauthorizedCommand(localClassName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showUnauthorized(localClassName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A call with no arguments; the queue entry is created before the attachment check so the
     * request is not lost while detached.
     */
    @Override
    public void chooseDownloadFolder() {
        ChooseDownloadFolderCommand command = new ChooseDownloadFolderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.chooseDownloadFolder();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the given list reference in DocsGetCommand; later changes to that list before replay
     * are what the view receives.
     */
    @Override
    public void showDocs(List<CloudFile> docs) {
        DocsGetCommand command = new DocsGetCommand(docs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showDocs(docs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Opens the progress dialog with its tag, direction flag and title. It is queued independently
     * of showProgressValue, so when both are called while detached they replay in call order.
     */
    @Override
    public void showDialogProgress(String tag, boolean isUpload, String title) {
        DialogProgressCommand command = new DialogProgressCommand(tag, isUpload, title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showDialogProgress(tag, isUpload, title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Count and max are forwarded without checking that count is at most max or that max is
     * positive. While detached, each update is queued separately, so ten updates replay as ten
     * calls ending on the last pair.
     */
    @Override
    public void showProgressValue(int count, int max) {
        DialogProgressValueCommand command = new DialogProgressValueCommand(count, max);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showProgressValue(count, max);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command keeps a reference to the click listener until it is delivered, so anything the
     * listener captures stays reachable for as long as the command is queued.
     */
    @Override
    public void showSnackBarWithAction(String message, String actionMessage, View.OnClickListener listener) {
        SnackBarWithActionCommand command = new SnackBarWithActionCommand(message, actionMessage, listener);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showSnackBarWithAction(message, actionMessage, listener);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The file path is forwarded unchanged and queued if no view is attached.
     */
    @Override
    public void pickCloudFile(String filePath) {
        PickCloudFileCommand command = new PickCloudFileCommand(filePath);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.pickCloudFile(filePath);
        }

        viewCommands.afterApply(command);
    }

    /**
     * CloudFile, EditType and Access are stored by reference and replayed together in one call.
     */
    @Override
    public void openLocalFile(CloudFile file, EditType scaleMode, Access access) {
        OpenLocalFileCommand command = new OpenLocalFileCommand(file, scaleMode, access);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.openLocalFile(file, scaleMode, access);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The second argument is stored in ItemSelectedCommand's field named name and passed back in
     * the same position, so the view receives position and type as given.
     */
    @Override
    public void selectItem(int position, String type) {
        ItemSelectedCommand command = new ItemSelectedCommand(position, type);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.selectItem(position, type);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The Uri is forwarded to each view; a queued call reaches the view once on attach.
     */
    @Override
    public void showDownloadActivity(Uri uri) {
        DownloadActivityCommand command = new DownloadActivityCommand(uri);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showDownloadActivity(uri);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; repeated detached calls queue repeated requests, each replayed on
     * attach.
     */
    @Override
    public void requestFileDownloadPermission() {
        FileDownloadPermissionCommand command = new FileDownloadPermissionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.requestFileDownloadPermission();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The last of several queued enable or disable calls wins on replay because they are applied
     * in call order.
     */
    @Override
    public void setSwipeEnabled(boolean isEnabled) {
        SwipeEnableCommand command = new SwipeEnableCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.setSwipeEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The message string goes unchanged to each view; a null message is passed through as null.
     */
    @Override
    public void showError(String message) {
        ErrorCommand command = new ErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free; queued while detached and shown once on the next attach.
     */
    @Override
    public void showDownloadWaitingDialog() {
        DialogDownloadWaitingCommand command = new DialogDownloadWaitingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showDownloadWaitingDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The string goes to each attached view; while detached it waits in the queue for one replay.
     */
    @Override
    public void showSnackBar(String string) {
        SnackBarCommand command = new SnackBarCommand(string);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.showSnackBar(string);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The File reference is held until delivery, so the view gets the same File object that was
     * passed in.
     */
    @Override
    public void sendCopy(File file) {
        SendCopyCommand command = new SendCopyCommand(file);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.sendCopy(file);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The Uri, file name, EditType and Access are queued as one command. Its tag matches
     * OpenLocalFileCommand's, but this strategy adds and removes each command object on its own,
     * so neither replaces the other.
     */
    @Override
    public void openLocalFileFromUri(Uri uri, String fileName, EditType scaleMode, Access access) {
        OpenLocalFileUriCommand command = new OpenLocalFileUriCommand(uri, fileName, scaleMode, access);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExplorerView view : views) {
            view.openLocalFileFromUri(uri, fileName, scaleMode, access);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OneExecution Command
     */

    public class ChooseDownloadFolderCommand extends ViewCommand<ExplorerView> {

        /**
         * The tag and strategy class passed to super are the only setup; no state is kept, so
         * every instance behaves the same.
         */
        ChooseDownloadFolderCommand() {
            super("onChooseDownloadFolder", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView view) {
            view.chooseDownloadFolder();
        }
    }

    /**
     * Holds no data; apply only triggers the authorization screen on whichever view it is given.
     */
    public class AuthorizationCommand extends ViewCommand<ExplorerView> {
        AuthorizationCommand() {
            super("onAuthorization", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView view) {
            view.showAuthorization();
        }
    }

    /**
     * Holds the list passed to showDocs; the public final field fixes the reference, but the
     * list's contents can still change before apply runs.
     */
    public class DocsGetCommand extends ViewCommand<ExplorerView> {
        public final List<CloudFile> docs;

        DocsGetCommand(List<CloudFile> docs) {
            super("onDocsGet", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showDocs(docs);
        }
    }

    /**
     * Carries the list for refreshDocs; apply hands the same reference back to the view.
     */
    public class DocsRefreshCommand extends ViewCommand<ExplorerView> {
        public final List<CloudFile> docs;

        DocsRefreshCommand(List<CloudFile> docs) {
            super("onDocsRefresh", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        @Override
        public void apply(ExplorerView view) {
            view.refreshDocs(docs);
        }
    }

    /**
     * Holds the filtered list from filterDocs and replays it unchanged.
     */
    public class DocsFilterCommand extends ViewCommand<ExplorerView> {
        public final List<CloudFile> docs;

        DocsFilterCommand(List<CloudFile> docs) {
            super("onDocsFilter", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        @Override
        public void apply(ExplorerView view) {
            view.filterDocs(docs);
        }
    }

    /**
     * Holds the next page of files; each queued page is its own instance, so pages replay one
     * after another.
     */
    public class DocsNextCommand extends ViewCommand<ExplorerView> {
        public final List<CloudFile> docs;

        DocsNextCommand(List<CloudFile> docs) {
            super("onDocsNext", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showDocsNext(docs);
        }
    }

    /**
     * Carries no data; apply simply repeats docsBatchOperation on the given view.
     */
    public class DocsBatchOperationCommand extends ViewCommand<ExplorerView> {
        DocsBatchOperationCommand() {
            super("onDocsBatchOperation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView view) {
            view.docsBatchOperation();
        }
    }

    /**
     * Stores the root flag from setStateRoot; it is separate from StateAdapterRootCommand though
     * both hold a field named isRoot.
     */
    public class StateUpdateRootCommand extends ViewCommand<ExplorerView> {
        public final boolean isRoot;

        StateUpdateRootCommand(boolean isRoot) {
            super("onStateUpdateRoot", OneExecutionStateStrategy.class);
            this.isRoot = isRoot;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setStateRoot(isRoot);
        }
    }

    /**
     * Keeps the filter on/off flag and the filter text in one immutable pair.
     */
    public class StateUpdateFilterCommand extends ViewCommand<ExplorerView> {
        public final boolean isFilter;
        public final String filter;

        StateUpdateFilterCommand(boolean isFilter, String filter) {
            super("onStateUpdateFilter", OneExecutionStateStrategy.class);
            this.isFilter = isFilter;
            this.filter = filter;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setFilter(isFilter, filter);
        }
    }

    /**
     * Stores whether selection mode is on for a later setSelection call.
     */
    public class StateUpdateSelectionCommand extends ViewCommand<ExplorerView> {
        public final boolean isSelection;

        StateUpdateSelectionCommand(boolean isSelection) {
            super("onStateUpdateSelection", OneExecutionStateStrategy.class);
            this.isSelection = isSelection;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setSelection(isSelection);
        }
    }

    /**
     * Stores the flag that apply passes to setAdapterRoot.
     */
    public class StateAdapterRootCommand extends ViewCommand<ExplorerView> {
        public final boolean isRoot;

        StateAdapterRootCommand(boolean isRoot) {
            super("onStateAdapterRoot", OneExecutionStateStrategy.class);
            this.isRoot = isRoot;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setAdapterRoot(isRoot);
        }
    }

    /**
     * Carries the menu item string and expanded flag for setMenuDefault.
     */
    public class StateMenuDefaultCommand extends ViewCommand<ExplorerView> {
        public final String menuItem;
        public final boolean expanded;

        StateMenuDefaultCommand(String menuItem, boolean expanded) {
            super("onStateMenuDefault", OneExecutionStateStrategy.class);
            this.menuItem = menuItem;
            this.expanded = expanded;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setMenuDefault(menuItem, expanded);
        }
    }

    /**
     * No fields; apply repeats setMenuSelection on the view.
     */
    public class StateMenuSelectionCommand extends ViewCommand<ExplorerView> {
        StateMenuSelectionCommand() {
            super("onStateMenuSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView view) {
            view.setMenuSelection();
        }
    }

    /**
     * Keeps the enabled flag that apply passes to setMenuEnabled.
     */
    public class StateMenuEnabledCommand extends ViewCommand<ExplorerView> {
        public final boolean isEnabled;

        StateMenuEnabledCommand(boolean isEnabled) {
            super("onStateMenuEnabled", OneExecutionStateStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setMenuEnabled(isEnabled);
        }
    }

    /**
     * Keeps the visibility flag for the action button.
     */
    public class StateActionButtonCommand extends ViewCommand<ExplorerView> {
        public final boolean isVisible;

        StateActionButtonCommand(boolean isVisible) {
            super("onStateActionButton", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setActionButton(isVisible);
        }
    }

    /**
     * No state; used only to repeat emptyBackStack on the view.
     */
    public class StateEmptyBackStackCommand extends ViewCommand<ExplorerView> {
        StateEmptyBackStackCommand() {
            super("onStateEmptyBackStack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView view) {
            view.emptyBackStack();
        }
    }

    /**
     * Holds the items list reference passed to deleteBatch.
     */
    public class DeleteBatchCommand extends ViewCommand<ExplorerView> {
        public final List<CloudFile> items;

        DeleteBatchCommand(List<CloudFile> items) {
            super("onDeleteBatch", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ExplorerView view) {
            view.deleteBatch(items);
        }
    }

    /**
     * Holds the int id given to deleteMessage and passes it back unchanged.
     */
    public class DeleteMessageCommand extends ViewCommand<ExplorerView> {
        public final int messageTextId;

        DeleteMessageCommand(int messageTextId) {
            super("onDeleteMessage", OneExecutionStateStrategy.class);
            this.messageTextId = messageTextId;
        }

        @Override
        public void apply(ExplorerView view) {
            view.deleteMessage(messageTextId);
        }
    }

    /**
     * Stores the batch mode and the target Explorer for a later batchMoveCopy call.
     */
    public class BatchMoveCopyCommand extends ViewCommand<ExplorerView> {
        public final BatchMode mode;
        public final Explorer explorer;

        BatchMoveCopyCommand(BatchMode mode, Explorer explorer) {
            super("onBatchMoveCopy", OneExecutionStateStrategy.class);
            this.mode = mode;
            this.explorer = explorer;
        }

        @Override
        public void apply(ExplorerView view) {
            view.batchMoveCopy(mode, explorer);
        }
    }

    /**
     * Stores the path string for pickCloudFile.
     */
    public class PickCloudFileCommand extends ViewCommand<ExplorerView> {
        public final String filePath;

        PickCloudFileCommand(String filePath) {
            super("onPickCloudFile", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(ExplorerView view) {
            view.pickCloudFile(filePath);
        }
    }

    /**
     * Holds the title string set through setActionBarTitle.
     */
    public class ActionBarTitleCommand extends ViewCommand<ExplorerView> {
        public final String title;

        ActionBarTitleCommand(String title) {
            super("onActionBarTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setActionBarTitle(title);
        }
    }

    /**
     * Stores the selection count; one instance exists per setItemsSelection call.
     */
    public class ItemsSelectionCommand extends ViewCommand<ExplorerView> {
        public final int count;

        ItemsSelectionCommand(int count) {
            super("onItemsSelection", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setItemsSelection(count);
        }
    }

    /**
     * The field named name receives the second argument of selectItem, which is the type value,
     * and apply passes it back in that position.
     */
    public class ItemSelectedCommand extends ViewCommand<ExplorerView> {
        public final int position;
        public final String name;

        ItemSelectedCommand(int position, String name) {
            super("onItemSelected", OneExecutionStateStrategy.class);
            this.position = position;
            this.name = name;
        }

        @Override
        public void apply(ExplorerView view) {
            view.selectItem(position, name);
        }
    }

    /**
     * Fields are filled by position: singleChoice receives showActionDialog's first argument and
     * isCopy its second, and apply passes them back in the same order, so the view gets the
     * original arguments.
     */
    public class ActionDialogCommand extends ViewCommand<ExplorerView> {
        public final boolean singleChoice;
        public final boolean isCopy;
        public final Integer foldersCount;

        ActionDialogCommand(boolean singleChoice, boolean isCopy, Integer foldersCount) {
            super("onActionDialog", OneExecutionStateStrategy.class);
            this.singleChoice = singleChoice;
            this.isCopy = isCopy;
            this.foldersCount = foldersCount;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showActionDialog(singleChoice, isCopy, foldersCount);
        }
    }

    /**
     * Holds the Uri for showDownloadActivity.
     */
    public class DownloadActivityCommand extends ViewCommand<ExplorerView> {
        public final Uri uri;

        DownloadActivityCommand(Uri uri) {
            super("onDownloadActivity", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showDownloadActivity(uri);
        }
    }

    /**
     * Stores the Explorer and show flag so the media view gets both together.
     */
    public class FileMediaCommand extends ViewCommand<ExplorerView> {
        public final Explorer explorer;
        public final boolean isShow;

        FileMediaCommand(Explorer explorer, boolean isShow) {
            super("onFileMedia", OneExecutionStateStrategy.class);
            this.explorer = explorer;
            this.isShow = isShow;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showFileMedia(explorer, isShow);
        }
    }

    /**
     * No fields; apply repeats the download permission request.
     */
    public class FileDownloadPermissionCommand extends ViewCommand<ExplorerView> {
        FileDownloadPermissionCommand() {
            super("onFileDownloadPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView view) {
            view.requestFileDownloadPermission();
        }
    }

    /**
     * Stores the local path for the upload permission prompt.
     */
    public class FileUploadPermissionCommand extends ViewCommand<ExplorerView> {
        public final String localPath;

        FileUploadPermissionCommand(String localPath) {
            super("onFileUploadPermission", OneExecutionStateStrategy.class);
            this.localPath = localPath;
        }

        @Override
        public void apply(ExplorerView view) {
            view.askFileUploadPermission(localPath);
        }
    }

    /**
     * Holds the scroll position exactly as passed, with no range check.
     */
    public class ScrollToPositionCommand extends ViewCommand<ExplorerView> {
        public final int position;

        ScrollToPositionCommand(int position) {
            super("onScrollToPosition", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ExplorerView view) {
            view.scrollToPosition(position);
        }
    }

    /**
     * Holds the swipe enabled flag for setSwipeEnabled.
     */
    public class SwipeEnableCommand extends ViewCommand<ExplorerView> {
        public final boolean isEnabled;

        SwipeEnableCommand(boolean isEnabled) {
            super("onSwipeEnable", OneExecutionStateStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setSwipeEnabled(isEnabled);
        }
    }

    /**
     * The field named view holds a PlaceholderInfo, not a view; apply names its parameter v to
     * keep the two apart.
     */
    public class PlaceholderCommand extends ViewCommand<ExplorerView> {
        public final PlaceholderInfo view;

        PlaceholderCommand(PlaceholderInfo view) {
            super("onPlaceholder", OneExecutionStateStrategy.class);
            this.view = view;
        }

        @Override
        public void apply(ExplorerView v) {
            v.showPlaceholder(view);
        }
    }

    /**
     * Stores the success flag passed to closeDialog.
     */
    public class DialogCloseCommand extends ViewCommand<ExplorerView> {
        public final boolean isSuccess;

        DialogCloseCommand(boolean isSuccess) {
            super("onDialogClose", OneExecutionStateStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(ExplorerView view) {
            view.closeDialog(isSuccess);
        }
    }

    /**
     * Holds the tag, operation text and batch flag for the waiting dialog.
     */
    public class DialogWaitingCommand extends ViewCommand<ExplorerView> {
        public final String tag;
        public final String operation;
        public final boolean isBatch;

        DialogWaitingCommand(String tag, String operation, boolean isBatch) {
            super("onDialogWaiting", OneExecutionStateStrategy.class);
            this.tag = tag;
            this.operation = operation;
            this.isBatch = isBatch;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showDialogWaiting(tag, operation, isBatch);
        }
    }

    /**
     * No state; apply repeats showDownloadWaitingDialog.
     */
    public class DialogDownloadWaitingCommand extends ViewCommand<ExplorerView> {
        DialogDownloadWaitingCommand() {
            super("onDialogDownloadWaiting", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView view) {
            view.showDownloadWaitingDialog();
        }
    }

    /**
     * Holds title, message and domain strings for the warning dialog.
     */
    public class DialogWarningCommand extends ViewCommand<ExplorerView> {
        public final String title;
        public final String message;
        public final String domain;

        DialogWarningCommand(String title, String message, String domain) {
            super("onDialogWarning", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.domain = domain;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showWarningDialog(title, message, domain);
        }
    }

    /**
     * Holds count, folder flag and name for the delete confirmation dialog.
     */
    public class DialogDeleteCommand extends ViewCommand<ExplorerView> {
        public final int count;
        public final boolean isFolder;
        public final String name;

        DialogDeleteCommand(int count, boolean isFolder, String name) {
            super("onDialogDelete", OneExecutionStateStrategy.class);
            this.count = count;
            this.isFolder = isFolder;
            this.name = name;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showDeleteDialog(count, isFolder, name);
        }
    }

    /**
     * Holds tag, upload flag and title for opening the progress dialog.
     */
    public class DialogProgressCommand extends ViewCommand<ExplorerView> {
        public final String tag;
        public final boolean isUpload;
        public final String title;

        DialogProgressCommand(String tag, boolean isUpload, String title) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.tag = tag;
            this.isUpload = isUpload;
            this.title = title;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showDialogProgress(tag, isUpload, title);
        }
    }

    /**
     * Shares the onDialogProgress tag with DialogProgressCommand. Under this strategy each command
     * is queued and removed as its own object, so the shared tag does not let one replace the
     * other.
     */
    public class DialogProgressValueCommand extends ViewCommand<ExplorerView> {
        public final int count;
        public final int max;

        DialogProgressValueCommand(int count, int max) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.count = count;
            this.max = max;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showProgressValue(count, max);
        }
    }

    /**
     * Holds the message string for a plain snackbar.
     */
    public class SnackBarCommand extends ViewCommand<ExplorerView> {
        public final String message;

        SnackBarCommand(String message) {
            super("onSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showSnackBar(message);
        }
    }

    /**
     * Holds message, action label and click listener; the listener reference is retained until
     * apply runs.
     */
    public class SnackBarWithActionCommand extends ViewCommand<ExplorerView> {
        public final String message;
        public final String actionName;
        public final View.OnClickListener listener;

        SnackBarWithActionCommand(String message, String actionName, View.OnClickListener listener) {
            super("onSnackBarWithAction", OneExecutionStateStrategy.class);
            this.message = message;
            this.actionName = actionName;
            this.listener = listener;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showSnackBarWithAction(message, actionName, listener);
        }
    }

    /**
     * Stores the file, preview path and EditType for openDocumentServer.
     */
    public class OpenDocumentServerCommand extends ViewCommand<ExplorerView> {
        public final CloudFile file;
        public final String previewPath;
        public final EditType scaleMode;

        OpenDocumentServerCommand(CloudFile file, String previewPath, EditType scaleMode) {
            super("onOpenDocumentServer", OneExecutionStateStrategy.class);
            this.file = file;
            this.previewPath = previewPath;
            this.scaleMode = scaleMode;
        }

        @Override
        public void apply(ExplorerView view) {
            view.openDocumentServer(file, previewPath, scaleMode);
        }
    }

    /**
     * Stores the CloudFile, EditType and Access for openLocalFile.
     */
    public class OpenLocalFileCommand extends ViewCommand<ExplorerView> {
        public final CloudFile file;
        public final EditType scaleMode;
        public final Access access;

        OpenLocalFileCommand(CloudFile file, EditType scaleMode, Access access) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.file = file;
            this.scaleMode = scaleMode;
            this.access = access;
        }

        @Override
        public void apply(ExplorerView view) {
            view.openLocalFile(file, scaleMode, access);
        }
    }

    /**
     * Stores the Uri, file name, EditType and Access for openLocalFileFromUri.
     */
    public class OpenLocalFileUriCommand extends ViewCommand<ExplorerView> {
        public final Uri uri;
        public final String fileName;
        public final EditType scaleMode;
        public final Access access;

        OpenLocalFileUriCommand(Uri uri, String fileName, EditType scaleMode, Access access) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.fileName = fileName;
            this.scaleMode = scaleMode;
            this.access = access;
        }

        @Override
        public void apply(ExplorerView view) {
            view.openLocalFileFromUri(uri, fileName, scaleMode, access);
        }
    }

    /**
     * Holds the start title passed to createDownloadFile.
     */
    public class CreateDownloadFileCommand extends ViewCommand<ExplorerView> {
        public final String startTitle;

        CreateDownloadFileCommand(String startTitle) {
            super("onCreateDownloadFile", OneExecutionStateStrategy.class);
            this.startTitle = startTitle;
        }

        @Override
        public void apply(ExplorerView view) {
            view.createDownloadFile(startTitle);
        }
    }

    /**
     * Holds the media Uri and folder flag for showCamera.
     */
    public class ShowCameraCommand extends ViewCommand<ExplorerView> {
        public final Uri mediaUri;
        public final boolean isFolder;

        ShowCameraCommand(Uri mediaUri, boolean isFolder) {
            super("onShowCamera", OneExecutionStateStrategy.class);
            this.mediaUri = mediaUri;
            this.isFolder = isFolder;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showCamera(mediaUri, isFolder);
        }
    }

    /**
     * Holds the File reference passed to sendCopy.
     */
    public class SendCopyCommand extends ViewCommand<ExplorerView> {
        public final File file;

        SendCopyCommand(File file) {
            super("onSendCopy", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(ExplorerView view) {
            view.sendCopy(file);
        }
    }

    /**
     * Holds the grid flag; apply passes it to setGridView.
     */
    public class SetGridViewCommand extends ViewCommand<ExplorerView> {
        public final boolean isGrid;

        SetGridViewCommand(boolean isGrid) {
            super("onSetGridView", OneExecutionStateStrategy.class);
            this.isGrid = isGrid;
        }

        @Override
        public void apply(ExplorerView view) {
            view.setGridView(isGrid);
        }
    }

    /**
     * The className field receives the localClassName argument of showUnauthorized.
     */
    public class UnauthorizedCommand extends ViewCommand<ExplorerView> {
        public final String className;

        UnauthorizedCommand(String className) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.className = className;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showUnauthorized(className);
        }
    }

    /**
     * Holds the error message passed to showError and replays it unchanged.
     */
    public class ErrorCommand extends ViewCommand<ExplorerView> {
        public final String message;

        ErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExplorerView view) {
            view.showError(message);
        }
    }
}
