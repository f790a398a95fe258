/*
 * Forwards every DocsRecentView call to the attached views and records each call as a command, so
 * a call made while no view is attached still reaches a view once one attaches. Each override
 * wraps its arguments in a matching inner ViewCommand and passes it to viewCommands.beforeApply.
 * It returns early when no view is attached; otherwise it calls the same method on each attached
 * view and then calls afterApply. Every command uses OneExecutionStateStrategy: beforeApply queues
 * the command and afterApply removes it, so a command stays queued until it has been delivered
 * once. Replay goes through each command's apply, which repeats the original call with the
 * captured arguments.
 */
package app.editors.manager.mvp.views.main

import android.net.Uri
import android.view.View
import app.documents.core.model.cloud.Access
import app.documents.core.model.cloud.Recent
import app.documents.core.network.manager.models.base.Entity
import app.documents.core.network.manager.models.explorer.CloudFile
import app.documents.core.network.manager.models.explorer.Explorer
import app.documents.core.network.manager.models.explorer.Item
import app.editors.manager.mvp.models.states.OperationsState
import app.editors.manager.mvp.presenters.main.RecentState
import app.editors.manager.ui.views.custom.PlaceholderViews
import lib.toolkit.base.managers.utils.EditType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import java.io.File

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view. Here
 * views holds the currently attached DocsRecentView instances, and viewCommands is the shared
 * command queue that every method below writes to.
 */
class `DocsRecentView$$State` : MvpViewState<DocsRecentView>(), DocsRecentView {
    /**
     * The order matters. Queuing comes first, so a call made while detached is not lost. Removal
     * comes only after the delivery loop, so the early return leaves the command queued for the
     * next attach.
     */
    override fun updateFiles(files: List<Recent>, sortByUpdated: Boolean) {
        val command = UpdateFilesCommand(files, sortByUpdated)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // If any view throws here, the remaining views are skipped and afterApply is not reached,
        // so the command stays queued and is delivered again on the next attach.
        for (view in views) {
            view.updateFiles(files, sortByUpdated)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the caller's list reference, not a copy, so any change made to that list before a
     * queued command replays is what the view then receives.
     */
    inner class UpdateFilesCommand(
        val files: List<Recent>,
        val sortByUpdated: Boolean
    ) :
        ViewCommand<DocsRecentView>("updateFiles", OneExecutionStateStrategy::class.java) {
        /**
         * Runs when a queued call is replayed to a newly attached view; sortByUpdated travels with
         * the files, so the view gets both values from the same original call.
         */
        override fun apply(mvpView: DocsRecentView) {
            mvpView.updateFiles(files, sortByUpdated)
        }
    }

    /**
     * The position is captured at call time and never adjusted. If it is queued while detached and
     * the list shifts before replay, the view still receives the original index; for example, 4
     * stays 4.
     */
    override fun onDeleteItem(position: Int) {
        val command = OnDeleteItemCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDeleteItem(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call builds a new command, so two deletions made while detached, say positions 3 then
     * 5, stay as two queue entries and replay as two separate calls in that order.
     */
    inner class OnDeleteItemCommand(
        val position: Int
    ) :
        ViewCommand<DocsRecentView>("onDeleteItem", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDeleteItem(position)
        }
    }

    /**
     * Two renders issued while detached are both queued and both replayed, older first, so the
     * view ends on the RecentState from the later call.
     */
    override fun onRender(state: RecentState) {
        val command = OnRenderCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onRender(state)
        }
        viewCommands.afterApply(command)
    }

    inner class OnRenderCommand(
        val state: RecentState
    ) :
        ViewCommand<DocsRecentView>("onRender", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onRender(state)
        }
    }

    /**
     * This method and the rest below are not declared in DocsRecentView itself, so they come
     * through DocsBaseView; they follow the same queue-then-deliver sequence.
     */
    override fun onDocsGet(list: List<Entity>) {
        val command = OnDocsGetCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDocsGet(list)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDocsGetCommand(
        val list: List<Entity>
    ) :
        ViewCommand<DocsRecentView>("onDocsGet", OneExecutionStateStrategy::class.java) {
        /**
         * apply is reached only through replay; the direct path above calls the view method itself
         * and never goes through the command object.
         */
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDocsGet(list)
        }
    }

    /**
     * A refresh with an empty list is still queued and delivered; no method in this class
     * inspects, filters or merges the arguments it forwards.
     */
    override fun onDocsRefresh(list: List<Entity>) {
        val command = OnDocsRefreshCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDocsRefresh(list)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDocsRefreshCommand(
        val list: List<Entity>
    ) :
        ViewCommand<DocsRecentView>("onDocsRefresh", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDocsRefresh(list)
        }
    }

    /**
     * onDocsFilter and onDocsGet both take List<Entity> but are distinct commands, so queued get
     * and filter results replay in the order they were issued.
     */
    override fun onDocsFilter(list: List<Entity>) {
        val command = OnDocsFilterCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDocsFilter(list)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDocsFilterCommand(
        val list: List<Entity>
    ) :
        ViewCommand<DocsRecentView>("onDocsFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDocsFilter(list)
        }
    }

    /**
     * A next-page list queued while detached replays after any earlier queued onDocsGet, keeping
     * page order: a get followed by a next replays as the first page, then the second.
     */
    override fun onDocsNext(list: List<Entity>) {
        val command = OnDocsNextCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDocsNext(list)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDocsNextCommand(
        val list: List<Entity>
    ) :
        ViewCommand<DocsRecentView>("onDocsNext", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDocsNext(list)
        }
    }

    /**
     * Commands with no arguments still get a fresh instance per call, so two batch-operation calls
     * made while detached produce two queued entries and two replays.
     */
    override fun onDocsBatchOperation() {
        val command = OnDocsBatchOperationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDocsBatchOperation()
        }
        viewCommands.afterApply(command)
    }

    inner class OnDocsBatchOperationCommand() :
        ViewCommand<DocsRecentView>("onDocsBatchOperation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDocsBatchOperation()
        }
    }

    /**
     * isRoot is a Boolean captured by value; onStateUpdateRoot and onStateAdapterRoot take the
     * same kind of flag but are queued and replayed as separate commands.
     */
    override fun onStateUpdateRoot(isRoot: Boolean) {
        val command = OnStateUpdateRootCommand(isRoot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateUpdateRoot(isRoot)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateUpdateRootCommand(
        val isRoot: Boolean
    ) :
        ViewCommand<DocsRecentView>("onStateUpdateRoot", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateUpdateRoot(isRoot)
        }
    }

    /**
     * The flag and the text are stored in one command, so replay gives them to the view as the
     * pair from a single call, never one without the other.
     */
    override fun onStateUpdateFilter(isFilter: Boolean, value: String) {
        val command = OnStateUpdateFilterCommand(isFilter, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateUpdateFilter(isFilter, value)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateUpdateFilterCommand(
        val isFilter: Boolean,
        val value: String
    ) :
        ViewCommand<DocsRecentView>("onStateUpdateFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateUpdateFilter(isFilter, value)
        }
    }

    /**
     * Turning selection on then off while detached queues both commands, so a view that attaches
     * later receives true, then false, and ends with false.
     */
    override fun onStateUpdateSelection(isSelection: Boolean) {
        val command = OnStateUpdateSelectionCommand(isSelection)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateUpdateSelection(isSelection)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateUpdateSelectionCommand(
        val isSelection: Boolean
    ) :
        ViewCommand<DocsRecentView>(
            "onStateUpdateSelection",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateUpdateSelection(isSelection)
        }
    }

    override fun onStateAdapterRoot(isRoot: Boolean) {
        val command = OnStateAdapterRootCommand(isRoot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateAdapterRoot(isRoot)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateAdapterRootCommand(
        val isRoot: Boolean
    ) :
        ViewCommand<DocsRecentView>("onStateAdapterRoot", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateAdapterRoot(isRoot)
        }
    }

    /**
     * sortBy and isAsc travel together. A call with isAsc true followed by one with isAsc false,
     * both while detached, replays both, and the view finishes with isAsc false.
     */
    override fun onStateMenuDefault(sortBy: String, isAsc: Boolean) {
        val command = OnStateMenuDefaultCommand(sortBy, isAsc)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateMenuDefault(sortBy, isAsc)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateMenuDefaultCommand(
        val sortBy: String,
        val isAsc: Boolean
    ) :
        ViewCommand<DocsRecentView>("onStateMenuDefault", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateMenuDefault(sortBy, isAsc)
        }
    }

    override fun onStateMenuSelection() {
        val command = OnStateMenuSelectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateMenuSelection()
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateMenuSelectionCommand() :
        ViewCommand<DocsRecentView>("onStateMenuSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateMenuSelection()
        }
    }

    override fun onStateMenuEnabled(isEnabled: Boolean) {
        val command = OnStateMenuEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateMenuEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateMenuEnabledCommand(
        val isEnabled: Boolean
    ) :
        ViewCommand<DocsRecentView>("onStateMenuEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateMenuEnabled(isEnabled)
        }
    }

    /**
     * Nothing here merges opposite calls, so alternating visible and hidden calls made while
     * detached are all replayed, one after another.
     */
    override fun onStateActionButton(isVisible: Boolean) {
        val command = OnStateActionButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateActionButton(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateActionButtonCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<DocsRecentView>("onStateActionButton", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateActionButton(isVisible)
        }
    }

    override fun onStateEmptyBackStack() {
        val command = OnStateEmptyBackStackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStateEmptyBackStack()
        }
        viewCommands.afterApply(command)
    }

    inner class OnStateEmptyBackStackCommand() :
        ViewCommand<DocsRecentView>("onStateEmptyBackStack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onStateEmptyBackStack()
        }
    }

    /**
     * A clear does not remove queued onStateMenuDefault, onStateMenuSelection or
     * onStateMenuEnabled commands, so those still replay around it in issue order.
     */
    override fun onClearMenu() {
        val command = OnClearMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onClearMenu()
        }
        viewCommands.afterApply(command)
    }

    inner class OnClearMenuCommand() :
        ViewCommand<DocsRecentView>("onClearMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onClearMenu()
        }
    }

    /**
     * The CloudFile object stays referenced by the queued command until delivery, so it remains
     * reachable for as long as no view attaches.
     */
    override fun onCreateFile(file: CloudFile) {
        val command = OnCreateFileCommand(file)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onCreateFile(file)
        }
        viewCommands.afterApply(command)
    }

    inner class OnCreateFileCommand(
        val file: CloudFile
    ) :
        ViewCommand<DocsRecentView>("onCreateFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onCreateFile(file)
        }
    }

    /**
     * onDeleteBatch passes the Entity list and onDeleteMessage below passes only a count; they are
     * separate commands, and the view gets them in the order they were issued.
     */
    override fun onDeleteBatch(list: List<Entity>) {
        val command = OnDeleteBatchCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDeleteBatch(list)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDeleteBatchCommand(
        val list: List<Entity>
    ) :
        ViewCommand<DocsRecentView>("onDeleteBatch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDeleteBatch(list)
        }
    }

    override fun onDeleteMessage(count: Int) {
        val command = OnDeleteMessageCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDeleteMessage(count)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDeleteMessageCommand(
        val count: Int
    ) :
        ViewCommand<DocsRecentView>("onDeleteMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDeleteMessage(count)
        }
    }

    /**
     * Replay hands back the same Item instance, together with the index that was current when
     * onRename was called.
     */
    override fun onRename(item: Item, position: Int) {
        val command = OnRenameCommand(item, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onRename(item, position)
        }
        viewCommands.afterApply(command)
    }

    inner class OnRenameCommand(
        val item: Item,
        val position: Int
    ) :
        ViewCommand<DocsRecentView>("onRename", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onRename(item, position)
        }
    }

    /**
     * The operation type and the Explorer are forwarded in one call, so replay can never pair them
     * differently from how the caller passed them.
     */
    override fun onBatchMoveCopy(operation: OperationsState.OperationType, explorer: Explorer) {
        val command = OnBatchMoveCopyCommand(operation, explorer)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onBatchMoveCopy(operation, explorer)
        }
        viewCommands.afterApply(command)
    }

    inner class OnBatchMoveCopyCommand(
        val operation: OperationsState.OperationType,
        val explorer: Explorer
    ) : ViewCommand<DocsRecentView>("onBatchMoveCopy", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onBatchMoveCopy(operation, explorer)
        }
    }

    override fun onPickCloudFile(destFolderId: String) {
        val command = OnPickCloudFileCommand(destFolderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onPickCloudFile(destFolderId)
        }
        viewCommands.afterApply(command)
    }

    inner class OnPickCloudFileCommand(
        val destFolderId: String
    ) :
        ViewCommand<DocsRecentView>("onPickCloudFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onPickCloudFile(destFolderId)
        }
    }

    override fun onActionBarTitle(title: String) {
        val command = OnActionBarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onActionBarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    inner class OnActionBarTitleCommand(
        val title: String
    ) :
        ViewCommand<DocsRecentView>("onActionBarTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onActionBarTitle(title)
        }
    }

    /**
     * countSelected is a String, not a number; it is forwarded without parsing, so the view
     * receives whatever text the caller built.
     */
    override fun onItemsSelection(countSelected: String) {
        val command = OnItemsSelectionCommand(countSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onItemsSelection(countSelected)
        }
        viewCommands.afterApply(command)
    }

    inner class OnItemsSelectionCommand(
        val countSelected: String
    ) :
        ViewCommand<DocsRecentView>("onItemsSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onItemsSelection(countSelected)
        }
    }

    /**
     * Pairs the item index with the selection text; for example, a call with 2 and "3" made while
     * detached replays as onItemSelected(2, "3") on the view that attaches later.
     */
    override fun onItemSelected(position: Int, countSelected: String) {
        val command = OnItemSelectedCommand(position, countSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onItemSelected(position, countSelected)
        }
        viewCommands.afterApply(command)
    }

    inner class OnItemSelectedCommand(
        val position: Int,
        val countSelected: String
    ) :
        ViewCommand<DocsRecentView>("onItemSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onItemSelected(position, countSelected)
        }
    }

    /**
     * roomType is nullable; a null value is stored and replayed as null, alongside the two Boolean
     * flags from the same call.
     */
    override fun onActionDialog(isThirdParty: Boolean, isDocs: Boolean, roomType: Int?) {
        val command = OnActionDialogCommand(isThirdParty, isDocs, roomType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onActionDialog(isThirdParty, isDocs, roomType)
        }
        viewCommands.afterApply(command)
    }

    inner class OnActionDialogCommand(
        val isThirdParty: Boolean,
        val isDocs: Boolean,
        val roomType: Int?
    ) :
        ViewCommand<DocsRecentView>("onActionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onActionDialog(isThirdParty, isDocs, roomType)
        }
    }

    /**
     * The Uri arguments here and in onFinishDownload and onShowCamera are stored by reference in
     * their commands and handed back unchanged on replay.
     */
    override fun onDownloadActivity(uri: Uri) {
        val command = OnDownloadActivityCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDownloadActivity(uri)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDownloadActivityCommand(
        val uri: Uri
    ) :
        ViewCommand<DocsRecentView>("onDownloadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDownloadActivity(uri)
        }
    }

    override fun onFileMedia(explorer: Explorer, isWebDav: Boolean) {
        val command = OnFileMediaCommand(explorer, isWebDav)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFileMedia(explorer, isWebDav)
        }
        viewCommands.afterApply(command)
    }

    inner class OnFileMediaCommand(
        val explorer: Explorer,
        val isWebDav: Boolean
    ) :
        ViewCommand<DocsRecentView>("onFileMedia", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onFileMedia(explorer, isWebDav)
        }
    }

    override fun onFileDownloadPermission() {
        val command = OnFileDownloadPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFileDownloadPermission()
        }
        viewCommands.afterApply(command)
    }

    inner class OnFileDownloadPermissionCommand() :
        ViewCommand<DocsRecentView>(
            "onFileDownloadPermission",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onFileDownloadPermission()
        }
    }

    /**
     * extension is non-null here, while onFileDownloadPermission above takes no arguments; the two
     * are queued and replayed independently.
     */
    override fun onFileUploadPermission(extension: String) {
        val command = OnFileUploadPermissionCommand(extension)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFileUploadPermission(extension)
        }
        viewCommands.afterApply(command)
    }

    inner class OnFileUploadPermissionCommand(
        val extension: String
    ) :
        ViewCommand<DocsRecentView>("onFileUploadPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onFileUploadPermission(extension)
        }
    }

    /**
     * A scroll position queued while detached is applied on attach after any list commands queued
     * before it, since replay keeps issue order.
     */
    override fun onScrollToPosition(position: Int) {
        val command = OnScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onScrollToPosition(position)
        }
        viewCommands.afterApply(command)
    }

    inner class OnScrollToPositionCommand(
        val position: Int
    ) :
        ViewCommand<DocsRecentView>("onScrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onScrollToPosition(position)
        }
    }

    override fun onSwipeEnable(isSwipeEnable: Boolean) {
        val command = OnSwipeEnableCommand(isSwipeEnable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSwipeEnable(isSwipeEnable)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSwipeEnableCommand(
        val isSwipeEnable: Boolean
    ) :
        ViewCommand<DocsRecentView>("onSwipeEnable", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onSwipeEnable(isSwipeEnable)
        }
    }

    /**
     * Each placeholder type set while detached is replayed in turn, so a view that attaches late
     * passes through every intermediate type before reaching the last one.
     */
    override fun onPlaceholder(type: PlaceholderViews.Type) {
        val command = OnPlaceholderCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onPlaceholder(type)
        }
        viewCommands.afterApply(command)
    }

    inner class OnPlaceholderCommand(
        val type: PlaceholderViews.Type
    ) :
        ViewCommand<DocsRecentView>("onPlaceholder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onPlaceholder(type)
        }
    }

    /**
     * This does not cancel or remove any earlier queued dialog command, so a queued
     * onDialogWaiting still replays before this close.
     */
    override fun onDialogClose(force: Boolean) {
        val command = OnDialogCloseCommand(force)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogClose(force)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDialogCloseCommand(
        val force: Boolean
    ) :
        ViewCommand<DocsRecentView>("onDialogClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogClose(force)
        }
    }

    /**
     * title and tag are nullable and reach the view exactly as passed, null included, on both the
     * direct path and replay.
     */
    override fun onDialogWaiting(title: String?, tag: String?, force: Boolean) {
        val command = OnDialogWaitingCommand(title, tag, force)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogWaiting(title, tag, force)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDialogWaitingCommand(
        val title: String?,
        val tag: String?,
        val force: Boolean
    ) :
        ViewCommand<DocsRecentView>("onDialogWaiting", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogWaiting(title, tag, force)
        }
    }

    override fun onDialogDownloadWaiting() {
        val command = OnDialogDownloadWaitingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogDownloadWaiting()
        }
        viewCommands.afterApply(command)
    }

    inner class OnDialogDownloadWaitingCommand() :
        ViewCommand<DocsRecentView>(
            "onDialogDownloadWaiting",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogDownloadWaiting()
        }
    }

    override fun onDialogQuestion(title: String?, question: String?, tag: String?) {
        val command = OnDialogQuestionCommand(title, question, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogQuestion(title, question, tag)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDialogQuestionCommand(
        val title: String?,
        val question: String?,
        val tag: String?
    ) :
        ViewCommand<DocsRecentView>("onDialogQuestion", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogQuestion(title, question, tag)
        }
    }

    override fun onDialogWarning(title: String?, message: String?, tag: String?) {
        val command = OnDialogWarningCommand(title, message, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogWarning(title, message, tag)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDialogWarningCommand(
        val title: String?,
        val message: String?,
        val tag: String?
    ) :
        ViewCommand<DocsRecentView>("onDialogWarning", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogWarning(title, message, tag)
        }
    }

    /**
     * count, toTrash and tag travel together; for example, 3, true and null replays as exactly
     * that triple.
     */
    override fun onDialogDelete(count: Int, toTrash: Boolean, tag: String?) {
        val command = OnDialogDeleteCommand(count, toTrash, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogDelete(count, toTrash, tag)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDialogDeleteCommand(
        val count: Int,
        val toTrash: Boolean,
        val tag: String?
    ) :
        ViewCommand<DocsRecentView>("onDialogDelete", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogDelete(count, toTrash, tag)
        }
    }

    /**
     * This is the first of two onDialogProgress overloads; it carries a title, a flag for hiding
     * buttons and a tag, and builds OnDialogProgressCommand.
     */
    override fun onDialogProgress(title: String?, isHideButtons: Boolean, tag: String?) {
        val command = OnDialogProgressCommand(title, isHideButtons, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogProgress(title, isHideButtons, tag)
        }
        viewCommands.afterApply(command)
    }

    inner class OnDialogProgressCommand(
        val title: String?,
        val isHideButtons: Boolean,
        val tag: String?
    ) :
        ViewCommand<DocsRecentView>("onDialogProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogProgress(title, isHideButtons, tag)
        }
    }

    /**
     * The second overload needs its own class, OnDialogProgress1Command, yet both commands pass
     * the same name string, onDialogProgress, to ViewCommand.
     */
    override fun onDialogProgress(total: Int, progress: Int) {
        val command = OnDialogProgress1Command(total, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDialogProgress(total, progress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Two updates while detached, with total 10 and progress 3 then 7, queue two commands; replay
     * delivers 3 and then 7, so the view ends at 7 of 10.
     */
    inner class OnDialogProgress1Command(
        val total: Int,
        val progress: Int
    ) :
        ViewCommand<DocsRecentView>("onDialogProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onDialogProgress(total, progress)
        }
    }

    override fun onSnackBar(message: String) {
        val command = OnSnackBarCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSnackBar(message)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSnackBarCommand(
        val message: String
    ) :
        ViewCommand<DocsRecentView>("onSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onSnackBar(message)
        }
    }

    /**
     * The command keeps the click listener, and everything that listener references, alive for as
     * long as the command stays queued; a null action is forwarded as null.
     */
    override fun onSnackBarWithAction(message: String, button: String, action: View.OnClickListener?) {
        val command = OnSnackBarWithActionCommand(message, button, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSnackBarWithAction(message, button, action)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSnackBarWithActionCommand(
        val message: String,
        val button: String,
        val action: View.OnClickListener?
    ) :
        ViewCommand<DocsRecentView>("onSnackBarWithAction", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onSnackBarWithAction(message, button, action)
        }
    }

    override fun onOpenDocumentServer(file: CloudFile, info: String?, type: EditType) {
        val command = OnOpenDocumentServerCommand(file, info, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onOpenDocumentServer(file, info, type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The constructor parameters become read-only properties, so the queued command exposes file,
     * info and type, but none can be reassigned before replay.
     */
    inner class OnOpenDocumentServerCommand(
        val file: CloudFile,
        val info: String?,
        val type: EditType
    ) :
        ViewCommand<DocsRecentView>(
            "onOpenDocumentServer",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onOpenDocumentServer(file, info, type)
        }
    }

    /**
     * This is the CloudFile overload; the Uri overload below builds OnOpenLocalFile1Command, and
     * both pass the name onOpenLocalFile.
     */
    override fun onOpenLocalFile(file: CloudFile, editType: EditType, access: Access?) {
        val command = OnOpenLocalFileCommand(file, editType, access)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onOpenLocalFile(file, editType, access)
        }
        viewCommands.afterApply(command)
    }

    inner class OnOpenLocalFileCommand(
        val file: CloudFile,
        val editType: EditType,
        val access: Access?
    ) :
        ViewCommand<DocsRecentView>("onOpenLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onOpenLocalFile(file, editType, access)
        }
    }

    /**
     * In the Uri-based overload, extension and access may be null and are replayed as null.
     */
    override fun onOpenLocalFile(
        uri: Uri,
        extension: String?,
        editType: EditType,
        access: Access?
    ) {
        val command = OnOpenLocalFile1Command(uri, extension, editType, access)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onOpenLocalFile(uri, extension, editType, access)
        }
        viewCommands.afterApply(command)
    }

    inner class OnOpenLocalFile1Command(
        val uri: Uri,
        val extension: String?,
        val editType: EditType,
        val access: Access?
    ) :
        ViewCommand<DocsRecentView>("onOpenLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onOpenLocalFile(uri, extension, editType, access)
        }
    }

    override fun onNoProvider() {
        val command = OnNoProviderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onNoProvider()
        }
        viewCommands.afterApply(command)
    }

    inner class OnNoProviderCommand() :
        ViewCommand<DocsRecentView>("onNoProvider", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onNoProvider()
        }
    }

    /**
     * name is stored without checks; if several downloads are started while detached, each name is
     * replayed in the order it was given.
     */
    override fun onCreateDownloadFile(name: String) {
        val command = OnCreateDownloadFileCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onCreateDownloadFile(name)
        }
        viewCommands.afterApply(command)
    }

    inner class OnCreateDownloadFileCommand(
        val name: String
    ) :
        ViewCommand<DocsRecentView>("onCreateDownloadFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onCreateDownloadFile(name)
        }
    }

    override fun onUpdateItemState() {
        val command = OnUpdateItemStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onUpdateItemState()
        }
        viewCommands.afterApply(command)
    }

    inner class OnUpdateItemStateCommand() :
        ViewCommand<DocsRecentView>("onUpdateItemState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onUpdateItemState()
        }
    }

    override fun onFinishDownload(uri: Uri) {
        val command = OnFinishDownloadCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFinishDownload(uri)
        }
        viewCommands.afterApply(command)
    }

    inner class OnFinishDownloadCommand(
        val uri: Uri
    ) :
        ViewCommand<DocsRecentView>("onFinishDownload", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onFinishDownload(uri)
        }
    }

    override fun onShowCamera(photoUri: Uri, isOCR: Boolean) {
        val command = OnShowCameraCommand(photoUri, isOCR)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onShowCamera(photoUri, isOCR)
        }
        viewCommands.afterApply(command)
    }

    inner class OnShowCameraCommand(
        val photoUri: Uri,
        val isOCR: Boolean
    ) :
        ViewCommand<DocsRecentView>("onShowCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onShowCamera(photoUri, isOCR)
        }
    }

    /**
     * The java.io.File is only held and passed on; this class never opens or reads it.
     */
    override fun onSendCopy(file: File) {
        val command = OnSendCopyCommand(file)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSendCopy(file)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSendCopyCommand(
        val file: File
    ) :
        ViewCommand<DocsRecentView>("onSendCopy", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onSendCopy(file)
        }
    }

    /**
     * Grid toggles made while detached all replay in order, so the view receives the last value
     * last.
     */
    override fun onSetGridView(isGrid: Boolean) {
        val command = OnSetGridViewCommand(isGrid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSetGridView(isGrid)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSetGridViewCommand(
        val isGrid: Boolean
    ) :
        ViewCommand<DocsRecentView>("onSetGridView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onSetGridView(isGrid)
        }
    }

    /**
     * onUnauthorized is queued like every other call here, so a message raised while detached is
     * still delivered once a view attaches.
     */
    override fun onUnauthorized(message: String) {
        val command = OnUnauthorizedCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onUnauthorized(message)
        }
        viewCommands.afterApply(command)
    }

    inner class OnUnauthorizedCommand(
        val message: String
    ) :
        ViewCommand<DocsRecentView>("onUnauthorized", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onUnauthorized(message)
        }
    }

    /**
     * message is nullable here, unlike in onUnauthorized, and a null message reaches the view
     * unchanged.
     */
    override fun onError(message: String?) {
        val command = OnErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class OnErrorCommand(
        val message: String?
    ) :
        ViewCommand<DocsRecentView>("onError", OneExecutionStateStrategy::class.java) {
        /**
         * When a view attaches, this runs for each queued onError, and the strategy then drops the
         * command so it is not delivered a second time.
         */
        override fun apply(mvpView: DocsRecentView) {
            mvpView.onError(message)
        }
    }
}
