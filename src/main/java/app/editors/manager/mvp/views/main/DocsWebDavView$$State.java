/*
 * Records each call made on the view interface as a Moxy command and passes it on to every
 * attached view, so that a view attaching later can still receive calls it missed. Each override
 * builds a command holding its arguments and gives it to viewCommands.beforeApply, where the
 * command's strategy may queue it. It returns early when no view is attached; otherwise it calls
 * the same method on each view and then calls afterApply. The nested command classes keep the
 * arguments in final fields and repeat the call in apply when a queued command is replayed. Every
 * command except the one for the argument-free onActionDialog uses OneExecutionStateStrategy.
 * Under that strategy, a command issued with no view attached waits in the queue and runs once on
 * the next view to attach; the SkipStrategy one is simply dropped.
 */
package app.editors.manager.mvp.views.main;

import android.net.Uri;

import app.documents.core.model.cloud.Access;
import app.documents.core.network.manager.models.base.Entity;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.Explorer;
import app.documents.core.network.manager.models.explorer.Item;
import app.editors.manager.mvp.models.states.OperationsState;
import app.editors.manager.ui.views.custom.PlaceholderViews;

import java.io.File;
import java.util.List;

import lib.toolkit.base.managers.utils.EditType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Callers invoke these methods on this object instead of on a view. MvpViewState supplies the
 * views collection, the viewCommands queue and hasNotView, which every override relies on. Method
 * bodies all follow the same four steps, so a change to that order must be made in every one of
 * them to keep behaviour consistent.
 */
public class DocsWebDavView$$State extends MvpViewState<DocsWebDavView> implements DocsWebDavView {
	/**
	 * OnActionDialogCommand uses SkipStrategy, so beforeApply leaves the queue unchanged. When no
	 * view is attached, this call therefore has no effect at all and nothing is replayed later.
	 */
	@Override
	public void onActionDialog() {
		// The command is built even when no view is attached, because the strategy decides in
		// beforeApply whether it must be kept for replay.
		OnActionDialogCommand command = new OnActionDialogCommand();
		// Must run before the hasNotView check: under a queueing strategy, this is the step that
		// stores the command for a view that attaches later.
		viewCommands.beforeApply(command);
		// With no attached view the method ends here and afterApply is skipped. A queued command
		// therefore stays in the queue until a view attaches.
		if (hasNotView()) {
			return;
		}

		// Calls the method directly on every attached view instead of going through command.apply;
		// the effect on each view is the same.
		for (DocsWebDavView view : views) {
			view.onActionDialog();
		}
		// Runs only after every view has handled the call, giving the strategy its chance to drop
		// the command. Under OneExecutionStateStrategy this removes the command so it is not
		// replayed a second time.
		viewCommands.afterApply(command);
	}

	/**
	 * The list reference is stored as passed, without a copy. A command replayed later therefore
	 * hands the view the list as it is at replay time, including any changes made to it after this
	 * call.
	 */
	@Override
	public void onDocsGet(List<? extends Entity> list) {
		OnDocsGetCommand command = new OnDocsGetCommand(list);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDocsGet(list);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Same flow as onDocsGet. A refresh issued while detached is queued behind any earlier
	 * onDocsGet, and both replay in the order they were issued.
	 */
	@Override
	public void onDocsRefresh(List<? extends Entity> list) {
		OnDocsRefreshCommand command = new OnDocsRefreshCommand(list);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDocsRefresh(list);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Each filter result issued while no view is attached is queued separately. For example, a
	 * view attaching after three filter calls receives all three lists in turn, ending with the
	 * latest.
	 */
	@Override
	public void onDocsFilter(List<? extends Entity> list) {
		OnDocsFilterCommand command = new OnDocsFilterCommand(list);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDocsFilter(list);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Next-page lists are queued one by one. Skipping afterApply on the early return is what keeps
	 * an unseen page waiting for the next view instead of being lost.
	 */
	@Override
	public void onDocsNext(List<? extends Entity> list) {
		OnDocsNextCommand command = new OnDocsNextCommand(list);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDocsNext(list);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Carries no arguments, so the command only records that the call happened. It is still queued
	 * when no view is attached.
	 */
	@Override
	public void onDocsBatchOperation() {
		OnDocsBatchOperationCommand command = new OnDocsBatchOperationCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDocsBatchOperation();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The boolean is copied into the command at call time. A later change to the caller's own flag
	 * does not alter what gets replayed.
	 */
	@Override
	public void onStateUpdateRoot(boolean isRoot) {
		OnStateUpdateRootCommand command = new OnStateUpdateRootCommand(isRoot);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateUpdateRoot(isRoot);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Both the flag and the string are stored together. No check is made on value, so a null
	 * reaches the view as it was passed.
	 */
	@Override
	public void onStateUpdateFilter(boolean isFilter, String value) {
		OnStateUpdateFilterCommand command = new OnStateUpdateFilterCommand(isFilter, value);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateUpdateFilter(isFilter, value);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Toggling selection on and then off while detached queues two commands. They replay as true
	 * then false, leaving the view in the off state.
	 */
	@Override
	public void onStateUpdateSelection(boolean isSelection) {
		OnStateUpdateSelectionCommand command = new OnStateUpdateSelectionCommand(isSelection);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateUpdateSelection(isSelection);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Has its own command class and tag, separate from onStateUpdateRoot, although it carries the
	 * same kind of boolean flag.
	 */
	@Override
	public void onStateAdapterRoot(boolean isRoot) {
		OnStateAdapterRootCommand command = new OnStateAdapterRootCommand(isRoot);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateAdapterRoot(isRoot);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * sortBy and isAsc travel in one command, so a replay can never pair a sort key with a
	 * direction taken from a different call.
	 */
	@Override
	public void onStateMenuDefault(String sortBy, boolean isAsc) {
		OnStateMenuDefaultCommand command = new OnStateMenuDefaultCommand(sortBy, isAsc);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateMenuDefault(sortBy, isAsc);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onStateMenuSelection() {
		OnStateMenuSelectionCommand command = new OnStateMenuSelectionCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateMenuSelection();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Like the other state setters, repeated calls are not merged. Every queued value is replayed
	 * in order, and the last value issued is applied last.
	 */
	@Override
	public void onStateMenuEnabled(boolean isEnabled) {
		OnStateMenuEnabledCommand command = new OnStateMenuEnabledCommand(isEnabled);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateMenuEnabled(isEnabled);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onStateActionButton(boolean isVisible) {
		OnStateActionButtonCommand command = new OnStateActionButtonCommand(isVisible);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateActionButton(isVisible);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * An argument-free command, queued and replayed exactly like the ones that carry data.
	 */
	@Override
	public void onStateEmptyBackStack() {
		OnStateEmptyBackStackCommand command = new OnStateEmptyBackStackCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onStateEmptyBackStack();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onClearMenu() {
		OnClearMenuCommand command = new OnClearMenuCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onClearMenu();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The CloudFile is held by the command until a view runs it, which for a detached view may be
	 * well after this call returns.
	 */
	@Override
	public void onCreateFile(CloudFile file) {
		OnCreateFileCommand command = new OnCreateFileCommand(file);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onCreateFile(file);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The list is kept by reference, as in onDocsGet, and forwarded unchanged to each view.
	 */
	@Override
	public void onDeleteBatch(List<? extends Entity> list) {
		OnDeleteBatchCommand command = new OnDeleteBatchCommand(list);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDeleteBatch(list);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * count is stored as a primitive copy. For example, a call with 3 replays as
	 * onDeleteMessage(3) even if the caller's counter has since changed.
	 */
	@Override
	public void onDeleteMessage(int count) {
		OnDeleteMessageCommand command = new OnDeleteMessageCommand(count);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDeleteMessage(count);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * item and position are kept together. position is the index as the caller gave it and is not
	 * adjusted if the list changes before a queued command is replayed.
	 */
	@Override
	public void onRename(Item item, int position) {
		OnRenameCommand command = new OnRenameCommand(item, position);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onRename(item, position);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Both the operation type and the Explorer are stored by reference and forwarded exactly as
	 * given.
	 */
	@Override
	public void onBatchMoveCopy(OperationsState.OperationType operation, Explorer explorer) {
		OnBatchMoveCopyCommand command = new OnBatchMoveCopyCommand(operation, explorer);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onBatchMoveCopy(operation, explorer);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * destFolderId is passed through as a plain string; this class neither parses nor checks it.
	 */
	@Override
	public void onPickCloudFile(String destFolderId) {
		OnPickCloudFileCommand command = new OnPickCloudFileCommand(destFolderId);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onPickCloudFile(destFolderId);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Several titles set while detached are all replayed in order, so the view ends up with the
	 * last one.
	 */
	@Override
	public void onActionBarTitle(String title) {
		OnActionBarTitleCommand command = new OnActionBarTitleCommand(title);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onActionBarTitle(title);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * countSelected is a String, so any formatting of the count has already been done by the
	 * caller. This class forwards it untouched.
	 */
	@Override
	public void onItemsSelection(String countSelected) {
		OnItemsSelectionCommand command = new OnItemsSelectionCommand(countSelected);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onItemsSelection(countSelected);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Pairs the selected index with the selection count text in one command, so both replay
	 * together.
	 */
	@Override
	public void onItemSelected(int position, String countSelected) {
		OnItemSelectedCommand command = new OnItemSelectedCommand(position, countSelected);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onItemSelected(position, countSelected);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Overload of the argument-free onActionDialog with a different command class and strategy.
	 * This one is queued under OneExecutionStateStrategy, so unlike the other form it is replayed
	 * when a view attaches later. roomType is a boxed Integer and may be null; it is forwarded
	 * without a check.
	 */
	@Override
	public void onActionDialog(boolean isThirdParty, boolean isDocs, Integer roomType) {
		// OnActionDialog1Command is the separate command type that keeps the two overloads apart,
		// since both use the tag onActionDialog.
		OnActionDialog1Command command = new OnActionDialog1Command(isThirdParty, isDocs, roomType);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onActionDialog(isThirdParty, isDocs, roomType);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The Uri is stored as given and handed to each view unchanged.
	 */
	@Override
	public void onDownloadActivity(Uri uri) {
		OnDownloadActivityCommand command = new OnDownloadActivityCommand(uri);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDownloadActivity(uri);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * isWebDav is recorded alongside the Explorer so a replayed call reproduces both arguments.
	 */
	@Override
	public void onFileMedia(Explorer explorer, boolean isWebDav) {
		OnFileMediaCommand command = new OnFileMediaCommand(explorer, isWebDav);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onFileMedia(explorer, isWebDav);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Queued like the others, so a permission request made while detached is run once by the next
	 * view to attach.
	 */
	@Override
	public void onFileDownloadPermission() {
		OnFileDownloadPermissionCommand command = new OnFileDownloadPermissionCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onFileDownloadPermission();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The extension string is stored with the request and replayed with it.
	 */
	@Override
	public void onFileUploadPermission(String extension) {
		OnFileUploadPermissionCommand command = new OnFileUploadPermissionCommand(extension);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onFileUploadPermission(extension);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The position is replayed as given. No bounds check is made here, so the view receives
	 * whatever index was current when the call was made.
	 */
	@Override
	public void onScrollToPosition(int position) {
		OnScrollToPositionCommand command = new OnScrollToPositionCommand(position);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onScrollToPosition(position);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * A flag-only command; each call, including repeated identical values, is queued separately
	 * while detached.
	 */
	@Override
	public void onSwipeEnable(boolean isSwipeEnable) {
		OnSwipeEnableCommand command = new OnSwipeEnableCommand(isSwipeEnable);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onSwipeEnable(isSwipeEnable);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The placeholder type is an enum value from PlaceholderViews.Type, stored and forwarded as
	 * is.
	 */
	@Override
	public void onPlaceholder(PlaceholderViews.Type type) {
		OnPlaceholderCommand command = new OnPlaceholderCommand(type);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onPlaceholder(type);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * A close issued while detached is queued after any dialog command issued earlier. On
	 * reattach, the view therefore receives the earlier dialog call before this close.
	 */
	@Override
	public void onDialogClose(boolean force) {
		OnDialogCloseCommand command = new OnDialogCloseCommand(force);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogClose(force);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * title, tag and force are captured together and replayed in one call.
	 */
	@Override
	public void onDialogWaiting(String title, String tag, boolean force) {
		OnDialogWaitingCommand command = new OnDialogWaitingCommand(title, tag, force);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogWaiting(title, tag, force);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onDialogDownloadWaiting() {
		OnDialogDownloadWaitingCommand command = new OnDialogDownloadWaitingCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogDownloadWaiting();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The tag is stored with title and question and handed back unchanged; this class never reads
	 * it.
	 */
	@Override
	public void onDialogQuestion(String title, String question, String tag) {
		OnDialogQuestionCommand command = new OnDialogQuestionCommand(title, question, tag);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogQuestion(title, question, tag);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onDialogWarning(String title, String message, String tag) {
		OnDialogWarningCommand command = new OnDialogWarningCommand(title, message, tag);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogWarning(title, message, tag);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * count, toTrash and tag are copied into one command, so a replay shows the dialog with
	 * exactly the values of this call.
	 */
	@Override
	public void onDialogDelete(int count, boolean toTrash, String tag) {
		OnDialogDeleteCommand command = new OnDialogDeleteCommand(count, toTrash, tag);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogDelete(count, toTrash, tag);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Three-argument form of onDialogProgress, backed by OnDialogProgressCommand and sharing its
	 * tag with the numeric overload.
	 */
	@Override
	public void onDialogProgress(String title, boolean isHideButtons, String tag) {
		OnDialogProgressCommand command = new OnDialogProgressCommand(title, isHideButtons, tag);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogProgress(title, isHideButtons, tag);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Second overload, backed by OnDialogProgress1Command. Every progress update issued while
	 * detached is queued, so a view attaching after updates 1 of 10, 2 of 10 and 3 of 10 receives
	 * all three in that order.
	 */
	@Override
	public void onDialogProgress(int total, int progress) {
		OnDialogProgress1Command command = new OnDialogProgress1Command(total, progress);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onDialogProgress(total, progress);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onSnackBar(String message) {
		OnSnackBarCommand command = new OnSnackBarCommand(message);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onSnackBar(message);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The OnClickListener is held by the queued command until a view runs it. Any object the
	 * listener references therefore stays reachable for that long.
	 */
	@Override
	public void onSnackBarWithAction(String message, String button, android.view.View.OnClickListener action) {
		OnSnackBarWithActionCommand command = new OnSnackBarWithActionCommand(message, button, action);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onSnackBarWithAction(message, button, action);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The file, info string and edit type are forwarded together without inspection.
	 */
	@Override
	public void onOpenDocumentServer(CloudFile file, String info, EditType type) {
		OnOpenDocumentServerCommand command = new OnOpenDocumentServerCommand(file, info, type);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onOpenDocumentServer(file, info, type);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Form of onOpenLocalFile taking a CloudFile; the Uri form below uses OnOpenLocalFile1Command
	 * under the same tag.
	 */
	@Override
	public void onOpenLocalFile(CloudFile file, EditType editType, Access access) {
		OnOpenLocalFileCommand command = new OnOpenLocalFileCommand(file, editType, access);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onOpenLocalFile(file, editType, access);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Overload taking a Uri plus an extension instead of a CloudFile. OnOpenLocalFile1Command
	 * keeps it distinct from the CloudFile form, though both use the tag onOpenLocalFile.
	 */
	@Override
	public void onOpenLocalFile(Uri uri, String extension, EditType editType, Access access) {
		OnOpenLocalFile1Command command = new OnOpenLocalFile1Command(uri, extension, editType, access);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onOpenLocalFile(uri, extension, editType, access);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onNoProvider() {
		OnNoProviderCommand command = new OnNoProviderCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onNoProvider();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The name string is stored and forwarded unchanged.
	 */
	@Override
	public void onCreateDownloadFile(String name) {
		OnCreateDownloadFileCommand command = new OnCreateDownloadFileCommand(name);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onCreateDownloadFile(name);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onUpdateItemState() {
		OnUpdateItemStateCommand command = new OnUpdateItemStateCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onUpdateItemState();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The Uri reaches each view only once: afterApply removes the command after a live delivery,
	 * or after its single replay.
	 */
	@Override
	public void onFinishDownload(Uri uri) {
		OnFinishDownloadCommand command = new OnFinishDownloadCommand(uri);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onFinishDownload(uri);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * photoUri and isOCR are captured together, so a replayed call keeps the two in step.
	 */
	@Override
	public void onShowCamera(Uri photoUri, boolean isOCR) {
		OnShowCameraCommand command = new OnShowCameraCommand(photoUri, isOCR);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onShowCamera(photoUri, isOCR);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onSendCopy(File file) {
		OnSendCopyCommand command = new OnSendCopyCommand(file);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onSendCopy(file);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The grid flag is queued per call, like the other boolean setters.
	 */
	@Override
	public void onSetGridView(boolean isGrid) {
		OnSetGridViewCommand command = new OnSetGridViewCommand(isGrid);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onSetGridView(isGrid);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Every unauthorized message issued while detached is kept and delivered in order.
	 */
	@Override
	public void onUnauthorized(String message) {
		OnUnauthorizedCommand command = new OnUnauthorizedCommand(message);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onUnauthorized(message);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Errors reported while no view is attached are all kept and delivered once each, in order, to
	 * the next view that attaches.
	 */
	@Override
	public void onError(String message) {
		OnErrorCommand command = new OnErrorCommand(message);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (DocsWebDavView view : views) {
			view.onError(message);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Command for the argument-free onActionDialog. apply would replay the call, but SkipStrategy
	 * never keeps this command in the queue.
	 */
	public class OnActionDialogCommand extends ViewCommand<DocsWebDavView> {
		OnActionDialogCommand() {
			// The first argument is the command tag; the second selects the strategy class that
			// beforeApply and afterApply consult.
			super("onActionDialog", SkipStrategy.class);
		}

		/**
		 * Invoked when Moxy replays a queued command to a view.
		 */
		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onActionDialog();
		}
	}

	/**
	 * Holds the list for an onDocsGet call until apply passes it to a view.
	 */
	public class OnDocsGetCommand extends ViewCommand<DocsWebDavView> {
		/**
		 * Public and final, set once by the constructor. The list object itself is shared with the
		 * caller.
		 */
		public final List<? extends Entity> list;

		OnDocsGetCommand(List<? extends Entity> list) {
			// OneExecutionStateStrategy adds the command in beforeApply and removes it in
			// afterApply, so it outlives the call only when no view was attached.
			super("onDocsGet", OneExecutionStateStrategy.class);
			this.list = list;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDocsGet(list);
		}
	}

	public class OnDocsRefreshCommand extends ViewCommand<DocsWebDavView> {
		public final List<? extends Entity> list;

		OnDocsRefreshCommand(List<? extends Entity> list) {
			super("onDocsRefresh", OneExecutionStateStrategy.class);
			this.list = list;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDocsRefresh(list);
		}
	}

	public class OnDocsFilterCommand extends ViewCommand<DocsWebDavView> {
		public final List<? extends Entity> list;

		OnDocsFilterCommand(List<? extends Entity> list) {
			super("onDocsFilter", OneExecutionStateStrategy.class);
			this.list = list;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDocsFilter(list);
		}
	}

	public class OnDocsNextCommand extends ViewCommand<DocsWebDavView> {
		public final List<? extends Entity> list;

		OnDocsNextCommand(List<? extends Entity> list) {
			super("onDocsNext", OneExecutionStateStrategy.class);
			this.list = list;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDocsNext(list);
		}
	}

	public class OnDocsBatchOperationCommand extends ViewCommand<DocsWebDavView> {
		OnDocsBatchOperationCommand() {
			super("onDocsBatchOperation", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDocsBatchOperation();
		}
	}

	/**
	 * Carries the root flag; the same strategy applies, so it is replayed once at most.
	 */
	public class OnStateUpdateRootCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isRoot;

		OnStateUpdateRootCommand(boolean isRoot) {
			super("onStateUpdateRoot", OneExecutionStateStrategy.class);
			this.isRoot = isRoot;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateUpdateRoot(isRoot);
		}
	}

	/**
	 * Stores the filter flag and its string value for a single replay.
	 */
	public class OnStateUpdateFilterCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isFilter;

		public final String value;

		OnStateUpdateFilterCommand(boolean isFilter, String value) {
			super("onStateUpdateFilter", OneExecutionStateStrategy.class);
			this.isFilter = isFilter;
			this.value = value;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateUpdateFilter(isFilter, value);
		}
	}

	public class OnStateUpdateSelectionCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isSelection;

		OnStateUpdateSelectionCommand(boolean isSelection) {
			super("onStateUpdateSelection", OneExecutionStateStrategy.class);
			this.isSelection = isSelection;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateUpdateSelection(isSelection);
		}
	}

	public class OnStateAdapterRootCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isRoot;

		OnStateAdapterRootCommand(boolean isRoot) {
			super("onStateAdapterRoot", OneExecutionStateStrategy.class);
			this.isRoot = isRoot;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateAdapterRoot(isRoot);
		}
	}

	/**
	 * Keeps the sort key and direction from one call together.
	 */
	public class OnStateMenuDefaultCommand extends ViewCommand<DocsWebDavView> {
		public final String sortBy;

		public final boolean isAsc;

		OnStateMenuDefaultCommand(String sortBy, boolean isAsc) {
			super("onStateMenuDefault", OneExecutionStateStrategy.class);
			this.sortBy = sortBy;
			this.isAsc = isAsc;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateMenuDefault(sortBy, isAsc);
		}
	}

	public class OnStateMenuSelectionCommand extends ViewCommand<DocsWebDavView> {
		OnStateMenuSelectionCommand() {
			super("onStateMenuSelection", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateMenuSelection();
		}
	}

	public class OnStateMenuEnabledCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isEnabled;

		OnStateMenuEnabledCommand(boolean isEnabled) {
			super("onStateMenuEnabled", OneExecutionStateStrategy.class);
			this.isEnabled = isEnabled;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateMenuEnabled(isEnabled);
		}
	}

	public class OnStateActionButtonCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isVisible;

		OnStateActionButtonCommand(boolean isVisible) {
			super("onStateActionButton", OneExecutionStateStrategy.class);
			this.isVisible = isVisible;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateActionButton(isVisible);
		}
	}

	public class OnStateEmptyBackStackCommand extends ViewCommand<DocsWebDavView> {
		OnStateEmptyBackStackCommand() {
			super("onStateEmptyBackStack", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onStateEmptyBackStack();
		}
	}

	public class OnClearMenuCommand extends ViewCommand<DocsWebDavView> {
		OnClearMenuCommand() {
			super("onClearMenu", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onClearMenu();
		}
	}

	public class OnCreateFileCommand extends ViewCommand<DocsWebDavView> {
		public final CloudFile file;

		OnCreateFileCommand(CloudFile file) {
			super("onCreateFile", OneExecutionStateStrategy.class);
			this.file = file;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onCreateFile(file);
		}
	}

	/**
	 * The list here is the same reference the caller passed to onDeleteBatch.
	 */
	public class OnDeleteBatchCommand extends ViewCommand<DocsWebDavView> {
		public final List<? extends Entity> list;

		OnDeleteBatchCommand(List<? extends Entity> list) {
			super("onDeleteBatch", OneExecutionStateStrategy.class);
			this.list = list;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDeleteBatch(list);
		}
	}

	public class OnDeleteMessageCommand extends ViewCommand<DocsWebDavView> {
		public final int count;

		OnDeleteMessageCommand(int count) {
			super("onDeleteMessage", OneExecutionStateStrategy.class);
			this.count = count;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDeleteMessage(count);
		}
	}

	/**
	 * Keeps the item reference and its index exactly as passed to onRename.
	 */
	public class OnRenameCommand extends ViewCommand<DocsWebDavView> {
		public final Item item;

		public final int position;

		OnRenameCommand(Item item, int position) {
			super("onRename", OneExecutionStateStrategy.class);
			this.item = item;
			this.position = position;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onRename(item, position);
		}
	}

	public class OnBatchMoveCopyCommand extends ViewCommand<DocsWebDavView> {
		public final OperationsState.OperationType operation;

		public final Explorer explorer;

		OnBatchMoveCopyCommand(OperationsState.OperationType operation, Explorer explorer) {
			super("onBatchMoveCopy", OneExecutionStateStrategy.class);
			this.operation = operation;
			this.explorer = explorer;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onBatchMoveCopy(operation, explorer);
		}
	}

	public class OnPickCloudFileCommand extends ViewCommand<DocsWebDavView> {
		public final String destFolderId;

		OnPickCloudFileCommand(String destFolderId) {
			super("onPickCloudFile", OneExecutionStateStrategy.class);
			this.destFolderId = destFolderId;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onPickCloudFile(destFolderId);
		}
	}

	public class OnActionBarTitleCommand extends ViewCommand<DocsWebDavView> {
		public final String title;

		OnActionBarTitleCommand(String title) {
			super("onActionBarTitle", OneExecutionStateStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onActionBarTitle(title);
		}
	}

	public class OnItemsSelectionCommand extends ViewCommand<DocsWebDavView> {
		public final String countSelected;

		OnItemsSelectionCommand(String countSelected) {
			super("onItemsSelection", OneExecutionStateStrategy.class);
			this.countSelected = countSelected;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onItemsSelection(countSelected);
		}
	}

	/**
	 * Stores the index and the already formatted count string.
	 */
	public class OnItemSelectedCommand extends ViewCommand<DocsWebDavView> {
		public final int position;

		public final String countSelected;

		OnItemSelectedCommand(int position, String countSelected) {
			super("onItemSelected", OneExecutionStateStrategy.class);
			this.position = position;
			this.countSelected = countSelected;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onItemSelected(position, countSelected);
		}
	}

	/**
	 * Command for the three-argument onActionDialog. Its class name differs from
	 * OnActionDialogCommand because the two methods share a name.
	 */
	public class OnActionDialog1Command extends ViewCommand<DocsWebDavView> {
		public final boolean isThirdParty;

		public final boolean isDocs;

		/**
		 * Boxed so a null room type can be stored and replayed.
		 */
		public final Integer roomType;

		OnActionDialog1Command(boolean isThirdParty, boolean isDocs, Integer roomType) {
			// Same tag as the argument-free form, but a queueing strategy instead of SkipStrategy.
			super("onActionDialog", OneExecutionStateStrategy.class);
			this.isThirdParty = isThirdParty;
			this.isDocs = isDocs;
			this.roomType = roomType;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onActionDialog(isThirdParty, isDocs, roomType);
		}
	}

	public class OnDownloadActivityCommand extends ViewCommand<DocsWebDavView> {
		public final Uri uri;

		OnDownloadActivityCommand(Uri uri) {
			super("onDownloadActivity", OneExecutionStateStrategy.class);
			this.uri = uri;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDownloadActivity(uri);
		}
	}

	public class OnFileMediaCommand extends ViewCommand<DocsWebDavView> {
		public final Explorer explorer;

		public final boolean isWebDav;

		OnFileMediaCommand(Explorer explorer, boolean isWebDav) {
			super("onFileMedia", OneExecutionStateStrategy.class);
			this.explorer = explorer;
			this.isWebDav = isWebDav;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onFileMedia(explorer, isWebDav);
		}
	}

	public class OnFileDownloadPermissionCommand extends ViewCommand<DocsWebDavView> {
		OnFileDownloadPermissionCommand() {
			super("onFileDownloadPermission", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onFileDownloadPermission();
		}
	}

	public class OnFileUploadPermissionCommand extends ViewCommand<DocsWebDavView> {
		public final String extension;

		OnFileUploadPermissionCommand(String extension) {
			super("onFileUploadPermission", OneExecutionStateStrategy.class);
			this.extension = extension;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onFileUploadPermission(extension);
		}
	}

	public class OnScrollToPositionCommand extends ViewCommand<DocsWebDavView> {
		public final int position;

		OnScrollToPositionCommand(int position) {
			super("onScrollToPosition", OneExecutionStateStrategy.class);
			this.position = position;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onScrollToPosition(position);
		}
	}

	public class OnSwipeEnableCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isSwipeEnable;

		OnSwipeEnableCommand(boolean isSwipeEnable) {
			super("onSwipeEnable", OneExecutionStateStrategy.class);
			this.isSwipeEnable = isSwipeEnable;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onSwipeEnable(isSwipeEnable);
		}
	}

	public class OnPlaceholderCommand extends ViewCommand<DocsWebDavView> {
		public final PlaceholderViews.Type type;

		OnPlaceholderCommand(PlaceholderViews.Type type) {
			super("onPlaceholder", OneExecutionStateStrategy.class);
			this.type = type;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onPlaceholder(type);
		}
	}

	public class OnDialogCloseCommand extends ViewCommand<DocsWebDavView> {
		public final boolean force;

		OnDialogCloseCommand(boolean force) {
			super("onDialogClose", OneExecutionStateStrategy.class);
			this.force = force;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogClose(force);
		}
	}

	public class OnDialogWaitingCommand extends ViewCommand<DocsWebDavView> {
		public final String title;

		public final String tag;

		public final boolean force;

		OnDialogWaitingCommand(String title, String tag, boolean force) {
			super("onDialogWaiting", OneExecutionStateStrategy.class);
			this.title = title;
			this.tag = tag;
			this.force = force;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogWaiting(title, tag, force);
		}
	}

	public class OnDialogDownloadWaitingCommand extends ViewCommand<DocsWebDavView> {
		OnDialogDownloadWaitingCommand() {
			super("onDialogDownloadWaiting", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogDownloadWaiting();
		}
	}

	public class OnDialogQuestionCommand extends ViewCommand<DocsWebDavView> {
		public final String title;

		public final String question;

		public final String tag;

		OnDialogQuestionCommand(String title, String question, String tag) {
			super("onDialogQuestion", OneExecutionStateStrategy.class);
			this.title = title;
			this.question = question;
			this.tag = tag;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogQuestion(title, question, tag);
		}
	}

	public class OnDialogWarningCommand extends ViewCommand<DocsWebDavView> {
		public final String title;

		public final String message;

		public final String tag;

		OnDialogWarningCommand(String title, String message, String tag) {
			super("onDialogWarning", OneExecutionStateStrategy.class);
			this.title = title;
			this.message = message;
			this.tag = tag;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogWarning(title, message, tag);
		}
	}

	public class OnDialogDeleteCommand extends ViewCommand<DocsWebDavView> {
		public final int count;

		public final boolean toTrash;

		public final String tag;

		OnDialogDeleteCommand(int count, boolean toTrash, String tag) {
			super("onDialogDelete", OneExecutionStateStrategy.class);
			this.count = count;
			this.toTrash = toTrash;
			this.tag = tag;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogDelete(count, toTrash, tag);
		}
	}

	public class OnDialogProgressCommand extends ViewCommand<DocsWebDavView> {
		public final String title;

		public final boolean isHideButtons;

		public final String tag;

		OnDialogProgressCommand(String title, boolean isHideButtons, String tag) {
			super("onDialogProgress", OneExecutionStateStrategy.class);
			this.title = title;
			this.isHideButtons = isHideButtons;
			this.tag = tag;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogProgress(title, isHideButtons, tag);
		}
	}

	/**
	 * Command for the numeric onDialogProgress overload; the suffix separates it from
	 * OnDialogProgressCommand.
	 */
	public class OnDialogProgress1Command extends ViewCommand<DocsWebDavView> {
		public final int total;

		public final int progress;

		OnDialogProgress1Command(int total, int progress) {
			// Shares the tag onDialogProgress with the three-argument overload.
			super("onDialogProgress", OneExecutionStateStrategy.class);
			this.total = total;
			this.progress = progress;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onDialogProgress(total, progress);
		}
	}

	public class OnSnackBarCommand extends ViewCommand<DocsWebDavView> {
		public final String message;

		OnSnackBarCommand(String message) {
			super("onSnackBar", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onSnackBar(message);
		}
	}

	/**
	 * Stores the message, the button text and the listener for one replay.
	 */
	public class OnSnackBarWithActionCommand extends ViewCommand<DocsWebDavView> {
		public final String message;

		public final String button;

		/**
		 * The listener is kept by reference, so callbacks run against whatever state it captured.
		 */
		public final android.view.View.OnClickListener action;

		OnSnackBarWithActionCommand(String message, String button,
				android.view.View.OnClickListener action) {
			super("onSnackBarWithAction", OneExecutionStateStrategy.class);
			this.message = message;
			this.button = button;
			this.action = action;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onSnackBarWithAction(message, button, action);
		}
	}

	public class OnOpenDocumentServerCommand extends ViewCommand<DocsWebDavView> {
		public final CloudFile file;

		public final String info;

		public final EditType type;

		OnOpenDocumentServerCommand(CloudFile file, String info, EditType type) {
			super("onOpenDocumentServer", OneExecutionStateStrategy.class);
			this.file = file;
			this.info = info;
			this.type = type;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onOpenDocumentServer(file, info, type);
		}
	}

	public class OnOpenLocalFileCommand extends ViewCommand<DocsWebDavView> {
		public final CloudFile file;

		public final EditType editType;

		public final Access access;

		OnOpenLocalFileCommand(CloudFile file, EditType editType, Access access) {
			super("onOpenLocalFile", OneExecutionStateStrategy.class);
			this.file = file;
			this.editType = editType;
			this.access = access;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onOpenLocalFile(file, editType, access);
		}
	}

	/**
	 * Command for the Uri-based onOpenLocalFile overload.
	 */
	public class OnOpenLocalFile1Command extends ViewCommand<DocsWebDavView> {
		public final Uri uri;

		public final String extension;

		public final EditType editType;

		public final Access access;

		OnOpenLocalFile1Command(Uri uri, String extension, EditType editType, Access access) {
			// Uses the same tag as OnOpenLocalFileCommand; the two are told apart by class, not by
			// tag.
			super("onOpenLocalFile", OneExecutionStateStrategy.class);
			this.uri = uri;
			this.extension = extension;
			this.editType = editType;
			this.access = access;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onOpenLocalFile(uri, extension, editType, access);
		}
	}

	public class OnNoProviderCommand extends ViewCommand<DocsWebDavView> {
		OnNoProviderCommand() {
			super("onNoProvider", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onNoProvider();
		}
	}

	public class OnCreateDownloadFileCommand extends ViewCommand<DocsWebDavView> {
		public final String name;

		OnCreateDownloadFileCommand(String name) {
			super("onCreateDownloadFile", OneExecutionStateStrategy.class);
			this.name = name;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onCreateDownloadFile(name);
		}
	}

	public class OnUpdateItemStateCommand extends ViewCommand<DocsWebDavView> {
		OnUpdateItemStateCommand() {
			super("onUpdateItemState", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onUpdateItemState();
		}
	}

	public class OnFinishDownloadCommand extends ViewCommand<DocsWebDavView> {
		public final Uri uri;

		OnFinishDownloadCommand(Uri uri) {
			super("onFinishDownload", OneExecutionStateStrategy.class);
			this.uri = uri;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onFinishDownload(uri);
		}
	}

	/**
	 * Captures the camera Uri and the OCR flag from one call.
	 */
	public class OnShowCameraCommand extends ViewCommand<DocsWebDavView> {
		public final Uri photoUri;

		public final boolean isOCR;

		OnShowCameraCommand(Uri photoUri, boolean isOCR) {
			super("onShowCamera", OneExecutionStateStrategy.class);
			this.photoUri = photoUri;
			this.isOCR = isOCR;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onShowCamera(photoUri, isOCR);
		}
	}

	/**
	 * Holds a java.io.File reference passed to onSendCopy.
	 */
	public class OnSendCopyCommand extends ViewCommand<DocsWebDavView> {
		public final java.io.File file;

		OnSendCopyCommand(java.io.File file) {
			super("onSendCopy", OneExecutionStateStrategy.class);
			this.file = file;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onSendCopy(file);
		}
	}

	public class OnSetGridViewCommand extends ViewCommand<DocsWebDavView> {
		public final boolean isGrid;

		OnSetGridViewCommand(boolean isGrid) {
			super("onSetGridView", OneExecutionStateStrategy.class);
			this.isGrid = isGrid;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onSetGridView(isGrid);
		}
	}

	public class OnUnauthorizedCommand extends ViewCommand<DocsWebDavView> {
		public final String message;

		OnUnauthorizedCommand(String message) {
			super("onUnauthorized", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onUnauthorized(message);
		}
	}

	/**
	 * Holds one error message; each onError call gets its own command, so no message replaces
	 * another in the queue.
	 */
	public class OnErrorCommand extends ViewCommand<DocsWebDavView> {
		public final String message;

		OnErrorCommand(String message) {
			super("onError", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(DocsWebDavView mvpView) {
			mvpView.onError(message);
		}
	}
}
