/*
 * Relays each call on DocsGoogleDriveView to the attached views through Moxy's command queue. Each
 * override wraps its arguments in a matching inner ViewCommand and passes it to
 * viewCommands.beforeApply. It then returns early if no view is attached; otherwise it calls the
 * same method on every view and finishes with afterApply. Every command uses
 * OneExecutionStateStrategy, which adds the command to the queue in beforeApply and removes it in
 * afterApply. So a call made with no view attached waits and is replayed once when a view
 * attaches, while a delivered call is not replayed. The command objects keep the argument values,
 * so a replay uses exactly what was passed.
 */
package app.editors.manager.mvp.views.base

import android.net.Uri
import android.view.View
import app.documents.core.model.cloud.Access
import app.documents.core.network.manager.models.base.Entity
import app.documents.core.network.manager.models.explorer.CloudFile
import app.documents.core.network.manager.models.explorer.Explorer
import app.documents.core.network.manager.models.explorer.Item
import app.editors.manager.mvp.models.states.OperationsState
import app.editors.manager.ui.views.custom.PlaceholderViews
import lib.toolkit.base.managers.utils.EditType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import java.io.File

/**
 * The views set and the viewCommands queue come from MvpViewState, and every override below shares
 * that one queue. Commands from different methods therefore sit in the queue in the order the
 * methods were called, and a view that attaches replays them in that same order.
 */
class `DocsGoogleDriveView$$State` : MvpViewState<DocsGoogleDriveView>(), DocsGoogleDriveView {

    /**
     * Keeps the four upload arguments for later delivery. The list is held as given, so null Uri
     * entries and an empty list reach the view unchanged, and nothing here validates folderId or
     * fileId.
     */
    inner class OnUploadCommand(
        val uploadUris: List<Uri?>,
        val folderId: String,
        val fileId: String,
        val tag: String
    ) : ViewCommand<DocsGoogleDriveView>("onUpload", OneExecutionStateStrategy::class.java) {
        /**
         * Used when the queue replays this command to a newly attached view. It passes only the
         * stored values to that single view, unlike the live path in onUpload, which loops over
         * every attached view.
         */
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onUpload(uploadUris, folderId, fileId, tag)
        }
    }

    /**
     * onUpload is declared directly on DocsGoogleDriveView with an empty default body, so for a
     * view that does not override it, both the live call and the replayed call do nothing.
     */
    override fun onUpload(uploadUris: List<Uri?>, folderId: String, fileId: String, tag: String) {
        val command = OnUploadCommand(uploadUris, folderId, fileId, tag)
        // Queueing must come before the view check. Otherwise a call made while no view is
        // attached would be dropped instead of replayed on attach.
        viewCommands.beforeApply(command)
        // hasNotView is true when the views set is empty. Returning here leaves the command
        // queued, so an upload of two Uris issued before any view attaches still reaches the first
        // view that does.
        if (hasNotView()) return
        // With two views attached, each receives the call once with the same argument objects, in
        // the iteration order of views.
        for (view in views) view.onUpload(uploadUris, folderId, fileId, tag)
        // Under the one-execution strategy this removes the command, so a view attaching later
        // will not see this upload. This line is reached only if no view threw, so an exception
        // leaves the command queued for the next attach.
        viewCommands.afterApply(command)
    }


    /**
     * Has no fields, but each onSignIn call creates its own instance. Three calls made before any
     * view attaches are queued as three entries and replayed as three calls.
     */
    inner class OnSignInCommand : ViewCommand<DocsGoogleDriveView>("onSignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onSignIn()
        }
    }

    /**
     * The view's onSignIn also has an empty default, so delivery has no visible effect unless the
     * view overrides it.
     */
    override fun onSignIn() {
        val command = OnSignInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSignIn()
        viewCommands.afterApply(command)
    }


    /**
     * Holds the CloudFile passed to onFileWebView until the command is applied to a view, either
     * right away or on the next attach.
     */
    inner class OnFileWebViewCommand(
        val file: CloudFile
    ) : ViewCommand<DocsGoogleDriveView>("onFileWebView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onFileWebView(file)
        }
    }

    /**
     * onFileWebView and every override after it reach DocsGoogleDriveView through
     * BaseStorageDocsView. Each follows the same queue-then-deliver order as onUpload, so the
     * rules noted there hold for them too.
     */
    override fun onFileWebView(file: CloudFile) {
        val command = OnFileWebViewCommand(file)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFileWebView(file)
        viewCommands.afterApply(command)
    }


    /**
     * No arguments; the command only records that onChooseDownloadFolder was called. A call made
     * while detached runs once on the next attach and is then removed.
     */
    inner class OnChooseDownloadFolderCommand :
        ViewCommand<DocsGoogleDriveView>("onChooseDownloadFolder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onChooseDownloadFolder()
        }
    }

    override fun onChooseDownloadFolder() {
        val command = OnChooseDownloadFolderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onChooseDownloadFolder()
        viewCommands.afterApply(command)
    }


    /**
     * Like the other argument-free commands, the instance carries nothing but its tag string,
     * onAuthorization, which is also the method it invokes in apply.
     */
    inner class OnAuthorizationCommand :
        ViewCommand<DocsGoogleDriveView>("onAuthorization", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onAuthorization()
        }
    }

    override fun onAuthorization() {
        val command = OnAuthorizationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onAuthorization()
        viewCommands.afterApply(command)
    }


    /**
     * Each list command keeps its own List<Entity>. The one-execution strategy does not replace an
     * earlier queued onDocsGet with a later one, so two calls made while detached replay both
     * lists, oldest first.
     */
    inner class OnDocsGetCommand(
        val list: List<Entity>
    ) : ViewCommand<DocsGoogleDriveView>("onDocsGet", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDocsGet(list)
        }
    }

    override fun onDocsGet(list: List<Entity>) {
        val command = OnDocsGetCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDocsGet(list)
        viewCommands.afterApply(command)
    }


    /**
     * Kept apart from onDocsGet in the queue. A detached sequence of onDocsGet, onDocsRefresh and
     * onDocsNext replays as three calls in that order rather than collapsing into the last.
     */
    inner class OnDocsRefreshCommand(
        val list: List<Entity>
    ) : ViewCommand<DocsGoogleDriveView>("onDocsRefresh", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDocsRefresh(list)
        }
    }

    override fun onDocsRefresh(list: List<Entity>) {
        val command = OnDocsRefreshCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDocsRefresh(list)
        viewCommands.afterApply(command)
    }


    /**
     * Carries the list given to onDocsFilter. An empty list is stored and delivered as is, since
     * nothing in this class inspects list size or contents.
     */
    inner class OnDocsFilterCommand(
        val list: List<Entity>
    ) : ViewCommand<DocsGoogleDriveView>("onDocsFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDocsFilter(list)
        }
    }

    override fun onDocsFilter(list: List<Entity>) {
        val command = OnDocsFilterCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDocsFilter(list)
        viewCommands.afterApply(command)
    }


    /**
     * onDocsNext follows the same ordering rule: a page queued before an onDocsGet stays ahead of
     * it on replay.
     */
    inner class OnDocsNextCommand(
        val list: List<Entity>
    ) : ViewCommand<DocsGoogleDriveView>("onDocsNext", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDocsNext(list)
        }
    }

    override fun onDocsNext(list: List<Entity>) {
        val command = OnDocsNextCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDocsNext(list)
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free. Calling onDocsBatchOperation twice while detached yields two replays, because
     * each call adds its own instance.
     */
    inner class OnDocsBatchOperationCommand :
        ViewCommand<DocsGoogleDriveView>("onDocsBatchOperation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDocsBatchOperation()
        }
    }

    override fun onDocsBatchOperation() {
        val command = OnDocsBatchOperationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDocsBatchOperation()
        viewCommands.afterApply(command)
    }


    /**
     * isRoot is a primitive Boolean captured at call time. Calls with true and then false made
     * while detached replay true first and false second.
     */
    inner class OnStateUpdateRootCommand(
        val isRoot: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onStateUpdateRoot", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateUpdateRoot(isRoot)
        }
    }

    override fun onStateUpdateRoot(isRoot: Boolean) {
        val command = OnStateUpdateRootCommand(isRoot)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateUpdateRoot(isRoot)
        viewCommands.afterApply(command)
    }


    /**
     * Stores the flag together with the filter text, so a replay always pairs them as they were
     * passed. An empty value string goes through unchanged.
     */
    inner class OnStateUpdateFilterCommand(
        val isFilter: Boolean,
        val value: String
    ) : ViewCommand<DocsGoogleDriveView>("onStateUpdateFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateUpdateFilter(isFilter, value)
        }
    }

    override fun onStateUpdateFilter(isFilter: Boolean, value: String) {
        val command = OnStateUpdateFilterCommand(isFilter, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateUpdateFilter(isFilter, value)
        viewCommands.afterApply(command)
    }


    /**
     * Holds the isSelection flag from onStateUpdateSelection for delivery to each attached view,
     * or to the next one that attaches.
     */
    inner class OnStateUpdateSelectionCommand(
        val isSelection: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onStateUpdateSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateUpdateSelection(isSelection)
        }
    }

    override fun onStateUpdateSelection(isSelection: Boolean) {
        val command = OnStateUpdateSelectionCommand(isSelection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateUpdateSelection(isSelection)
        viewCommands.afterApply(command)
    }


    /**
     * Separate from OnStateUpdateRootCommand even though both carry an isRoot flag. Each calls a
     * different view method, and both may sit in the queue at once.
     */
    inner class OnStateAdapterRootCommand(
        val isRoot: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onStateAdapterRoot", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateAdapterRoot(isRoot)
        }
    }

    override fun onStateAdapterRoot(isRoot: Boolean) {
        val command = OnStateAdapterRootCommand(isRoot)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateAdapterRoot(isRoot)
        viewCommands.afterApply(command)
    }


    /**
     * sortBy and isAsc are kept in one command, so a replay can never combine a sort key from one
     * call with the direction from another.
     */
    inner class OnStateMenuDefaultCommand(
        val sortBy: String,
        val isAsc: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onStateMenuDefault", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateMenuDefault(sortBy, isAsc)
        }
    }

    override fun onStateMenuDefault(sortBy: String, isAsc: Boolean) {
        val command = OnStateMenuDefaultCommand(sortBy, isAsc)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateMenuDefault(sortBy, isAsc)
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free command for onStateMenuSelection. It is delivered once to each attached view
     * and then removed from the queue.
     */
    inner class OnStateMenuSelectionCommand :
        ViewCommand<DocsGoogleDriveView>("onStateMenuSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateMenuSelection()
        }
    }

    override fun onStateMenuSelection() {
        val command = OnStateMenuSelectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateMenuSelection()
        viewCommands.afterApply(command)
    }


    /**
     * Stores isEnabled. Enabling and then disabling while detached replays both calls in order, so
     * the false call is applied last.
     */
    inner class OnStateMenuEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onStateMenuEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateMenuEnabled(isEnabled)
        }
    }

    override fun onStateMenuEnabled(isEnabled: Boolean) {
        val command = OnStateMenuEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateMenuEnabled(isEnabled)
        viewCommands.afterApply(command)
    }


    /**
     * Carries the isVisible flag from onStateActionButton. The value is not compared with any
     * earlier call, so repeated identical calls are all delivered.
     */
    inner class OnStateActionButtonCommand(
        val isVisible: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onStateActionButton", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateActionButton(isVisible)
        }
    }

    override fun onStateActionButton(isVisible: Boolean) {
        val command = OnStateActionButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateActionButton(isVisible)
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free; records onStateEmptyBackStack so a view attaching after the call still
     * receives it once.
     */
    inner class OnStateEmptyBackStackCommand :
        ViewCommand<DocsGoogleDriveView>("onStateEmptyBackStack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onStateEmptyBackStack()
        }
    }

    override fun onStateEmptyBackStack() {
        val command = OnStateEmptyBackStackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onStateEmptyBackStack()
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free. Each onClearMenu call is queued and delivered on its own, independent of any
     * menu state commands queued before or after it.
     */
    inner class OnClearMenuCommand :
        ViewCommand<DocsGoogleDriveView>("onClearMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onClearMenu()
        }
    }

    override fun onClearMenu() {
        val command = OnClearMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onClearMenu()
        viewCommands.afterApply(command)
    }


    /**
     * Keeps the CloudFile from onCreateFile. The queue holds it while no view is attached and
     * releases it after delivery.
     */
    inner class OnCreateFileCommand(
        val file: CloudFile
    ) : ViewCommand<DocsGoogleDriveView>("onCreateFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onCreateFile(file)
        }
    }

    override fun onCreateFile(file: CloudFile) {
        val command = OnCreateFileCommand(file)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCreateFile(file)
        viewCommands.afterApply(command)
    }


    /**
     * The list passed to onDeleteBatch is stored and delivered without filtering, so the view
     * receives exactly the entities given, in their original order.
     */
    inner class OnDeleteBatchCommand(
        val list: List<Entity>
    ) : ViewCommand<DocsGoogleDriveView>("onDeleteBatch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDeleteBatch(list)
        }
    }

    override fun onDeleteBatch(list: List<Entity>) {
        val command = OnDeleteBatchCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDeleteBatch(list)
        viewCommands.afterApply(command)
    }


    /**
     * count is forwarded unchanged: a call with 3 delivers 3, and this class does not filter out
     * zero or negative values.
     */
    inner class OnDeleteMessageCommand(
        val count: Int
    ) : ViewCommand<DocsGoogleDriveView>("onDeleteMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDeleteMessage(count)
        }
    }

    override fun onDeleteMessage(count: Int) {
        val command = OnDeleteMessageCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDeleteMessage(count)
        viewCommands.afterApply(command)
    }


    /**
     * item and position are captured together at call time. If the view's data changes before a
     * queued rename is replayed, the stored position is still delivered as it was.
     */
    inner class OnRenameCommand(
        val item: Item,
        val position: Int
    ) : ViewCommand<DocsGoogleDriveView>("onRename", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onRename(item, position)
        }
    }

    override fun onRename(item: Item, position: Int) {
        val command = OnRenameCommand(item, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onRename(item, position)
        viewCommands.afterApply(command)
    }


    /**
     * Pairs the OperationsState operation type with the Explorer from the same call, so both reach
     * the view's onBatchMoveCopy together.
     */
    inner class OnBatchMoveCopyCommand(
        val operation: OperationsState.OperationType,
        val explorer: Explorer
    ) : ViewCommand<DocsGoogleDriveView>("onBatchMoveCopy", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onBatchMoveCopy(operation, explorer)
        }
    }

    override fun onBatchMoveCopy(operation: OperationsState.OperationType, explorer: Explorer) {
        val command = OnBatchMoveCopyCommand(operation, explorer)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onBatchMoveCopy(operation, explorer)
        viewCommands.afterApply(command)
    }


    /**
     * destFolderId is forwarded as given; no check for an empty id is made here.
     */
    inner class OnPickCloudFileCommand(
        val destFolderId: String
    ) : ViewCommand<DocsGoogleDriveView>("onPickCloudFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onPickCloudFile(destFolderId)
        }
    }

    override fun onPickCloudFile(destFolderId: String) {
        val command = OnPickCloudFileCommand(destFolderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onPickCloudFile(destFolderId)
        viewCommands.afterApply(command)
    }


    /**
     * Titles are not merged: two onActionBarTitle calls made while detached are both replayed, the
     * second after the first.
     */
    inner class OnActionBarTitleCommand(
        val title: String
    ) : ViewCommand<DocsGoogleDriveView>("onActionBarTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onActionBarTitle(title)
        }
    }

    override fun onActionBarTitle(title: String) {
        val command = OnActionBarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onActionBarTitle(title)
        viewCommands.afterApply(command)
    }


    /**
     * countSelected is a String and is forwarded without parsing or formatting.
     */
    inner class OnItemsSelectionCommand(
        val countSelected: String
    ) : ViewCommand<DocsGoogleDriveView>("onItemsSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onItemsSelection(countSelected)
        }
    }

    override fun onItemsSelection(countSelected: String) {
        val command = OnItemsSelectionCommand(countSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onItemsSelection(countSelected)
        viewCommands.afterApply(command)
    }


    /**
     * Holds the position together with the selection count text from the same onItemSelected call.
     */
    inner class OnItemSelectedCommand(
        val position: Int,
        val countSelected: String
    ) : ViewCommand<DocsGoogleDriveView>("onItemSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onItemSelected(position, countSelected)
        }
    }

    override fun onItemSelected(position: Int, countSelected: String) {
        val command = OnItemSelectedCommand(position, countSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onItemSelected(position, countSelected)
        viewCommands.afterApply(command)
    }


    /**
     * roomType is a nullable Int. A null is stored and delivered to onActionDialog unchanged,
     * alongside the two Boolean flags.
     */
    inner class OnActionDialogCommand(
        val isThirdParty: Boolean,
        val isDocs: Boolean,
        val roomType: Int?
    ) : ViewCommand<DocsGoogleDriveView>("onActionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onActionDialog(isThirdParty, isDocs, roomType)
        }
    }

    override fun onActionDialog(isThirdParty: Boolean, isDocs: Boolean, roomType: Int?) {
        val command = OnActionDialogCommand(isThirdParty, isDocs, roomType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onActionDialog(isThirdParty, isDocs, roomType)
        viewCommands.afterApply(command)
    }


    /**
     * Holds the Uri passed to onDownloadActivity until a view receives it.
     */
    inner class OnDownloadActivityCommand(
        val uri: Uri
    ) : ViewCommand<DocsGoogleDriveView>("onDownloadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDownloadActivity(uri)
        }
    }

    override fun onDownloadActivity(uri: Uri) {
        val command = OnDownloadActivityCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDownloadActivity(uri)
        viewCommands.afterApply(command)
    }


    /**
     * Stores the Explorer with the isWebDav flag, so onFileMedia on the view receives both from
     * one call.
     */
    inner class OnFileMediaCommand(
        val explorer: Explorer,
        val isWebDav: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onFileMedia", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onFileMedia(explorer, isWebDav)
        }
    }

    override fun onFileMedia(explorer: Explorer, isWebDav: Boolean) {
        val command = OnFileMediaCommand(explorer, isWebDav)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFileMedia(explorer, isWebDav)
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free command for onFileDownloadPermission. Like the others, a call made while
     * detached is delivered once on attach.
     */
    inner class OnFileDownloadPermissionCommand :
        ViewCommand<DocsGoogleDriveView>("onFileDownloadPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onFileDownloadPermission()
        }
    }

    override fun onFileDownloadPermission() {
        val command = OnFileDownloadPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFileDownloadPermission()
        viewCommands.afterApply(command)
    }


    /**
     * extension is passed through as given, with no normalisation of case or of a leading dot.
     */
    inner class OnFileUploadPermissionCommand(
        val extension: String
    ) : ViewCommand<DocsGoogleDriveView>("onFileUploadPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onFileUploadPermission(extension)
        }
    }

    override fun onFileUploadPermission(extension: String) {
        val command = OnFileUploadPermissionCommand(extension)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFileUploadPermission(extension)
        viewCommands.afterApply(command)
    }


    /**
     * position is not checked against any list size here, so a value past the end reaches the view
     * unchanged.
     */
    inner class OnScrollToPositionCommand(
        val position: Int
    ) : ViewCommand<DocsGoogleDriveView>("onScrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onScrollToPosition(position)
        }
    }

    override fun onScrollToPosition(position: Int) {
        val command = OnScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onScrollToPosition(position)
        viewCommands.afterApply(command)
    }


    /**
     * Stores isSwipeEnable. As with the other Boolean commands, repeated identical values are all
     * delivered, because nothing compares them with the previous call.
     */
    inner class OnSwipeEnableCommand(
        val isSwipeEnable: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onSwipeEnable", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onSwipeEnable(isSwipeEnable)
        }
    }

    override fun onSwipeEnable(isSwipeEnable: Boolean) {
        val command = OnSwipeEnableCommand(isSwipeEnable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSwipeEnable(isSwipeEnable)
        viewCommands.afterApply(command)
    }


    /**
     * Holds the PlaceholderViews.Type value chosen by the caller for delivery to onPlaceholder.
     */
    inner class OnPlaceholderCommand(
        val type: PlaceholderViews.Type

    ) : ViewCommand<DocsGoogleDriveView>("onPlaceholder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onPlaceholder(type)
        }
    }

    override fun onPlaceholder(type: PlaceholderViews.Type) {
        val command = OnPlaceholderCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onPlaceholder(type)
        viewCommands.afterApply(command)
    }


    /**
     * Carries the force flag. A close queued while detached is replayed after any dialog commands
     * queued before it, since the queue keeps call order.
     */
    inner class OnDialogCloseCommand(val force: Boolean) :
        ViewCommand<DocsGoogleDriveView>("onDialogClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogClose(force)
        }
    }

    override fun onDialogClose(force: Boolean) {
        val command = OnDialogCloseCommand(force)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogClose(force)
        viewCommands.afterApply(command)
    }


    /**
     * title, tag and force are stored together, so the waiting dialog call is replayed with the
     * exact triple passed.
     */
    inner class OnDialogWaitingCommand(
        val title: String, val tag: String, val force: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onDialogWaiting", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogWaiting(title, tag, force)
        }
    }

    override fun onDialogWaiting(title: String, tag: String, force: Boolean) {
        val command = OnDialogWaitingCommand(title, tag, force)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogWaiting(title, tag, force)
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free; a download-waiting call queued while detached is replayed once on attach.
     */
    inner class OnDialogDownloadWaitingCommand :
        ViewCommand<DocsGoogleDriveView>("onDialogDownloadWaiting", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogDownloadWaiting()
        }
    }

    override fun onDialogDownloadWaiting() {
        val command = OnDialogDownloadWaitingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogDownloadWaiting()
        viewCommands.afterApply(command)
    }


    /**
     * Stores the three Strings of onDialogQuestion. Because all three share one type, apply must
     * pass them in the order title, question, tag, which it does.
     */
    inner class OnDialogQuestionCommand(
        val title: String, val question: String, val tag: String
    ) : ViewCommand<DocsGoogleDriveView>("onDialogQuestion", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogQuestion(title, question, tag)
        }
    }

    override fun onDialogQuestion(title: String, question: String, tag: String) {
        val command = OnDialogQuestionCommand(title, question, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogQuestion(title, question, tag)
        viewCommands.afterApply(command)
    }


    /**
     * Same layout as the question command: the three Strings go to onDialogWarning as title,
     * message, tag.
     */
    inner class OnDialogWarningCommand(
        val title: String, val message: String, val tag: String
    ) : ViewCommand<DocsGoogleDriveView>("onDialogWarning", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogWarning(title, message, tag)
        }
    }

    override fun onDialogWarning(title: String, message: String, tag: String) {
        val command = OnDialogWarningCommand(title, message, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogWarning(title, message, tag)
        viewCommands.afterApply(command)
    }


    /**
     * For example, onDialogDelete(2, true, tag) is stored as count 2 and toTrash true, and
     * delivered with the same values, live or on replay.
     */
    inner class OnDialogDeleteCommand(
        val count: Int, val toTrash: Boolean, val tag: String
    ) : ViewCommand<DocsGoogleDriveView>("onDialogDelete", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogDelete(count, toTrash, tag)
        }
    }

    override fun onDialogDelete(count: Int, toTrash: Boolean, tag: String) {
        val command = OnDialogDeleteCommand(count, toTrash, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogDelete(count, toTrash, tag)
        viewCommands.afterApply(command)
    }


    /**
     * Serves the three-argument onDialogProgress overload with title, isHideButtons and tag.
     */
    inner class OnDialogProgressCommand(
        val title: String, val isHideButtons: Boolean, val tag: String
    ) : ViewCommand<DocsGoogleDriveView>("onDialogProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogProgress(title, isHideButtons, tag)
        }
    }

    override fun onDialogProgress(title: String, isHideButtons: Boolean, tag: String) {
        val command = OnDialogProgressCommand(title, isHideButtons, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogProgress(title, isHideButtons, tag)
        viewCommands.afterApply(command)
    }


    /**
     * Serves the two-Int overload of onDialogProgress. It uses the same onDialogProgress tag
     * string as the three-argument command but is a separate class, and its apply calls the total
     * and progress overload.
     */
    inner class OnDialogProgress1Command(
        val total: Int, val progress: Int
    ) : ViewCommand<DocsGoogleDriveView>("onDialogProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onDialogProgress(total, progress)
        }
    }

    /**
     * Every progress update is queued on its own. Updates 1 of 10 through 5 of 10 made while
     * detached are all replayed, in order, on attach.
     */
    override fun onDialogProgress(total: Int, progress: Int) {
        val command = OnDialogProgress1Command(total, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDialogProgress(total, progress)
        viewCommands.afterApply(command)
    }


    /**
     * Holds the message for onSnackBar. Each call is its own command, so two messages sent while
     * detached are both delivered, in order.
     */
    inner class OnSnackBarCommand(
        val message: String
    ) : ViewCommand<DocsGoogleDriveView>("onSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onSnackBar(message)
        }
    }

    override fun onSnackBar(message: String) {
        val command = OnSnackBarCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSnackBar(message)
        viewCommands.afterApply(command)
    }


    /**
     * The queued command holds the click listener, so whatever the listener captures stays
     * reachable until the command is delivered and removed.
     */
    inner class OnSnackBarWithActionCommand(
        val message: String,
        val button: String,
        val action: View.OnClickListener
    ) : ViewCommand<DocsGoogleDriveView>("onSnackBarWithAction", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onSnackBarWithAction(message, button, action)
        }
    }

    override fun onSnackBarWithAction(message: String, button: String, action: View.OnClickListener) {
        val command = OnSnackBarWithActionCommand(message, button, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSnackBarWithAction(message, button, action)
        viewCommands.afterApply(command)
    }


    /**
     * Stores the file, the info string and the EditType from one onOpenDocumentServer call, so
     * they are delivered together.
     */
    inner class OnOpenDocumentServerCommand(
        val file: CloudFile,
        val info: String,
        val type: EditType
    ) : ViewCommand<DocsGoogleDriveView>("onOpenDocumentServer", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onOpenDocumentServer(file, info, type)
        }
    }

    override fun onOpenDocumentServer(file: CloudFile, info: String, type: EditType) {
        val command = OnOpenDocumentServerCommand(file, info, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onOpenDocumentServer(file, info, type)
        viewCommands.afterApply(command)
    }


    /**
     * CloudFile-based onOpenLocalFile overload. Both open-local-file commands use the tag
     * onOpenLocalFile, and each apply picks its overload by the argument types stored.
     */
    inner class OnOpenLocalFileCommand(
        val file: CloudFile,
        val editType: EditType,
        val access: Access
    ) : ViewCommand<DocsGoogleDriveView>("onOpenLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onOpenLocalFile(file, editType, access)
        }
    }

    override fun onOpenLocalFile(file: CloudFile, editType: EditType, access: Access) {
        val command = OnOpenLocalFileCommand(file, editType, access)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onOpenLocalFile(file, editType, access)
        viewCommands.afterApply(command)
    }


    /**
     * Uri-based overload of onOpenLocalFile, storing the Uri, extension, EditType and Access from
     * the call.
     */
    inner class OnOpenLocalFile1Command(
        val uri: Uri,
        val extension: String,
        val editType: EditType,
        val access: Access
    ) : ViewCommand<DocsGoogleDriveView>("onOpenLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onOpenLocalFile(uri, extension, editType, access)
        }
    }

    override fun onOpenLocalFile(uri: Uri, extension: String, editType: EditType, access: Access) {
        val command = OnOpenLocalFile1Command(uri, extension, editType, access)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onOpenLocalFile(uri, extension, editType, access)
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free; an onNoProvider call made while detached still reaches the next view to
     * attach, once.
     */
    inner class OnNoProviderCommand : ViewCommand<DocsGoogleDriveView>(
        "onNoProvider",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onNoProvider()
        }
    }

    override fun onNoProvider() {
        val command = OnNoProviderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onNoProvider()
        viewCommands.afterApply(command)
    }


    /**
     * name is forwarded to onCreateDownloadFile without any check for an empty or duplicate name.
     */
    inner class OnCreateDownloadFileCommand(
        val name: String
    ) : ViewCommand<DocsGoogleDriveView>(
        "onCreateDownloadFile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onCreateDownloadFile(name)
        }
    }

    override fun onCreateDownloadFile(name: String) {
        val command = OnCreateDownloadFileCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCreateDownloadFile(name)
        viewCommands.afterApply(command)
    }


    /**
     * Argument-free; each onUpdateItemState call is delivered once per attached view.
     */
    inner class OnUpdateItemStateCommand :
        ViewCommand<DocsGoogleDriveView>("onUpdateItemState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onUpdateItemState()
        }
    }

    override fun onUpdateItemState() {
        val command = OnUpdateItemStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateItemState()
        viewCommands.afterApply(command)
    }


    /**
     * Holds the Uri given to onFinishDownload. A finish reported while detached is replayed after
     * any queued dialog or progress commands issued earlier.
     */
    inner class OnFinishDownloadCommand(
        val uri: Uri
    ) : ViewCommand<DocsGoogleDriveView>("onFinishDownload", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onFinishDownload(uri)
        }
    }

    override fun onFinishDownload(uri: Uri) {
        val command = OnFinishDownloadCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFinishDownload(uri)
        viewCommands.afterApply(command)
    }


    /**
     * photoUri and isOCR are kept in one command, so the camera call reaches the view with both
     * values from the same call.
     */
    inner class OnShowCameraCommand(val photoUri: Uri, val isOCR: Boolean) :
        ViewCommand<DocsGoogleDriveView>("onShowCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onShowCamera(photoUri, isOCR)
        }
    }

    override fun onShowCamera(photoUri: Uri, isOCR: Boolean) {
        val command = OnShowCameraCommand(photoUri, isOCR)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowCamera(photoUri, isOCR)
        viewCommands.afterApply(command)
    }


    /**
     * Holds a java.io.File reference; nothing in this class checks that the file exists before it
     * is delivered.
     */
    inner class OnSendCopyCommand(
        val file: File
    ) : ViewCommand<DocsGoogleDriveView>("onSendCopy", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onSendCopy(file)
        }
    }

    override fun onSendCopy(file: File) {
        val command = OnSendCopyCommand(file)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSendCopy(file)
        viewCommands.afterApply(command)
    }


    /**
     * isGrid is captured at call time; switching layouts twice while detached replays both calls
     * in order.
     */
    inner class OnSetGridViewCommand(
        val isGrid: Boolean
    ) : ViewCommand<DocsGoogleDriveView>("onSetGridView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onSetGridView(isGrid)
        }
    }

    override fun onSetGridView(isGrid: Boolean) {
        val command = OnSetGridViewCommand(isGrid)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSetGridView(isGrid)
        viewCommands.afterApply(command)
    }


    /**
     * Carries the message for onUnauthorized. This command is queued like any other and gets no
     * priority over earlier ones.
     */
    inner class OnUnauthorizedCommand(
        val message: String
    ) : ViewCommand<DocsGoogleDriveView>("onUnauthorized", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onUnauthorized(message)
        }
    }

    override fun onUnauthorized(message: String) {
        val command = OnUnauthorizedCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUnauthorized(message)
        viewCommands.afterApply(command)
    }


    inner class OnErrorCommand(
        val message: String
    ) : ViewCommand<DocsGoogleDriveView>("onError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsGoogleDriveView) {
            mvpView.onError(message)
        }
    }

    /**
     * An error raised while detached is queued and delivered once on the next attach. Repeating
     * the same message later queues a new command rather than reusing the old one.
     */
    override fun onError(message: String) {
        val command = OnErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onError(message)
        viewCommands.afterApply(command)
    }
}
