/*
 * Records and forwards the explorer screen's view calls through Moxy's view-state mechanism, so a
 * presenter can call them whether or not a view is attached. Each ExplorerView3 method in the
 * outer class wraps its arguments in a matching nested ViewCommand and passes it to
 * viewCommands.beforeApply. It then returns early when no view is attached, or calls the same
 * method on every attached view and finishes with viewCommands.afterApply. Every nested command
 * uses OneExecutionStateStrategy, so a command stays queued only until it has been applied once.
 * Calls made while detached are replayed in call order when a view attaches, through each
 * command's apply method, and calls already delivered are not replayed later.
 */
package app.explorer.view2;

import android.net.Uri;
import android.view.View;

import app.documents.core.model.cloud.Access;
import app.documents.core.model.login.OidcConfiguration;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.Explorer;
import app.editors.manager.ui.views.custom.PlaceholderViews.PlaceholderInfo;
import operation.BatchOperation.BatchMode;
import lib.toolkit.base.managers.utils.EditType;

import java.io.File;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real view: views is the set of currently attached ExplorerView3 instances and
 * viewCommands is the pending-command queue, both inherited from MvpViewState and shared by every
 * method below.
 */
public class ExplorerViewState3 extends MvpViewState<ExplorerView3> implements ExplorerView3 {

    /**
     * Every forwarding method in this class follows this exact order. Example: setGridView(true)
     * then setGridView(false) while no view is attached queues two GridViewCommand objects, and on
     * attach they are applied true then false, so the last value the view receives is false.
     */
    @Override
    public void setGridView(boolean enabled) {
        ExplorerViewState3.GridViewCommand command = new ExplorerViewState3.GridViewCommand(enabled);
        // beforeApply must come before the attached-view check: under OneExecutionStateStrategy it
        // adds the command to the queue, and that queue entry is the only thing that keeps the
        // call alive when no view is attached.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued; when a view attaches, Moxy
        // calls the command's apply and only then removes it.
        if (hasNotView()) {
            return;
        }
        // views is a set, so with several attached views each one receives the call directly, in
        // the set's iteration order.
        for (ExplorerView3 view : views) {
            view.setGridView(enabled);
        }
        // afterApply removes the command only after all attached views received it, so a view that
        // attaches afterwards gets no repeat of this call.
        viewCommands.afterApply(command);
    }

    /**
     * menuKey and show are captured together in one command, so a replay passes exactly the pair
     * given here; neither value is checked, and a null menuKey is stored and forwarded unchanged.
     */
    @Override
    public void setMenuDefault(String menuKey, boolean show) {
        ExplorerViewState3.MenuDefaultCommand command = new ExplorerViewState3.MenuDefaultCommand(menuKey, show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setMenuDefault(menuKey, show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Has no arguments, so the queued command carries only its tag. Two calls while detached queue
     * two separate commands, and the view then receives two calls on attach, not one.
     */
    @Override
    public void showDocsBatchOperation() {
        ExplorerViewState3.DocsBatchOperationCommand command = new ExplorerViewState3.DocsBatchOperationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showDocsBatchOperation();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command keeps references to file, shareLink and type, not copies. If the CloudFile
     * object is changed between this call and a replay, the view receives the changed object.
     */
    @Override
    public void openDocumentServer(CloudFile file, String shareLink, EditType type) {
        ExplorerViewState3.OpenDocumentServerCommand command = new ExplorerViewState3.OpenDocumentServerCommand(file, shareLink, type);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.openDocumentServer(file, shareLink, type);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The configuration object is forwarded unchanged to each attached view. If none is attached,
     * it is held in an OidcAuthorizationCommand until the next view attaches.
     */
    @Override
    public void showOwnCloudAuthorization(OidcConfiguration configuration) {
        ExplorerViewState3.OidcAuthorizationCommand command = new ExplorerViewState3.OidcAuthorizationCommand(configuration);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showOwnCloudAuthorization(configuration);
        }
        viewCommands.afterApply(command);
    }

    /**
     * files is a single String, not a list. It is stored and forwarded without any parsing or
     * splitting.
     */
    @Override
    public void showFileUploadPermission(String files) {
        ExplorerViewState3.FileUploadPermissionCommand command = new ExplorerViewState3.FileUploadPermissionCommand(files);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showFileUploadPermission(files);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Since a command is dropped after one delivery, a view attached after this call was delivered
     * gets no setActionButton call from it; only a new call reaches such a view.
     */
    @Override
    public void setActionButton(boolean show) {
        ExplorerViewState3.ActionButtonCommand command = new ExplorerViewState3.ActionButtonCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setActionButton(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * docs is a raw List, so its element type is not checked here. The same list reference goes to
     * the attached views and into DocsFilterCommand, so edits made to that list before a replay
     * are what the view receives.
     */
    @Override
    public void filterDocs(List docs) {
        ExplorerViewState3.DocsFilterCommand command = new ExplorerViewState3.DocsFilterCommand(docs);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.filterDocs(docs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * show is forwarded as is. Repeated calls while detached each queue a SelectionUpdateCommand,
     * and all of them replay in order instead of only the latest.
     */
    @Override
    public void updateSelection(boolean show) {
        ExplorerViewState3.SelectionUpdateCommand command = new ExplorerViewState3.SelectionUpdateCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.updateSelection(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * position is forwarded without any range check. Example: scrollToPosition(5) made while
     * detached replays as scrollToPosition(5) on attach, even if the view's list has changed size
     * in between.
     */
    @Override
    public void scrollToPosition(int position) {
        ExplorerViewState3.ScrollToPositionCommand command = new ExplorerViewState3.ScrollToPositionCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.scrollToPosition(position);
        }
        viewCommands.afterApply(command);
    }

    /**
     * explorer and show travel together in a FileMediaCommand. A null explorer is not rejected
     * here and would reach the view as null.
     */
    @Override
    public void showFileMedia(Explorer explorer, boolean show) {
        ExplorerViewState3.FileMediaCommand command = new ExplorerViewState3.FileMediaCommand(explorer, show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showFileMedia(explorer, show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The Uri reference and the show flag are stored together. A replay hands the view the same
     * Uri object that was passed here.
     */
    @Override
    public void showCamera(Uri uri, boolean show) {
        ExplorerViewState3.ShowCameraCommand command = new ExplorerViewState3.ShowCameraCommand(uri, show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showCamera(uri, show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * No arguments are captured. Each call while detached adds its own MenuSelectionCommand, and
     * each of them replays.
     */
    @Override
    public void setMenuSelection() {
        ExplorerViewState3.MenuSelectionCommand command = new ExplorerViewState3.MenuSelectionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setMenuSelection();
        }
        viewCommands.afterApply(command);
    }

    /**
     * value is a plain int and is forwarded unchanged, with no bounds or sign check in this class.
     */
    @Override
    public void setItemsSelection(int value) {
        ExplorerViewState3.ItemsSelectionCommand command = new ExplorerViewState3.ItemsSelectionCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setItemsSelection(value);
        }
        viewCommands.afterApply(command);
    }

    /**
     * operationType and explorer are queued as one BatchMoveCopyCommand. A replay passes both in
     * the original argument order to the view's batchMoveCopy.
     */
    @Override
    public void batchMoveCopy(BatchMode operationType, Explorer explorer) {
        ExplorerViewState3.BatchMoveCopyCommand command = new ExplorerViewState3.BatchMoveCopyCommand(operationType, explorer);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.batchMoveCopy(operationType, explorer);
        }
        viewCommands.afterApply(command);
    }

    /**
     * isRoot is forwarded as is. Alternating calls while detached replay in the same order, so the
     * view ends with the last value passed.
     */
    @Override
    public void setAdapterRoot(boolean isRoot) {
        ExplorerViewState3.AdapterRootCommand command = new ExplorerViewState3.AdapterRootCommand(isRoot);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setAdapterRoot(isRoot);
        }
        viewCommands.afterApply(command);
    }

    /**
     * deletedFiles is a raw List held by reference in DeleteBatchCommand. If the caller clears it
     * before a view attaches, the replay delivers the cleared list.
     */
    @Override
    public void deleteBatch(List deletedFiles) {
        ExplorerViewState3.DeleteBatchCommand command = new ExplorerViewState3.DeleteBatchCommand(deletedFiles);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.deleteBatch(deletedFiles);
        }
        viewCommands.afterApply(command);
    }

    /**
     * which, permanently and fromFolder are captured in one DialogDeleteCommand, so a replay
     * reopens the delete dialog call with the same three values.
     */
    @Override
    public void showDeleteDialog(int which, boolean permanently, String fromFolder) {
        ExplorerViewState3.DialogDeleteCommand command = new ExplorerViewState3.DialogDeleteCommand(which, permanently, fromFolder);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showDeleteDialog(which, permanently, fromFolder);
        }
        viewCommands.afterApply(command);
    }

    /**
     * show is forwarded unchanged. Queued RootUpdateCommand instances replay in the order the
     * calls were made.
     */
    @Override
    public void updateRoot(boolean show) {
        ExplorerViewState3.RootUpdateCommand command = new ExplorerViewState3.RootUpdateCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.updateRoot(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * title, info and actionTitle are kept as three separate strings. None is checked for null or
     * empty here; they reach the view as given.
     */
    @Override
    public void showWarningDialog(String title, String info, String actionTitle) {
        ExplorerViewState3.DialogWarningCommand command = new ExplorerViewState3.DialogWarningCommand(title, info, actionTitle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showWarningDialog(title, info, actionTitle);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each call queues its own ActionBarTitleCommand while detached. Example: titles A then B both
     * replay on attach, so the view receives A and then B.
     */
    @Override
    public void setActionBarTitle(String title) {
        ExplorerViewState3.ActionBarTitleCommand command = new ExplorerViewState3.ActionBarTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setActionBarTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * id is a boxed Integer, so null can be stored and forwarded. This command shares its tag with
     * ActionDialogCommand, but both still stay queued independently, because this strategy adds
     * and removes commands by object and not by tag.
     */
    @Override
    public void showActionDialogWithId(boolean isFilter, boolean isMediaFile, Integer id) {
        ExplorerViewState3.ActionDialogResultCommand command = new ExplorerViewState3.ActionDialogResultCommand(isFilter, isMediaFile, id);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showActionDialogWithId(isFilter, isMediaFile, id);
        }
        viewCommands.afterApply(command);
    }

    /**
     * fileUri is a String, not a Uri. It is stored and forwarded without parsing or validation.
     */
    @Override
    public void createDownloadFile(String fileUri) {
        ExplorerViewState3.CreateDownloadFileCommand command = new ExplorerViewState3.CreateDownloadFileCommand(fileUri);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.createDownloadFile(fileUri);
        }
        viewCommands.afterApply(command);
    }

    /**
     * show is forwarded to each attached view's setMenuEnabled. If no view is attached, it waits
     * in a MenuEnabledCommand.
     */
    @Override
    public void setMenuEnabled(boolean show) {
        ExplorerViewState3.MenuEnabledCommand command = new ExplorerViewState3.MenuEnabledCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setMenuEnabled(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The single boolean b is stored and forwarded under the same name, unchanged.
     */
    @Override
    public void closeDialog(boolean b) {
        ExplorerViewState3.DialogCloseCommand command = new ExplorerViewState3.DialogCloseCommand(b);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.closeDialog(b);
        }
        viewCommands.afterApply(command);
    }

    /**
     * message is an int and is forwarded unchanged, so the view receives exactly the value given
     * here.
     */
    @Override
    public void deleteMessage(int message) {
        ExplorerViewState3.DeleteMessageCommand command = new ExplorerViewState3.DeleteMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.deleteMessage(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The PlaceholderInfo object is passed by reference. A replay hands the view the same object
     * given here.
     */
    @Override
    public void showPlaceholder(PlaceholderInfo placeholderInfo) {
        ExplorerViewState3.PlaceholderCommand command = new ExplorerViewState3.PlaceholderCommand(placeholderInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showPlaceholder(placeholderInfo);
        }
        viewCommands.afterApply(command);
    }

    /**
     * isFilter and lastFilter are kept together, so a replay cannot separate the flag from its
     * filter text; lastFilter may be null and is forwarded as is.
     */
    @Override
    public void updateFilter(boolean isFilter, String lastFilter) {
        ExplorerViewState3.FilterUpdateCommand command = new ExplorerViewState3.FilterUpdateCommand(isFilter, lastFilter);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.updateFilter(isFilter, lastFilter);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Has no parameters and shares its tag with ActionDialogResultCommand. Both kinds of command
     * queue and replay as separate entries.
     */
    @Override
    public void showActionDialog() {
        ExplorerViewState3.ActionDialogCommand command = new ExplorerViewState3.ActionDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showActionDialog();
        }
        viewCommands.afterApply(command);
    }

    /**
     * docsList is a raw List stored by reference in DocsRefreshCommand. Its contents at replay
     * time, not at call time, are what the view receives.
     */
    @Override
    public void refreshDocs(List docsList) {
        ExplorerViewState3.DocsRefreshCommand command = new ExplorerViewState3.DocsRefreshCommand(docsList);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.refreshDocs(docsList);
        }
        viewCommands.afterApply(command);
    }

    /**
     * No arguments. Each call while detached queues one EmptyBackStackCommand, and each replays
     * once on attach.
     */
    @Override
    public void emptyBackStack() {
        ExplorerViewState3.EmptyBackStackCommand command = new ExplorerViewState3.EmptyBackStackCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.emptyBackStack();
        }
        viewCommands.afterApply(command);
    }

    /**
     * title, info and cancel are captured in one DialogWaitingCommand, so a view attaching later
     * still receives the waiting-dialog call with the original values.
     */
    @Override
    public void showWaitingDialog(String title, String info, boolean cancel) {
        ExplorerViewState3.DialogWaitingCommand command = new ExplorerViewState3.DialogWaitingCommand(title, info, cancel);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showWaitingDialog(title, info, cancel);
        }
        viewCommands.afterApply(command);
    }

    /**
     * url is a String forwarded without parsing. Until a view attaches, it stays queued in an
     * UnauthorizedCommand.
     */
    @Override
    public void showUnauthorized(String url) {
        ExplorerViewState3.UnauthorizedCommand command = new ExplorerViewState3.UnauthorizedCommand(url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showUnauthorized(url);
        }
        viewCommands.afterApply(command);
    }

    /**
     * docsList goes to every attached view and into DocsGetCommand by the same reference. Calls
     * while detached replay in order, so the view receives each list in turn.
     */
    @Override
    public void showDocs(List docsList) {
        ExplorerViewState3.DocsGetCommand command = new ExplorerViewState3.DocsGetCommand(docsList);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showDocs(docsList);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The argument order here is title, isCanceled, message, and the command keeps that order. Its
     * tag matches DialogProgressCommand's, with no effect on queueing under this strategy.
     */
    @Override
    public void showProgressDialog(String title, boolean isCanceled, String message) {
        ExplorerViewState3.DialogProgressMessageCommand command = new ExplorerViewState3.DialogProgressMessageCommand(title, isCanceled, message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showProgressDialog(title, isCanceled, message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Every progress update is queued separately while detached. Example: updateProgress(10, 3),
     * (10, 6) and (10, 10) replay as three calls in that order, not just the final (10, 10).
     */
    @Override
    public void updateProgress(int total, int complete) {
        ExplorerViewState3.DialogProgressCommand command = new ExplorerViewState3.DialogProgressCommand(total, complete);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.updateProgress(total, complete);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The OnClickListener object is held by the queued command until delivery, so anything the
     * listener refers to stays reachable while no view is attached.
     */
    @Override
    public void showSnackBarWithAction(String error, String buttonMessage, View.OnClickListener onClickListener) {
        ExplorerViewState3.SnackBarWithActionCommand command = new ExplorerViewState3.SnackBarWithActionCommand(error, buttonMessage, onClickListener);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showSnackBarWithAction(error, buttonMessage, onClickListener);
        }
        viewCommands.afterApply(command);
    }

    /**
     * fileType is a String forwarded unchanged to each attached view's pickCloudFile, or later
     * through PickCloudFileCommand.
     */
    @Override
    public void pickCloudFile(String fileType) {
        ExplorerViewState3.PickCloudFileCommand command = new ExplorerViewState3.PickCloudFileCommand(fileType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.pickCloudFile(fileType);
        }
        viewCommands.afterApply(command);
    }

    /**
     * file, type and access are stored by reference in OpenLocalFileCommand. A replay passes them
     * in the same order to openLocalFile.
     */
    @Override
    public void openLocalFile(CloudFile file, EditType type, Access access) {
        ExplorerViewState3.OpenLocalFileCommand command = new ExplorerViewState3.OpenLocalFileCommand(file, type, access);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.openLocalFile(file, type, access);
        }
        viewCommands.afterApply(command);
    }

    /**
     * position and path are queued together, so a replay selects with the same pair even if the
     * view's item at that position differs by then.
     */
    @Override
    public void selectItem(int position, String path) {
        ExplorerViewState3.ItemSelectedCommand command = new ExplorerViewState3.ItemSelectedCommand(position, path);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.selectItem(position, path);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The Uri reference is forwarded unchanged. If no view is attached, it waits in a
     * DownloadActivityCommand until one attaches.
     */
    @Override
    public void openDownloadActivity(Uri uri) {
        ExplorerViewState3.DownloadActivityCommand command = new ExplorerViewState3.DownloadActivityCommand(uri);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.openDownloadActivity(uri);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries no data. Each call while detached results in one replayed
     * requestFileDownloadPermission call on attach.
     */
    @Override
    public void requestFileDownloadPermission() {
        ExplorerViewState3.FileDownloadPermissionCommand command = new ExplorerViewState3.FileDownloadPermissionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.requestFileDownloadPermission();
        }
        viewCommands.afterApply(command);
    }

    /**
     * enabled is forwarded as is. Toggling it several times while detached replays every toggle in
     * order.
     */
    @Override
    public void setSwipeEnabled(boolean enabled) {
        ExplorerViewState3.SwipeEnableCommand command = new ExplorerViewState3.SwipeEnableCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.setSwipeEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * error is a String forwarded unchanged. Each call queues its own ErrorCommand, so several
     * errors raised while detached are all delivered on attach.
     */
    @Override
    public void showError(String error) {
        ExplorerViewState3.ErrorCommand command = new ExplorerViewState3.ErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Has no arguments. Each call queues its own DownloadWaitingDialogCommand, and a view
     * attaching later receives every queued one.
     */
    @Override
    public void showDownloadWaitingDialog() {
        ExplorerViewState3.DownloadWaitingDialogCommand command = new ExplorerViewState3.DownloadWaitingDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showDownloadWaitingDialog();
        }
        viewCommands.afterApply(command);
    }

    /**
     * message is forwarded as is. Snack bar calls made while detached are all replayed in order,
     * not reduced to the latest.
     */
    @Override
    public void showSnackBar(String message) {
        ExplorerViewState3.SnackBarCommand command = new ExplorerViewState3.SnackBarCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.showSnackBar(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * mediaFile is a java.io.File reference passed through. Whether the file still exists at
     * replay time is not checked here.
     */
    @Override
    public void sendCopy(File mediaFile) {
        ExplorerViewState3.SendCopyCommand command = new ExplorerViewState3.SendCopyCommand(mediaFile);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.sendCopy(mediaFile);
        }
        viewCommands.afterApply(command);
    }

    /**
     * uri, fileType, type and access are captured in one command. Its tag matches
     * OpenLocalFileCommand's, but the two remain separate queue entries.
     */
    @Override
    public void openLocalFileFromUri(Uri uri, String fileType, EditType type, Access access) {
        ExplorerViewState3.OpenLocalFileFromUriCommand command = new ExplorerViewState3.OpenLocalFileFromUriCommand(uri, fileType, type, access);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExplorerView3 view : views) {
            view.openLocalFileFromUri(uri, fileType, type, access);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command classes are inner (non-static) classes, so each instance also holds a reference
     * to this ExplorerViewState3. apply repeats the direct call for the replay path that runs when
     * a view attaches.
     */
    public class GridViewCommand extends ViewCommand<ExplorerView3> {
        public final boolean enabled;

        /**
         * The constructor is package-private, so only code in this package creates commands, while
         * the public final fields stay readable from outside.
         */
        GridViewCommand(boolean enabled) {
            // The first argument is the command's tag. OneExecutionStateStrategy does not use it
            // to find or replace queued commands, so every call queues its own instance.
            super("onSetGridView", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setGridView(enabled);
        }
    }

    /**
     * Holds the menuKey and show pair for a replayed setMenuDefault call.
     */
    public class MenuDefaultCommand extends ViewCommand<ExplorerView3> {
        public final String menuKey;
        public final boolean show;

        MenuDefaultCommand(String menuKey, boolean show) {
            super("onStateMenuDefault", OneExecutionStateStrategy.class);
            this.menuKey = menuKey;
            this.show = show;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setMenuDefault(menuKey, show);
        }
    }

    /**
     * A command with no fields, so each instance is told apart only by its identity in the queue.
     */
    public class DocsBatchOperationCommand extends ViewCommand<ExplorerView3> {
        DocsBatchOperationCommand() {
            super("onDocsBatchOperation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showDocsBatchOperation();
        }
    }

    /**
     * Holds the three openDocumentServer arguments as public final references for replay.
     */
    public class OpenDocumentServerCommand extends ViewCommand<ExplorerView3> {
        public final CloudFile file;
        public final String shareLink;
        public final EditType type;

        OpenDocumentServerCommand(CloudFile file, String shareLink, EditType type) {
            super("onOpenDocumentServer", OneExecutionStateStrategy.class);
            this.file = file;
            this.shareLink = shareLink;
            this.type = type;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.openDocumentServer(file, shareLink, type);
        }
    }

    /**
     * Its tag names the ownCloud call, and apply forwards the stored configuration to
     * showOwnCloudAuthorization.
     */
    public class OidcAuthorizationCommand extends ViewCommand<ExplorerView3> {
        public final OidcConfiguration configuration;

        OidcAuthorizationCommand(OidcConfiguration configuration) {
            super("onOwnCloudAuthorization", OneExecutionStateStrategy.class);
            this.configuration = configuration;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showOwnCloudAuthorization(configuration);
        }
    }

    /**
     * Keeps the files string for a replayed showFileUploadPermission call.
     */
    public class FileUploadPermissionCommand extends ViewCommand<ExplorerView3> {
        public final String files;

        FileUploadPermissionCommand(String files) {
            super("onFileUploadPermission", OneExecutionStateStrategy.class);
            this.files = files;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showFileUploadPermission(files);
        }
    }

    /**
     * Stores the boolean passed to setActionButton so a view attaching later still receives it
     * once.
     */
    public class ActionButtonCommand extends ViewCommand<ExplorerView3> {
        public final boolean show;

        ActionButtonCommand(boolean show) {
            super("onStateActionButton", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setActionButton(show);
        }
    }

    /**
     * Holds the raw docs list by reference. Edits made to that list before apply runs are visible
     * to the view.
     */
    public class DocsFilterCommand extends ViewCommand<ExplorerView3> {
        public final List docs;

        DocsFilterCommand(List docs) {
            super("onDocsFilter", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.filterDocs(docs);
        }
    }

    /**
     * Keeps the show flag for updateSelection. Its tag follows the same "onState" naming as the
     * other boolean state commands here.
     */
    public class SelectionUpdateCommand extends ViewCommand<ExplorerView3> {
        public final boolean show;

        SelectionUpdateCommand(boolean show) {
            super("onStateUpdateSelection", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.updateSelection(show);
        }
    }

    /**
     * Stores the int position, replayed unchanged to scrollToPosition.
     */
    public class ScrollToPositionCommand extends ViewCommand<ExplorerView3> {
        public final int position;

        ScrollToPositionCommand(int position) {
            super("onScrollToPosition", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.scrollToPosition(position);
        }
    }

    /**
     * Pairs the Explorer reference with the show flag for a replayed showFileMedia call.
     */
    public class FileMediaCommand extends ViewCommand<ExplorerView3> {
        public final Explorer explorer;
        public final boolean show;

        FileMediaCommand(Explorer explorer, boolean show) {
            super("onFileMedia", OneExecutionStateStrategy.class);
            this.explorer = explorer;
            this.show = show;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showFileMedia(explorer, show);
        }
    }

    /**
     * Keeps the Uri and show flag for showCamera. The Uri is the same object the caller passed.
     */
    public class ShowCameraCommand extends ViewCommand<ExplorerView3> {
        public final Uri uri;
        public final boolean show;

        ShowCameraCommand(Uri uri, boolean show) {
            super("onShowCamera", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.show = show;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showCamera(uri, show);
        }
    }

    /**
     * A command with no data, replaying setMenuSelection once per queued instance.
     */
    public class MenuSelectionCommand extends ViewCommand<ExplorerView3> {
        MenuSelectionCommand() {
            super("onStateMenuSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setMenuSelection();
        }
    }

    /**
     * Holds the int passed to setItemsSelection, replayed without change.
     */
    public class ItemsSelectionCommand extends ViewCommand<ExplorerView3> {
        public final int value;

        ItemsSelectionCommand(int value) {
            super("onItemsSelection", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setItemsSelection(value);
        }
    }

    /**
     * Stores the BatchMode and Explorer for a replayed batchMoveCopy, in that argument order.
     */
    public class BatchMoveCopyCommand extends ViewCommand<ExplorerView3> {
        public final BatchMode operationType;
        public final Explorer explorer;

        BatchMoveCopyCommand(BatchMode operationType, Explorer explorer) {
            super("onBatchMoveCopy", OneExecutionStateStrategy.class);
            this.operationType = operationType;
            this.explorer = explorer;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.batchMoveCopy(operationType, explorer);
        }
    }

    /**
     * Keeps the isRoot flag for setAdapterRoot.
     */
    public class AdapterRootCommand extends ViewCommand<ExplorerView3> {
        public final boolean isRoot;

        AdapterRootCommand(boolean isRoot) {
            super("onStateAdapterRoot", OneExecutionStateStrategy.class);
            this.isRoot = isRoot;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setAdapterRoot(isRoot);
        }
    }

    /**
     * Holds the raw deletedFiles list by reference for a replayed deleteBatch call.
     */
    public class DeleteBatchCommand extends ViewCommand<ExplorerView3> {
        public final List deletedFiles;

        DeleteBatchCommand(List deletedFiles) {
            super("onDeleteBatch", OneExecutionStateStrategy.class);
            this.deletedFiles = deletedFiles;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.deleteBatch(deletedFiles);
        }
    }

    /**
     * Keeps the show flag replayed to updateRoot.
     */
    public class RootUpdateCommand extends ViewCommand<ExplorerView3> {
        public final boolean show;

        RootUpdateCommand(boolean show) {
            super("onStateUpdateRoot", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.updateRoot(show);
        }
    }

    /**
     * Stores the three warning-dialog strings in the order showWarningDialog takes them.
     */
    public class DialogWarningCommand extends ViewCommand<ExplorerView3> {
        public final String title;
        public final String info;
        public final String actionTitle;

        DialogWarningCommand(String title, String info, String actionTitle) {
            super("onDialogWarning", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
            this.actionTitle = actionTitle;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showWarningDialog(title, info, actionTitle);
        }
    }

    /**
     * Holds the single title string for setActionBarTitle.
     */
    public class ActionBarTitleCommand extends ViewCommand<ExplorerView3> {
        public final String title;

        ActionBarTitleCommand(String title) {
            super("onActionBarTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setActionBarTitle(title);
        }
    }

    /**
     * Stores which, permanently and fromFolder so a replayed showDeleteDialog gets the original
     * three values.
     */
    public class DialogDeleteCommand extends ViewCommand<ExplorerView3> {
        public final int which;
        public final boolean permanently;
        public final String fromFolder;

        DialogDeleteCommand(int which, boolean permanently, String fromFolder) {
            super("onDialogDelete", OneExecutionStateStrategy.class);
            this.which = which;
            this.permanently = permanently;
            this.fromFolder = fromFolder;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showDeleteDialog(which, permanently, fromFolder);
        }
    }

    /**
     * Replays showActionDialogWithId. Its "onActionDialog" tag is also used by
     * ActionDialogCommand, which does not affect queueing under this strategy.
     */
    public class ActionDialogResultCommand extends ViewCommand<ExplorerView3> {
        public final boolean isFilter;
        public final boolean isMediaFile;
        public final Integer id;

        ActionDialogResultCommand(boolean isFilter, boolean isMediaFile, Integer id) {
            super("onActionDialog", OneExecutionStateStrategy.class);
            this.isFilter = isFilter;
            this.isMediaFile = isMediaFile;
            this.id = id;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showActionDialogWithId(isFilter, isMediaFile, id);
        }
    }

    /**
     * Keeps the fileUri string for createDownloadFile.
     */
    public class CreateDownloadFileCommand extends ViewCommand<ExplorerView3> {
        public final String fileUri;

        CreateDownloadFileCommand(String fileUri) {
            super("onCreateDownloadFile", OneExecutionStateStrategy.class);
            this.fileUri = fileUri;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.createDownloadFile(fileUri);
        }
    }

    /**
     * Holds the show flag replayed to setMenuEnabled.
     */
    public class MenuEnabledCommand extends ViewCommand<ExplorerView3> {
        public final boolean show;

        MenuEnabledCommand(boolean show) {
            super("onStateMenuEnabled", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setMenuEnabled(show);
        }
    }

    /**
     * Stores the single boolean b passed to closeDialog.
     */
    public class DialogCloseCommand extends ViewCommand<ExplorerView3> {
        public final boolean b;

        DialogCloseCommand(boolean b) {
            super("onDialogClose", OneExecutionStateStrategy.class);
            this.b = b;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.closeDialog(b);
        }
    }

    /**
     * Keeps the int message passed to deleteMessage.
     */
    public class DeleteMessageCommand extends ViewCommand<ExplorerView3> {
        public final int message;

        DeleteMessageCommand(int message) {
            super("onDeleteMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.deleteMessage(message);
        }
    }

    /**
     * Holds the PlaceholderInfo reference for a replayed showPlaceholder.
     */
    public class PlaceholderCommand extends ViewCommand<ExplorerView3> {
        public final PlaceholderInfo placeholderInfo;

        PlaceholderCommand(PlaceholderInfo placeholderInfo) {
            super("onPlaceholder", OneExecutionStateStrategy.class);
            this.placeholderInfo = placeholderInfo;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showPlaceholder(placeholderInfo);
        }
    }

    /**
     * Keeps isFilter and lastFilter together so updateFilter is replayed with both.
     */
    public class FilterUpdateCommand extends ViewCommand<ExplorerView3> {
        public final boolean isFilter;
        public final String lastFilter;

        FilterUpdateCommand(boolean isFilter, String lastFilter) {
            super("onStateUpdateFilter", OneExecutionStateStrategy.class);
            this.isFilter = isFilter;
            this.lastFilter = lastFilter;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.updateFilter(isFilter, lastFilter);
        }
    }

    /**
     * A command with no fields replaying showActionDialog; its tag is the same string as
     * ActionDialogResultCommand's.
     */
    public class ActionDialogCommand extends ViewCommand<ExplorerView3> {
        ActionDialogCommand() {
            super("onActionDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showActionDialog();
        }
    }

    /**
     * Stores the raw list under the name docs and forwards it to refreshDocs on apply.
     */
    public class DocsRefreshCommand extends ViewCommand<ExplorerView3> {
        public final List docs;

        DocsRefreshCommand(List docs) {
            super("onDocsRefresh", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.refreshDocs(docs);
        }
    }

    /**
     * A command with no data, replaying emptyBackStack once per queued instance.
     */
    public class EmptyBackStackCommand extends ViewCommand<ExplorerView3> {
        EmptyBackStackCommand() {
            super("onStateEmptyBackStack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.emptyBackStack();
        }
    }

    /**
     * Holds the url string replayed to showUnauthorized.
     */
    public class UnauthorizedCommand extends ViewCommand<ExplorerView3> {
        public final String url;

        UnauthorizedCommand(String url) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showUnauthorized(url);
        }
    }

    /**
     * Stores the raw list passed to showDocs by reference.
     */
    public class DocsGetCommand extends ViewCommand<ExplorerView3> {
        public final List docs;

        DocsGetCommand(List docs) {
            super("onDocsGet", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showDocs(docs);
        }
    }

    /**
     * Keeps title, info and cancel for a replayed showWaitingDialog.
     */
    public class DialogWaitingCommand extends ViewCommand<ExplorerView3> {
        public final String title;
        public final String info;
        public final boolean cancel;

        DialogWaitingCommand(String title, String info, boolean cancel) {
            super("onDialogWaiting", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
            this.cancel = cancel;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showWaitingDialog(title, info, cancel);
        }
    }

    /**
     * Holds the progress dialog's title, isCanceled flag and message. Its "onDialogProgress" tag
     * is shared with DialogProgressCommand.
     */
    public class DialogProgressMessageCommand extends ViewCommand<ExplorerView3> {
        public final String title;
        public final boolean isCanceled;
        public final String message;

        DialogProgressMessageCommand(String title, boolean isCanceled, String message) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.title = title;
            this.isCanceled = isCanceled;
            this.message = message;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showProgressDialog(title, isCanceled, message);
        }
    }

    /**
     * Stores total and complete for updateProgress. Each update is its own instance, so a replay
     * delivers every queued update in order.
     */
    public class DialogProgressCommand extends ViewCommand<ExplorerView3> {
        public final int total;
        public final int complete;

        DialogProgressCommand(int total, int complete) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.total = total;
            this.complete = complete;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.updateProgress(total, complete);
        }
    }

    /**
     * Holds the two strings and the click listener. The listener stays referenced until this
     * command has been applied once.
     */
    public class SnackBarWithActionCommand extends ViewCommand<ExplorerView3> {
        public final String error;
        public final String buttonMessage;
        public final View.OnClickListener onClickListener;

        SnackBarWithActionCommand(String error, String buttonMessage, View.OnClickListener onClickListener) {
            super("onSnackBarWithAction", OneExecutionStateStrategy.class);
            this.error = error;
            this.buttonMessage = buttonMessage;
            this.onClickListener = onClickListener;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showSnackBarWithAction(error, buttonMessage, onClickListener);
        }
    }

    /**
     * Keeps the fileType string for pickCloudFile.
     */
    public class PickCloudFileCommand extends ViewCommand<ExplorerView3> {
        public final String fileType;

        PickCloudFileCommand(String fileType) {
            super("onPickCloudFile", OneExecutionStateStrategy.class);
            this.fileType = fileType;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.pickCloudFile(fileType);
        }
    }

    /**
     * Stores the CloudFile, EditType and Access references for a replayed openLocalFile.
     */
    public class OpenLocalFileCommand extends ViewCommand<ExplorerView3> {
        public final CloudFile file;
        public final EditType type;
        public final Access access;

        OpenLocalFileCommand(CloudFile file, EditType type, Access access) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.file = file;
            this.type = type;
            this.access = access;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.openLocalFile(file, type, access);
        }
    }

    /**
     * Keeps position and path together for selectItem.
     */
    public class ItemSelectedCommand extends ViewCommand<ExplorerView3> {
        public final int position;
        public final String path;

        ItemSelectedCommand(int position, String path) {
            super("onItemSelected", OneExecutionStateStrategy.class);
            this.position = position;
            this.path = path;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.selectItem(position, path);
        }
    }

    /**
     * Holds the Uri replayed to openDownloadActivity.
     */
    public class DownloadActivityCommand extends ViewCommand<ExplorerView3> {
        public final Uri uri;

        DownloadActivityCommand(Uri uri) {
            super("onDownloadActivity", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.openDownloadActivity(uri);
        }
    }

    /**
     * A command with no data, replaying requestFileDownloadPermission.
     */
    public class FileDownloadPermissionCommand extends ViewCommand<ExplorerView3> {
        FileDownloadPermissionCommand() {
            super("onFileDownloadPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.requestFileDownloadPermission();
        }
    }

    /**
     * Keeps the enabled flag for setSwipeEnabled.
     */
    public class SwipeEnableCommand extends ViewCommand<ExplorerView3> {
        public final boolean enabled;

        SwipeEnableCommand(boolean enabled) {
            super("onSwipeEnable", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.setSwipeEnabled(enabled);
        }
    }

    /**
     * Holds the error string replayed to showError.
     */
    public class ErrorCommand extends ViewCommand<ExplorerView3> {
        public final String error;

        ErrorCommand(String error) {
            super("onError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showError(error);
        }
    }

    /**
     * A command with no fields, replaying showDownloadWaitingDialog once per queued instance.
     */
    public class DownloadWaitingDialogCommand extends ViewCommand<ExplorerView3> {
        DownloadWaitingDialogCommand() {
            super("onDialogDownloadWaiting", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showDownloadWaitingDialog();
        }
    }

    /**
     * Keeps the message string for showSnackBar.
     */
    public class SnackBarCommand extends ViewCommand<ExplorerView3> {
        public final String message;

        SnackBarCommand(String message) {
            super("onSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.showSnackBar(message);
        }
    }

    /**
     * Holds the File reference replayed to sendCopy.
     */
    public class SendCopyCommand extends ViewCommand<ExplorerView3> {
        public final File mediaFile;

        SendCopyCommand(File mediaFile) {
            super("onSendCopy", OneExecutionStateStrategy.class);
            this.mediaFile = mediaFile;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.sendCopy(mediaFile);
        }
    }

    /**
     * Stores the four openLocalFileFromUri arguments. Its tag "onOpenLocalFile" is the same as
     * OpenLocalFileCommand's, and both still queue separately.
     */
    public class OpenLocalFileFromUriCommand extends ViewCommand<ExplorerView3> {
        public final Uri uri;
        public final String fileType;
        public final EditType type;
        public final Access access;

        OpenLocalFileFromUriCommand(Uri uri, String fileType, EditType type, Access access) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.fileType = fileType;
            this.type = type;
            this.access = access;
        }

        @Override
        public void apply(ExplorerView3 view) {
            view.openLocalFileFromUri(uri, fileType, type, access);
        }
    }
}
