/*
 * Moxy view-state proxy for ExplorerView2. Each interface method wraps its arguments in a matching
 * ViewCommand subclass and passes it to viewCommands.beforeApply. When at least one view is
 * attached, it then calls the same method on every attached view and ends with
 * viewCommands.afterApply. Every command here uses OneExecutionStateStrategy: a call made while no
 * view is attached stays queued and is replayed once to the next view that attaches, and a
 * delivered call is removed so it is not replayed. The views set and the viewCommands queue come
 * from MvpViewState and are shared by all methods. The nested command classes keep the arguments
 * in final fields and forward them unchanged in apply.
 */
package app.explorer.view2;

import android.net.Uri;
import android.view.View.OnClickListener;

import app.documents.core.model.cloud.Access;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.Explorer;
import app.editors.manager.mvp.presenters.main.MainPresenter;
import app.editors.manager.ui.views.custom.PlaceholderView.PlaceholderInfo;
import operations.BatchOperations.BatchMode;
import lib.toolkit.base.managers.utils.EditType;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExplorerViewState2 extends MvpViewState implements ExplorerView2 {
    /**
     * Builds a RenderCommand holding the presenter. While no view is attached, the queued command
     * keeps a reference to that MainPresenter until a view attaches and receives it.
     */
    @Override
    public void onRender(MainPresenter presenter) {
        ExplorerViewState2.RenderCommand command = new ExplorerViewState2.RenderCommand(presenter);
        // beforeApply has to run before anything else. With OneExecutionStateStrategy it appends
        // the command to the queue, so a call made with no view attached is kept for the next
        // attach instead of being lost.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached. The method then returns with the command
        // still queued and skips afterApply, which is what makes the later replay possible.
        if (!this.hasNotView()) {
            // The raw Iterator walks the attached views, and each element is cast to
            // ExplorerView2, so every view in the set must implement that interface or the cast
            // throws.
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                // Each attached view gets the call directly, in the set's iteration order. The
                // command's apply method is not used on this path; it only runs when Moxy replays
                // the queue.
                view.onRender(presenter);
            }

            // afterApply removes this exact command object from the queue once all attached views
            // have it, so a view attaching later does not receive this render a second time.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards the grid flag unchanged. Calls made while detached queue one command each, with no
     * merging. For example, onSetGridView(true) followed by onSetGridView(false) replays true and
     * then false, so false is the value applied last.
     */
    @Override
    public void onSetGridView(boolean isGridView) {
        ExplorerViewState2.SetGridViewCommand command = new ExplorerViewState2.SetGridViewCommand(isGridView);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onSetGridView(isGridView);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The enable argument goes into StateMenuDefaultCommand, whose field for it is named
     * isGridView. apply passes it back as the second argument, so the view receives the same value
     * the caller gave.
     */
    @Override
    public void onStateMenuDefault(String title, boolean enable) {
        ExplorerViewState2.StateMenuDefaultCommand command = new ExplorerViewState2.StateMenuDefaultCommand(title, enable);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateMenuDefault(title, enable);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, so its command carries no state. Two calls made while detached still
     * queue two commands, and the attaching view gets the callback twice.
     */
    @Override
    public void onDocsBatchOperation() {
        ExplorerViewState2.BatchOperationCommand command = new ExplorerViewState2.BatchOperationCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDocsBatchOperation();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * OpenDocumentServerCommand stores the item, path and EditType references without copying
     * them. If the CloudFile is changed before a queued command replays, the view sees the changed
     * object.
     */
    @Override
    public void onOpenDocumentServer(CloudFile item, String path, EditType isReadOnly) {
        ExplorerViewState2.OpenDocumentServerCommand command = new ExplorerViewState2.OpenDocumentServerCommand(item, path, isReadOnly);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onOpenDocumentServer(item, path, isReadOnly);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The url string reaches every attached view untouched. The same string is what a queued
     * FileUploadPermissionCommand replays later.
     */
    @Override
    public void onFileUploadPermission(String url) {
        ExplorerViewState2.FileUploadPermissionCommand command = new ExplorerViewState2.FileUploadPermissionCommand(url);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onFileUploadPermission(url);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The isVisible flag is stored in a field named visible. The view receives exactly the boolean
     * the caller passed.
     */
    @Override
    public void onStateActionButton(boolean isVisible) {
        ExplorerViewState2.StateActionButtonCommand command = new ExplorerViewState2.StateActionButtonCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateActionButton(isVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The items list is stored in DocsFilterCommand as its files field. The same List instance,
     * not a copy, reaches the view on both direct and replayed delivery.
     */
    @Override
    public void onDocsFilter(List items) {
        ExplorerViewState2.DocsFilterCommand command = new ExplorerViewState2.DocsFilterCommand(items);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDocsFilter(items);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards enable unchanged. Relative to other calls, queued commands replay in the order the
     * calls were made, so a selection update queued after a menu change is applied after it.
     */
    @Override
    public void onStateUpdateSelection(boolean enable) {
        ExplorerViewState2.StateUpdateSelectionCommand command = new ExplorerViewState2.StateUpdateSelectionCommand(enable);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateUpdateSelection(enable);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * position is stored in a field named id. As an int it is captured by value, so
     * onScrollToPosition(5) made while detached replays 5 even if the caller's state moves on
     * afterwards.
     */
    @Override
    public void onScrollToPosition(int position) {
        ExplorerViewState2.ScrollToPositionCommand command = new ExplorerViewState2.ScrollToPositionCommand(position);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onScrollToPosition(position);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Both arguments are forwarded in their original order. The command's tag is "updateFiles",
     * without the on prefix the other tags use, matching this method's name.
     */
    @Override
    public void updateFiles(List files, boolean ignoreLocalFiles) {
        ExplorerViewState2.UpdateFilesCommand command = new ExplorerViewState2.UpdateFilesCommand(files, ignoreLocalFiles);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.updateFiles(files, ignoreLocalFiles);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The Explorer argument, named files here, is kept in a field named explorer next to isVideo,
     * and both are handed back together in apply.
     */
    @Override
    public void onFileMedia(Explorer files, boolean isVideo) {
        ExplorerViewState2.FileMediaCommand command = new ExplorerViewState2.FileMediaCommand(files, isVideo);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onFileMedia(files, isVideo);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * imageUrl is stored in a field named imageUri. A replay delivers the same Uri instance
     * together with the isVideo flag it was queued with.
     */
    @Override
    public void onShowCamera(Uri imageUrl, boolean isVideo) {
        ExplorerViewState2.ShowCameraCommand command = new ExplorerViewState2.ShowCameraCommand(imageUrl, isVideo);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onShowCamera(imageUrl, isVideo);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Carries no arguments, like onDocsBatchOperation, so every call made while detached becomes
     * its own empty command in the queue.
     */
    @Override
    public void onStateMenuSelection() {
        ExplorerViewState2.StateMenuSelectionCommand command = new ExplorerViewState2.StateMenuSelectionCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateMenuSelection();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * selectedCount is passed through with no range check here, so zero or negative counts reach
     * the view exactly as given.
     */
    @Override
    public void onItemsSelection(int selectedCount) {
        ExplorerViewState2.ItemsSelectionCommand command = new ExplorerViewState2.ItemsSelectionCommand(selectedCount);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onItemsSelection(selectedCount);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The BatchMode and the Explorer travel in one command, so a replay always pairs the operation
     * with the explorer it was issued with.
     */
    @Override
    public void onBatchMoveCopy(BatchMode operation, Explorer explorer) {
        ExplorerViewState2.BatchMoveCopyCommand command = new ExplorerViewState2.BatchMoveCopyCommand(operation, explorer);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onBatchMoveCopy(operation, explorer);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The gridView parameter ends up in a field named isAdapterRoot and is passed back as the
     * method's only argument, so the value is unchanged even though the names differ.
     */
    @Override
    public void onStateAdapterRoot(boolean gridView) {
        ExplorerViewState2.StateAdapterRootCommand command = new ExplorerViewState2.StateAdapterRootCommand(gridView);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateAdapterRoot(gridView);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The items list is stored by reference in DeleteBatchCommand. A replay delivers whatever that
     * list holds at replay time.
     */
    @Override
    public void onDeleteBatch(List items) {
        ExplorerViewState2.DeleteBatchCommand command = new ExplorerViewState2.DeleteBatchCommand(items);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDeleteBatch(items);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Count, folder flag and item string are captured together and delivered in the same order.
     * For example, onDialogDelete(3, false, name) replays as (3, false, name).
     */
    @Override
    public void onDialogDelete(int itemCount, boolean isFolder, String item) {
        ExplorerViewState2.DialogDeleteCommand command = new ExplorerViewState2.DialogDeleteCommand(itemCount, isFolder, item);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDialogDelete(itemCount, isFolder, item);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * isAdapterRoot is forwarded unchanged. Its command is a separate class from
     * StateAdapterRootCommand even though both classes store a field with the same name.
     */
    @Override
    public void onStateUpdateRoot(boolean isAdapterRoot) {
        ExplorerViewState2.StateUpdateRootCommand command = new ExplorerViewState2.StateUpdateRootCommand(isAdapterRoot);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateUpdateRoot(isAdapterRoot);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Title, message and link are not checked here, so null values are forwarded to the view as
     * they are.
     */
    @Override
    public void onDialogWarning(String title, String message, String link) {
        ExplorerViewState2.DialogWarningCommand command = new ExplorerViewState2.DialogWarningCommand(title, message, link);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDialogWarning(title, message, link);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The title string is forwarded as is; several queued calls replay in order, leaving the last
     * one applied last.
     */
    @Override
    public void onActionBarTitle(String title) {
        ExplorerViewState2.ActionBarTitleCommand command = new ExplorerViewState2.ActionBarTitleCommand(title);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onActionBarTitle(title);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * messageId is a boxed Integer, so a caller may pass null. Nothing here unboxes it, so null is
     * forwarded to the view without an exception in this class.
     */
    @Override
    public void onActionDialog(boolean visible, boolean clear, Integer messageId) {
        ExplorerViewState2.ActionDialogCommand command = new ExplorerViewState2.ActionDialogCommand(visible, clear, messageId);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onActionDialog(visible, clear, messageId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The url is captured by ActionBarTitleCommand's sibling, CreateDownloadFileCommand, and
     * forwarded unchanged to each attached view.
     */
    @Override
    public void onCreateDownloadFile(String url) {
        ExplorerViewState2.CreateDownloadFileCommand command = new ExplorerViewState2.CreateDownloadFileCommand(url);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onCreateDownloadFile(url);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The isVisible argument is stored in a field named visible and returned as the single
     * argument in apply.
     */
    @Override
    public void onStateMenuEnabled(boolean isVisible) {
        ExplorerViewState2.StateMenuEnabledCommand command = new ExplorerViewState2.StateMenuEnabledCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateMenuEnabled(isVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The isVisible argument is stored in DialogCloseCommand under the name isFinish; apply passes
     * that same boolean back.
     */
    @Override
    public void onDialogClose(boolean isVisible) {
        ExplorerViewState2.DialogCloseCommand command = new ExplorerViewState2.DialogCloseCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDialogClose(isVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The int messageId is stored in a field named message and forwarded unchanged.
     */
    @Override
    public void onDeleteMessage(int messageId) {
        ExplorerViewState2.DeleteMessageCommand command = new ExplorerViewState2.DeleteMessageCommand(messageId);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDeleteMessage(messageId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The PlaceholderInfo argument is kept in a field named opt. The same instance is delivered on
     * direct calls and on replay.
     */
    @Override
    public void onPlaceholder(PlaceholderInfo placeholder) {
        ExplorerViewState2.PlaceholderCommand command = new ExplorerViewState2.PlaceholderCommand(placeholder);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onPlaceholder(placeholder);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The filter flag and the current filter string are captured together, so a replay restores
     * both at once.
     */
    @Override
    public void onStateUpdateFilter(boolean isFilterShowed, String currentFilter) {
        ExplorerViewState2.StateUpdateFilterCommand command = new ExplorerViewState2.StateUpdateFilterCommand(isFilterShowed, currentFilter);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateUpdateFilter(isFilterShowed, currentFilter);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The files list is forwarded by reference, the same way as onDocsGet and onDocsFilter, each
     * of which has its own command class.
     */
    @Override
    public void onDocsRefresh(List files) {
        ExplorerViewState2.DocsRefreshCommand command = new ExplorerViewState2.DocsRefreshCommand(files);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDocsRefresh(files);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * No arguments, so the queued command only records that the call happened.
     */
    @Override
    public void onStateEmptyBackStack() {
        ExplorerViewState2.StateEmptyBackStackCommand command = new ExplorerViewState2.StateEmptyBackStackCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onStateEmptyBackStack();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * isCancelable is stored in DialogWaitingCommand under the name isFinishing and passed back as
     * the third argument, so the view receives the caller's value.
     */
    @Override
    public void onDialogWaiting(String title, String message, boolean isCancelable) {
        ExplorerViewState2.DialogWaitingCommand command = new ExplorerViewState2.DialogWaitingCommand(title, message, isCancelable);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDialogWaiting(title, message, isCancelable);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The host string is forwarded as is. If several calls are made while detached, each one is
     * replayed.
     */
    @Override
    public void onUnauthorized(String host) {
        ExplorerViewState2.UnauthorizedCommand command = new ExplorerViewState2.UnauthorizedCommand(host);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onUnauthorized(host);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The files list reaches the view by reference. Nothing here filters, sorts or copies it, and
     * an empty list is forwarded like any other.
     */
    @Override
    public void onDocsGet(List files) {
        ExplorerViewState2.DocsGetCommand command = new ExplorerViewState2.DocsGetCommand(files);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDocsGet(files);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * This is the three-argument overload: isCanceled is stored as isCancelable and message as
     * progress, then both are passed back in their original positions.
     */
    @Override
    public void onDialogProgress(String title, boolean isCanceled, String message) {
        ExplorerViewState2.DialogProgressCommand command = new ExplorerViewState2.DialogProgressCommand(title, isCanceled, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDialogProgress(title, isCanceled, message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The int overload has its own DialogProgressCountCommand but shares the "onDialogProgress"
     * tag. OneExecutionStateStrategy removes each command object individually, so the shared tag
     * does not make one overload's command displace the other's. For example, onDialogProgress(40,
     * 100) forwards 40 and 100 unchanged; nothing here turns them into a percentage.
     */
    @Override
    public void onDialogProgress(int progress, int max) {
        ExplorerViewState2.DialogProgressCountCommand command = new ExplorerViewState2.DialogProgressCountCommand(progress, max);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDialogProgress(progress, max);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * text is stored as message. The OnClickListener stays referenced by the queued command until
     * it has been replayed to a view.
     */
    @Override
    public void onSnackBarWithAction(String text, String textAction, OnClickListener listener) {
        ExplorerViewState2.SnackBarWithActionCommand command = new ExplorerViewState2.SnackBarWithActionCommand(text, textAction, listener);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onSnackBarWithAction(text, textAction, listener);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The url argument is stored in a field named fileExt and passed back as the single string
     * argument.
     */
    @Override
    public void onPickCloudFile(String url) {
        ExplorerViewState2.PickCloudFileCommand command = new ExplorerViewState2.PickCloudFileCommand(url);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onPickCloudFile(url);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The CloudFile overload of onOpenLocalFile uses OpenLocalFileCommand. The Uri overload
     * further down uses OpenLocalFileWithAccessCommand, and both commands carry the tag
     * "onOpenLocalFile".
     */
    @Override
    public void onOpenLocalFile(CloudFile item, EditType isReadOnly, Access isView) {
        ExplorerViewState2.OpenLocalFileCommand command = new ExplorerViewState2.OpenLocalFileCommand(item, isReadOnly, isView);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onOpenLocalFile(item, isReadOnly, isView);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The id and message are delivered as a pair, so a replay cannot separate them.
     */
    @Override
    public void onItemSelected(int id, String message) {
        ExplorerViewState2.ItemSelectedCommand command = new ExplorerViewState2.ItemSelectedCommand(id, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onItemSelected(id, message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The Uri is forwarded by reference to each attached view.
     */
    @Override
    public void onDownloadActivity(Uri item) {
        ExplorerViewState2.DownloadActivityCommand command = new ExplorerViewState2.DownloadActivityCommand(item);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDownloadActivity(item);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Has no arguments; each call made while detached adds one more empty command to be replayed.
     */
    @Override
    public void onFileDownloadPermission() {
        ExplorerViewState2.FileDownloadPermissionCommand command = new ExplorerViewState2.FileDownloadPermissionCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onFileDownloadPermission();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards the enable flag unchanged. When detached, the latest call replays last.
     */
    @Override
    public void onSwipeEnable(boolean enable) {
        ExplorerViewState2.SwipeEnableCommand command = new ExplorerViewState2.SwipeEnableCommand(enable);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onSwipeEnable(enable);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A null message is forwarded as null, because nothing here checks it.
     */
    @Override
    public void onError(String message) {
        ExplorerViewState2.ErrorCommand command = new ExplorerViewState2.ErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onError(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The int position is captured by value, so the index replayed is the one passed at call time
     * even if the list changes afterwards.
     */
    @Override
    public void onDeleteItem(int position) {
        ExplorerViewState2.DeleteItemCommand command = new ExplorerViewState2.DeleteItemCommand(position);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDeleteItem(position);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Has no arguments; its command only marks that the call was made.
     */
    @Override
    public void onDialogDownloadWaiting() {
        ExplorerViewState2.DialogDownloadWaitingCommand command = new ExplorerViewState2.DialogDownloadWaitingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onDialogDownloadWaiting();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * text is stored in SnackBarCommand under the name message and forwarded unchanged.
     */
    @Override
    public void onSnackBar(String text) {
        ExplorerViewState2.SnackBarCommand command = new ExplorerViewState2.SnackBarCommand(text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onSnackBar(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The File reference passed as sendFile is stored in a field named destinationFile and
     * delivered as is.
     */
    @Override
    public void onSendCopy(File sendFile) {
        ExplorerViewState2.SendCopyCommand command = new ExplorerViewState2.SendCopyCommand(sendFile);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onSendCopy(sendFile);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * This overload keeps the Uri in a field named item, together with the token string. While the
     * command is queued it holds the token until it has been replayed.
     */
    @Override
    public void onOpenLocalFile(Uri uri, String token, EditType isReadOnly, Access isView) {
        ExplorerViewState2.OpenLocalFileWithAccessCommand command = new ExplorerViewState2.OpenLocalFileWithAccessCommand(uri, token, isReadOnly, isView);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ExplorerView2 view = (ExplorerView2) iterator.next();
                view.onOpenLocalFile(uri, token, isReadOnly, isView);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each command is a non-static inner class, so it also holds a reference to the enclosing view
     * state. This one replays updateFiles with the stored list and flag.
     */
    public class UpdateFilesCommand extends ViewCommand<ExplorerView2> {
        public final List files;
        public final boolean ignoreLocalFiles;

        UpdateFilesCommand(List files, boolean ignoreLocalFiles) {
            // The tag string and strategy class go to ViewCommand. Moxy uses the strategy class to
            // pick the strategy that queues and removes this command.
            super("updateFiles", OneExecutionStateStrategy.class);
            this.files = files;
            this.ignoreLocalFiles = ignoreLocalFiles;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            // Moxy calls apply only when it replays a queued command to a view that attaches. The
            // outer updateFiles method calls the views directly instead.
            mvpView.updateFiles(this.files, this.ignoreLocalFiles);
        }
    }

    /**
     * Replays onDeleteItem with the position captured when the call was made.
     */
    public class DeleteItemCommand extends ViewCommand<ExplorerView2> {
        public final int position;

        DeleteItemCommand(int position) {
            super("onDeleteItem", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDeleteItem(this.position);
        }
    }


    /**
     * Holds the MainPresenter given to onRender until the command is replayed or removed from the
     * queue.
     */
    public class RenderCommand extends ViewCommand<ExplorerView2> {
        public final MainPresenter presenter;

        RenderCommand(MainPresenter presenter) {
            super("onRender", OneExecutionStateStrategy.class);
            this.presenter = presenter;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onRender(this.presenter);
        }
    }


    /**
     * Replays onDocsGet with the same list reference it was built with.
     */
    public class DocsGetCommand extends ViewCommand<ExplorerView2> {
        public final List files;

        DocsGetCommand(List files) {
            super("onDocsGet", OneExecutionStateStrategy.class);
            this.files = files;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDocsGet(this.files);
        }
    }

    /**
     * Replays onDocsRefresh with the same list reference it was built with.
     */
    public class DocsRefreshCommand extends ViewCommand<ExplorerView2> {
        public final List files;

        DocsRefreshCommand(List files) {
            super("onDocsRefresh", OneExecutionStateStrategy.class);
            this.files = files;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDocsRefresh(this.files);
        }
    }

    /**
     * Its field is named files, but it holds the list that onDocsFilter received as items.
     */
    public class DocsFilterCommand extends ViewCommand<ExplorerView2> {
        public final List files;

        DocsFilterCommand(List files) {
            super("onDocsFilter", OneExecutionStateStrategy.class);
            this.files = files;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDocsFilter(this.files);
        }
    }

    /**
     * Has no fields; apply only re-invokes onDocsBatchOperation.
     */
    public class BatchOperationCommand extends ViewCommand<ExplorerView2> {
        BatchOperationCommand() {
            super("onDocsBatchOperation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDocsBatchOperation();
        }
    }

    /**
     * Replays onStateUpdateRoot with the stored boolean.
     */
    public class StateUpdateRootCommand extends ViewCommand<ExplorerView2> {
        public final boolean isAdapterRoot;

        StateUpdateRootCommand(boolean isAdapterRoot) {
            super("onStateUpdateRoot", OneExecutionStateStrategy.class);
            this.isAdapterRoot = isAdapterRoot;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateUpdateRoot(this.isAdapterRoot);
        }
    }

    /**
     * Keeps the filter flag and the filter string side by side, so a replay restores both.
     */
    public class StateUpdateFilterCommand extends ViewCommand<ExplorerView2> {
        public final boolean isFilterShowed;
        public final String currentFilter;

        StateUpdateFilterCommand(boolean isFilterShowed, String currentFilter) {
            super("onStateUpdateFilter", OneExecutionStateStrategy.class);
            this.isFilterShowed = isFilterShowed;
            this.currentFilter = currentFilter;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateUpdateFilter(this.isFilterShowed, this.currentFilter);
        }
    }

    /**
     * Replays onStateUpdateSelection with the stored enable flag.
     */
    public class StateUpdateSelectionCommand extends ViewCommand<ExplorerView2> {
        public final boolean enable;

        StateUpdateSelectionCommand(boolean enable) {
            super("onStateUpdateSelection", OneExecutionStateStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateUpdateSelection(this.enable);
        }
    }


    /**
     * Its isAdapterRoot field holds the value that onStateAdapterRoot received as gridView.
     */
    public class StateAdapterRootCommand extends ViewCommand<ExplorerView2> {
        public final boolean isAdapterRoot;

        StateAdapterRootCommand(boolean isAdapterRoot) {
            super("onStateAdapterRoot", OneExecutionStateStrategy.class);
            this.isAdapterRoot = isAdapterRoot;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateAdapterRoot(this.isAdapterRoot);
        }
    }

    /**
     * Its isGridView field holds the value that onStateMenuDefault received as enable; apply
     * passes it back in second position.
     */
    public class StateMenuDefaultCommand extends ViewCommand<ExplorerView2> {
        public final String title;
        public final boolean isGridView;

        StateMenuDefaultCommand(String title, boolean isGridView) {
            super("onStateMenuDefault", OneExecutionStateStrategy.class);
            this.title = title;
            this.isGridView = isGridView;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateMenuDefault(this.title, this.isGridView);
        }
    }


    /**
     * Has no fields; apply only re-invokes onStateMenuSelection.
     */
    public class StateMenuSelectionCommand extends ViewCommand<ExplorerView2> {
        StateMenuSelectionCommand() {
            super("onStateMenuSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateMenuSelection();
        }
    }

    /**
     * Its visible field holds the value that onStateMenuEnabled received as isVisible.
     */
    public class StateMenuEnabledCommand extends ViewCommand<ExplorerView2> {
        public final boolean visible;

        StateMenuEnabledCommand(boolean visible) {
            super("onStateMenuEnabled", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateMenuEnabled(this.visible);
        }
    }

    /**
     * Its visible field holds the value that onStateActionButton received as isVisible.
     */
    public class StateActionButtonCommand extends ViewCommand<ExplorerView2> {
        public final boolean visible;

        StateActionButtonCommand(boolean visible) {
            super("onStateActionButton", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateActionButton(this.visible);
        }
    }

    /**
     * Has no fields; apply only re-invokes onStateEmptyBackStack.
     */
    public class StateEmptyBackStackCommand extends ViewCommand<ExplorerView2> {
        StateEmptyBackStackCommand() {
            super("onStateEmptyBackStack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onStateEmptyBackStack();
        }
    }

    /**
     * Replays onDeleteBatch with the same list reference it was built with.
     */
    public class DeleteBatchCommand extends ViewCommand<ExplorerView2> {
        public final List items;

        DeleteBatchCommand(List items) {
            super("onDeleteBatch", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDeleteBatch(this.items);
        }
    }

    /**
     * Its message field is an int holding the messageId passed to onDeleteMessage.
     */
    public class DeleteMessageCommand extends ViewCommand<ExplorerView2> {
        public final int message;

        DeleteMessageCommand(int message) {
            super("onDeleteMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDeleteMessage(this.message);
        }
    }

    /**
     * Stores the BatchMode and Explorer pair for onBatchMoveCopy.
     */
    public class BatchMoveCopyCommand extends ViewCommand<ExplorerView2> {
        public final BatchMode operation;
        public final Explorer explorer;

        BatchMoveCopyCommand(BatchMode operation, Explorer explorer) {
            super("onBatchMoveCopy", OneExecutionStateStrategy.class);
            this.operation = operation;
            this.explorer = explorer;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onBatchMoveCopy(this.operation, this.explorer);
        }
    }

    /**
     * Its fileExt field holds the string that onPickCloudFile received as url.
     */
    public class PickCloudFileCommand extends ViewCommand<ExplorerView2> {
        public final String fileExt;

        PickCloudFileCommand(String fileExt) {
            super("onPickCloudFile", OneExecutionStateStrategy.class);
            this.fileExt = fileExt;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onPickCloudFile(this.fileExt);
        }
    }

    /**
     * Replays onActionBarTitle with the stored title.
     */
    public class ActionBarTitleCommand extends ViewCommand<ExplorerView2> {
        public final String title;

        ActionBarTitleCommand(String title) {
            super("onActionBarTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onActionBarTitle(this.title);
        }
    }

    /**
     * Replays onItemsSelection with the stored count, which is not range-checked.
     */
    public class ItemsSelectionCommand extends ViewCommand<ExplorerView2> {
        public final int selectedCount;

        ItemsSelectionCommand(int selectedCount) {
            super("onItemsSelection", OneExecutionStateStrategy.class);
            this.selectedCount = selectedCount;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onItemsSelection(this.selectedCount);
        }
    }

    /**
     * Stores the id and message pair for onItemSelected.
     */
    public class ItemSelectedCommand extends ViewCommand<ExplorerView2> {
        public final int id;
        public final String message;

        ItemSelectedCommand(int id, String message) {
            super("onItemSelected", OneExecutionStateStrategy.class);
            this.id = id;
            this.message = message;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onItemSelected(this.id, this.message);
        }
    }

    /**
     * Keeps messageId boxed, so a null value survives queuing and replay.
     */
    public class ActionDialogCommand extends ViewCommand<ExplorerView2> {
        public final boolean visible;
        public final boolean clear;
        public final Integer messageId;

        ActionDialogCommand(boolean visible, boolean clear, Integer messageId) {
            super("onActionDialog", OneExecutionStateStrategy.class);
            this.visible = visible;
            this.clear = clear;
            this.messageId = messageId;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onActionDialog(this.visible, this.clear, this.messageId);
        }
    }

    /**
     * Stores the Uri for onDownloadActivity.
     */
    public class DownloadActivityCommand extends ViewCommand<ExplorerView2> {
        public final Uri item;

        DownloadActivityCommand(Uri item) {
            super("onDownloadActivity", OneExecutionStateStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDownloadActivity(this.item);
        }
    }

    /**
     * Its explorer field holds the Explorer that onFileMedia received as files.
     */
    public class FileMediaCommand extends ViewCommand<ExplorerView2> {
        public final Explorer explorer;
        public final boolean isVideo;

        FileMediaCommand(Explorer explorer, boolean isVideo) {
            super("onFileMedia", OneExecutionStateStrategy.class);
            this.explorer = explorer;
            this.isVideo = isVideo;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onFileMedia(this.explorer, this.isVideo);
        }
    }

    /**
     * Has no fields; apply only re-invokes onFileDownloadPermission.
     */
    public class FileDownloadPermissionCommand extends ViewCommand<ExplorerView2> {
        FileDownloadPermissionCommand() {
            super("onFileDownloadPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onFileDownloadPermission();
        }
    }

    /**
     * Stores the url string for onFileUploadPermission.
     */
    public class FileUploadPermissionCommand extends ViewCommand<ExplorerView2> {
        public final String url;

        FileUploadPermissionCommand(String url) {
            super("onFileUploadPermission", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onFileUploadPermission(this.url);
        }
    }

    /**
     * Its id field holds the int that onScrollToPosition received as position.
     */
    public class ScrollToPositionCommand extends ViewCommand<ExplorerView2> {
        public final int id;

        ScrollToPositionCommand(int id) {
            super("onScrollToPosition", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onScrollToPosition(this.id);
        }
    }

    /**
     * Replays onSwipeEnable with the stored flag.
     */
    public class SwipeEnableCommand extends ViewCommand<ExplorerView2> {
        public final boolean enable;

        SwipeEnableCommand(boolean enable) {
            super("onSwipeEnable", OneExecutionStateStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onSwipeEnable(this.enable);
        }
    }

    /**
     * Its opt field holds the PlaceholderInfo that onPlaceholder received as placeholder.
     */
    public class PlaceholderCommand extends ViewCommand<ExplorerView2> {
        public final PlaceholderInfo opt;

        PlaceholderCommand(PlaceholderInfo opt) {
            super("onPlaceholder", OneExecutionStateStrategy.class);
            this.opt = opt;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onPlaceholder(this.opt);
        }
    }

    /**
     * Its isFinish field holds the boolean that onDialogClose received as isVisible.
     */
    public class DialogCloseCommand extends ViewCommand<ExplorerView2> {
        public final boolean isFinish;

        DialogCloseCommand(boolean isFinish) {
            super("onDialogClose", OneExecutionStateStrategy.class);
            this.isFinish = isFinish;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDialogClose(this.isFinish);
        }
    }

    /**
     * Its isFinishing field holds the boolean that onDialogWaiting received as isCancelable.
     */
    public class DialogWaitingCommand extends ViewCommand<ExplorerView2> {
        public final String title;
        public final String message;
        public final boolean isFinishing;

        DialogWaitingCommand(String title, String message, boolean isFinishing) {
            super("onDialogWaiting", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.isFinishing = isFinishing;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDialogWaiting(this.title, this.message, this.isFinishing);
        }
    }

    /**
     * Has no fields; apply only re-invokes onDialogDownloadWaiting.
     */
    public class DialogDownloadWaitingCommand extends ViewCommand<ExplorerView2> {
        DialogDownloadWaitingCommand() {
            super("onDialogDownloadWaiting", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDialogDownloadWaiting();
        }
    }

    /**
     * Stores title, message and link in the order onDialogWarning takes them.
     */
    public class DialogWarningCommand extends ViewCommand<ExplorerView2> {
        public final String title;
        public final String message;
        public final String link;

        DialogWarningCommand(String title, String message, String link) {
            super("onDialogWarning", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.link = link;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDialogWarning(this.title, this.message, this.link);
        }
    }

    /**
     * Stores the count, folder flag and item string for onDialogDelete.
     */
    public class DialogDeleteCommand extends ViewCommand<ExplorerView2> {
        public final int itemCount;
        public final boolean isFolder;
        public final String item;

        DialogDeleteCommand(int itemCount, boolean isFolder, String item) {
            super("onDialogDelete", OneExecutionStateStrategy.class);
            this.itemCount = itemCount;
            this.isFolder = isFolder;
            this.item = item;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDialogDelete(this.itemCount, this.isFolder, this.item);
        }
    }

    /**
     * Its progress field is a String holding the message argument, and isCancelable holds the
     * isCanceled argument. Together they select the three-argument onDialogProgress overload in
     * apply.
     */
    public class DialogProgressCommand extends ViewCommand<ExplorerView2> {
        public final String title;
        public final boolean isCancelable;
        public final String progress;

        DialogProgressCommand(String title, boolean isCancelable, String progress) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.title = title;
            this.isCancelable = isCancelable;
            this.progress = progress;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDialogProgress(this.title, this.isCancelable, this.progress);
        }
    }

    /**
     * Two int fields make apply resolve to the two-int onDialogProgress overload, even though the
     * tag matches DialogProgressCommand's.
     */
    public class DialogProgressCountCommand extends ViewCommand<ExplorerView2> {
        public final int progress;
        public final int max;

        DialogProgressCountCommand(int progress, int max) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
            this.max = max;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onDialogProgress(this.progress, this.max);
        }
    }

    /**
     * Its message field holds the text passed to onSnackBar.
     */
    public class SnackBarCommand extends ViewCommand<ExplorerView2> {
        public final String message;

        SnackBarCommand(String message) {
            super("onSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onSnackBar(this.message);
        }
    }

    /**
     * Keeps the listener reference alive for as long as the command stays queued.
     */
    public class SnackBarWithActionCommand extends ViewCommand<ExplorerView2> {
        public final String message;
        public final String textAction;
        public final OnClickListener listener;

        SnackBarWithActionCommand(String message, String textAction, OnClickListener listener) {
            super("onSnackBarWithAction", OneExecutionStateStrategy.class);
            this.message = message;
            this.textAction = textAction;
            this.listener = listener;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onSnackBarWithAction(this.message, this.textAction, this.listener);
        }
    }

    /**
     * The EditType that onOpenDocumentServer receives as isReadOnly is stored as callback.
     */
    public class OpenDocumentServerCommand extends ViewCommand<ExplorerView2> {
        /**
         * The CloudFile reference is stored as received, without a copy.
         */
        public final CloudFile item;
        public final String path;
        public final EditType callback;

        OpenDocumentServerCommand(CloudFile item, String path, EditType callback) {
            super("onOpenDocumentServer", OneExecutionStateStrategy.class);
            this.item = item;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onOpenDocumentServer(this.item, this.path, this.callback);
        }
    }

    /**
     * The EditType that onOpenLocalFile receives as isReadOnly is stored as callback. The Access
     * value keeps the name isView.
     */
    public class OpenLocalFileCommand extends ViewCommand<ExplorerView2> {
        /**
         * The CloudFile reference is stored as received; apply picks the CloudFile overload of
         * onOpenLocalFile.
         */
        public final CloudFile item;
        public final EditType callback;
        public final Access isView;

        OpenLocalFileCommand(CloudFile item, EditType callback, Access isView) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.item = item;
            this.callback = callback;
            this.isView = isView;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onOpenLocalFile(this.item, this.callback, this.isView);
        }
    }

    /**
     * Backs the Uri overload of onOpenLocalFile. Its four fields keep the order uri, token,
     * EditType, Access.
     */
    public class OpenLocalFileWithAccessCommand extends ViewCommand<ExplorerView2> {
        public final Uri item;
        public final String token;
        public final EditType callback;
        public final Access isView;

        OpenLocalFileWithAccessCommand(Uri item, String token, EditType callback, Access isView) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.item = item;
            this.token = token;
            this.callback = callback;
            this.isView = isView;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onOpenLocalFile(this.item, this.token, this.callback, this.isView);
        }
    }

    /**
     * Stores the url string for onCreateDownloadFile.
     */
    public class CreateDownloadFileCommand extends ViewCommand<ExplorerView2> {
        public final String url;

        CreateDownloadFileCommand(String url) {
            super("onCreateDownloadFile", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onCreateDownloadFile(this.url);
        }
    }

    /**
     * Its imageUri field holds the Uri that onShowCamera received as imageUrl.
     */
    public class ShowCameraCommand extends ViewCommand<ExplorerView2> {
        public final Uri imageUri;
        public final boolean isVideo;

        ShowCameraCommand(Uri imageUri, boolean isVideo) {
            super("onShowCamera", OneExecutionStateStrategy.class);
            this.imageUri = imageUri;
            this.isVideo = isVideo;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onShowCamera(this.imageUri, this.isVideo);
        }
    }

    /**
     * Its destinationFile field holds the File that onSendCopy received as sendFile.
     */
    public class SendCopyCommand extends ViewCommand<ExplorerView2> {
        public final File destinationFile;

        SendCopyCommand(File destinationFile) {
            super("onSendCopy", OneExecutionStateStrategy.class);
            this.destinationFile = destinationFile;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onSendCopy(this.destinationFile);
        }
    }

    /**
     * Replays onSetGridView with the stored flag.
     */
    public class SetGridViewCommand extends ViewCommand<ExplorerView2> {
        public final boolean isGridView;

        SetGridViewCommand(boolean isGridView) {
            super("onSetGridView", OneExecutionStateStrategy.class);
            this.isGridView = isGridView;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onSetGridView(this.isGridView);
        }
    }

    /**
     * Stores the host string for onUnauthorized.
     */
    public class UnauthorizedCommand extends ViewCommand<ExplorerView2> {
        public final String host;

        UnauthorizedCommand(String host) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.host = host;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onUnauthorized(this.host);
        }
    }

    /**
     * Stores the message for onError, null included.
     */
    public class ErrorCommand extends ViewCommand<ExplorerView2> {
        public final String message;

        ErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExplorerView2 mvpView) {
            mvpView.onError(this.message);
        }
    }
}
