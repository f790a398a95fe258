/*
 * Relays each BaseStorageDocsView call from a presenter to the attached views through Moxy's
 * command queue. Each override wraps its arguments in a matching inner ViewCommand and passes it
 * to viewCommands.beforeApply. It then delivers the call directly to every view in views and
 * finishes with afterApply. Under OneExecutionStateStrategy, beforeApply appends the command and
 * afterApply removes it. A call made while no view is attached therefore stays queued, and the
 * command's apply replays it once a view attaches. The viewCommands queue and the views collection
 * come from MvpViewState and are shared by all methods here.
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
import java.io.File
import lib.toolkit.base.managers.utils.EditType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can treat it as its view. Each override
 * mirrors one interface method. The two overloaded pairs get separate command classes, so the
 * arguments of each overload stay apart in the queue.
 */
class `BaseStorageDocsView$$State` : MvpViewState<BaseStorageDocsView>(), BaseStorageDocsView {

    /**
     * Every override below follows this order: queue the command, return early if no view is
     * attached, otherwise deliver it and then remove it from the queue.
     */
    override fun onAuthorization() {
        // A new command is built for each call. The strategy stores each instance on its own, so
        // two quick calls leave two separate entries rather than one.
        val command = OnAuthorizationCommand()
        // This must run before the views check. It is what keeps the call in the queue when the
        // method returns early on the next line.
        viewCommands.beforeApply(command)
        // Returns true when no view is attached. Returning here skips afterApply, so the command
        // stays queued and is replayed through its apply on the next attach.
        if (hasNotView()) {
            return
        }
        // Delivers by calling the view method directly, not through command.apply. With two views
        // attached, each receives the call once.
        for (view in views) {
            view.onAuthorization()
        }
        // Removes this command from the queue, so a view that attaches later does not get the call
        // again. Without this step, every future attach would replay an already delivered call.
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the same list object the caller passed. A replay after detachment
     * therefore delivers that list as it stands at replay time, including any later changes made
     * to it.
     */
    override fun onDocsGet(list: MutableList<out Entity>) {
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

    /**
     * Uses the same flow as onDocsGet. If a get and then a refresh happen while no view is
     * attached, both commands stay queued and are replayed in that order.
     */
    override fun onDocsRefresh(list: MutableList<out Entity>) {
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

    /**
     * An empty list is forwarded as is. Nothing here checks its size, so the views must handle
     * zero results.
     */
    override fun onDocsFilter(list: MutableList<out Entity>) {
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

    /**
     * Each call queues its own OnDocsNextCommand. Three page loads made while detached replay as
     * three separate calls, not as one merged list.
     */
    override fun onDocsNext(list: MutableList<out Entity>) {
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

    /**
     * Takes no arguments. The command instance alone records that the call happened, and
     * afterApply removes that exact instance.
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

    /**
     * isRoot is captured at call time. For example, calling with true and then false while
     * detached replays true first and false last, so the views end on false.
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

    /**
     * value may be null and is forwarded unchanged alongside isFilter. Both are captured in one
     * command, so a replay never mixes arguments from different calls.
     */
    override fun onStateUpdateFilter(isFilter: Boolean, value: String?) {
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

    /**
     * Nothing here compares isSelection with the previous call. Repeated identical values are each
     * queued and delivered.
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

    /**
     * Has its own command class, separate from onStateUpdateRoot. afterApply removes the exact
     * instance it is given, so finishing one of these calls never drops a queued call of the
     * other.
     */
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

    /**
     * sortBy may be null. Both arguments travel in one OnStateMenuDefaultCommand and reach each
     * view in their original order.
     */
    override fun onStateMenuDefault(sortBy: String?, isAsc: Boolean) {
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

    /**
     * Takes no arguments. While detached, each call still adds its own entry, so n calls are
     * replayed n times.
     */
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

    /**
     * isEnabled is forwarded as given. When views are attached, it reaches each of them before
     * afterApply removes the command.
     */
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

    /**
     * isVisible is stored in the command, so a replay uses the value from the moment of the call,
     * not any later value.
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

    /**
     * Has no parameters. When no view is attached, the call waits in the queue like any other.
     */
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

    /**
     * Follows the same queue-deliver-remove order as every other override; it has no arguments to
     * capture.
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

    /**
     * file is nullable and passed through without a check, so views must accept null here.
     */
    override fun onCreateFile(file: CloudFile?) {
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

    /**
     * Holds the caller's list by reference, like the docs methods. Removing items from that list
     * before a replay changes what the view receives.
     */
    override fun onDeleteBatch(list: MutableList<out Entity>) {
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

    /**
     * count can be any Int, including zero or a negative number, and is forwarded without a range
     * check. For example, onDeleteMessage(0) still reaches every attached view.
     */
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

    /**
     * item may be null, while position is a plain Int. Both are delivered together, and position
     * is not checked against any list size here.
     */
    override fun onRename(item: Item?, position: Int) {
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

    /**
     * operation is non-null and explorer is nullable. Neither value changes the flow here; both
     * are simply stored and passed on.
     */
    override fun onBatchMoveCopy(operation: OperationsState.OperationType, explorer: Explorer?) {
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

    /**
     * destFolderId may be null and is forwarded unchanged.
     */
    override fun onPickCloudFile(destFolderId: String?) {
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

    /**
     * A null title is forwarded unchanged. Several titles set while detached replay in call order,
     * so the views receive the last one last.
     */
    override fun onActionBarTitle(title: String?) {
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

    /**
     * countSelected is a String, not a number. Any formatting it carries comes from the caller.
     */
    override fun onItemsSelection(countSelected: String?) {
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

    /**
     * position and countSelected are captured together in one command, so a replay pairs each
     * position with the count sent alongside it.
     */
    override fun onItemSelected(position: Int, countSelected: String?) {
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

    /**
     * roomType is a nullable Int passed through unchanged next to the two flags. All three are
     * captured together in OnActionDialogCommand.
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

    /**
     * uri may be null. The command keeps it until the call is delivered or replayed.
     */
    override fun onDownloadActivity(uri: Uri?) {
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

    /**
     * explorer is nullable and isWebDav is a plain flag. Both reach the views exactly as given.
     */
    override fun onFileMedia(explorer: Explorer?, isWebDav: Boolean) {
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

    /**
     * Takes no arguments. A call made while detached waits in the queue for the next attach.
     */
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

    /**
     * extension may be null and is forwarded unchanged.
     */
    override fun onFileUploadPermission(extension: String?) {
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

    /**
     * position is not validated here. A value such as -1, or one past the end of a list, reaches
     * the views as is.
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

    /**
     * isSwipeEnable is captured per call. Alternating calls made while detached are all replayed,
     * not collapsed into the latest value.
     */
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

    /**
     * type is a nullable PlaceholderViews.Type, and null is forwarded like any other value.
     */
    override fun onPlaceholder(type: PlaceholderViews.Type?) {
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

    /**
     * force is stored in the command and delivered unchanged to each attached view.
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

    /**
     * title and tag may be null, and force is a plain flag. The three reach the views in one call.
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

    /**
     * Takes no arguments and follows the shared queue-then-deliver order.
     */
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

    /**
     * All three strings may be null and are forwarded without checks.
     */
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

    /**
     * Takes the same shape of arguments as onDialogQuestion, but uses its own command class, so
     * queued entries of the two are never confused.
     */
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

    /**
     * For example, onDialogDelete(3, true, null) queues OnDialogDeleteCommand(3, true, null) and
     * delivers exactly those values. count is not range checked.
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

    /**
     * This is the first of two overloads. It uses OnDialogProgressCommand, while the
     * total/progress overload below uses OnDialogProgress1Command.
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

    /**
     * Progress updates are not merged. Calling (10, 1), (10, 2) and then (10, 3) with no view
     * attached queues three commands, and an attaching view receives all three in order. Nothing
     * here checks that progress is at most total, or that total is nonzero.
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
     * message may be null and is forwarded unchanged.
     */
    override fun onSnackBar(message: String?) {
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

    /**
     * The listener object is stored in the command and stays referenced until the command is
     * delivered or replayed and then removed.
     */
    override fun onSnackBarWithAction(message: String?, button: String?, action: View.OnClickListener?) {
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

    /**
     * All three parameters are non-null in the signature, so Kotlin rejects null at the call site.
     * The command fields are non-null as well.
     */
    override fun onOpenDocumentServer(file: CloudFile, info: String, type: EditType) {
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
     * This is one of two overloads. It sends the CloudFile form through OnOpenLocalFileCommand.
     */
    override fun onOpenLocalFile(file: CloudFile, editType: EditType, access: Access) {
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

    /**
     * This is the Uri-based overload, with its own OnOpenLocalFile1Command. uri and extension may
     * be null; editType and access may not.
     */
    override fun onOpenLocalFile(uri: Uri?, extension: String?, editType: EditType, access: Access) {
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

    /**
     * Takes no arguments. Like the others, it is delivered once to each attached view, or held
     * until one attaches.
     */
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

    /**
     * name may be null and is forwarded unchanged.
     */
    override fun onCreateDownloadFile(name: String?) {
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

    /**
     * Takes no arguments. Each call made while detached adds a separate queued entry.
     */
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

    /**
     * uri is nullable here, unlike photoUri in onShowCamera.
     */
    override fun onFinishDownload(uri: Uri?) {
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

    /**
     * photoUri is non-null. It is captured with isOCR so both reach the view together.
     */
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

    /**
     * Passes the java.io.File reference through. Nothing here checks that the file exists.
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

    /**
     * isGrid is captured at call time. Later calls queue further commands instead of replacing
     * this one.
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

    /**
     * message may be null. The call uses its own command class, separate from onError.
     */
    override fun onUnauthorized(message: String?) {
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

    /**
     * message may be null and is forwarded unchanged to each view.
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

    /**
     * The interface gives this method an empty default body, yet this override still queues and
     * delivers it. A view that does not override it receives a call that does nothing.
     */
    override fun onFileWebView(file: CloudFile) {
        val command = OnFileWebViewCommand(file)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFileWebView(file)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like onFileWebView, this is queued and delivered even to views that keep the empty default
     * from the interface.
     */
    override fun onChooseDownloadFolder() {
        val command = OnChooseDownloadFolderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onChooseDownloadFolder()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag and the class is its strategy. The strategy here must stay
     * in step with the interface annotation. OneExecutionStateStrategy does not look up commands
     * by tag.
     */
    inner class OnAuthorizationCommand : ViewCommand<BaseStorageDocsView>(
        "onAuthorization",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs when a queued command is replayed to a view that attached later. The strategy's
         * afterApply then removes the command, so each queued call is replayed once.
         */
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onAuthorization()
        }
    }

    /**
     * file is non-null and is held until the command leaves the queue.
     */
    inner class OnFileWebViewCommand(val file: CloudFile) : ViewCommand<BaseStorageDocsView>(
        "onFileWebView",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays the stored file, not a fresh lookup, so the view gets the object from the
         * original call.
         */
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onFileWebView(file)
        }
    }

    /**
     * Has no fields. Its identity alone is what the queue stores and later removes.
     */
    inner class OnChooseDownloadFolderCommand : ViewCommand<BaseStorageDocsView>(
        "onChooseDownloadFolder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onChooseDownloadFolder()
        }
    }

    /**
     * Keeps the list reference the caller passed to onDocsGet.
     */
    inner class OnDocsGetCommand(val list: MutableList<out Entity>) : ViewCommand<BaseStorageDocsView>(
        "onDocsGet",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDocsGet(list)
        }
    }

    /**
     * Holds its list by reference, like OnDocsGetCommand.
     */
    inner class OnDocsRefreshCommand(val list: MutableList<out Entity>) : ViewCommand<BaseStorageDocsView>(
        "onDocsRefresh",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDocsRefresh(list)
        }
    }

    inner class OnDocsFilterCommand(val list: MutableList<out Entity>) : ViewCommand<BaseStorageDocsView>(
        "onDocsFilter",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDocsFilter(list)
        }
    }

    /**
     * Each page-load call produces its own instance, so queued pages stay separate.
     */
    inner class OnDocsNextCommand(val list: MutableList<out Entity>) : ViewCommand<BaseStorageDocsView>(
        "onDocsNext",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDocsNext(list)
        }
    }

    inner class OnDocsBatchOperationCommand : ViewCommand<BaseStorageDocsView>(
        "onDocsBatchOperation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDocsBatchOperation()
        }
    }

    inner class OnStateUpdateRootCommand(val isRoot: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onStateUpdateRoot",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateUpdateRoot(isRoot)
        }
    }

    /**
     * Stores isFilter and value as a pair taken from a single call.
     */
    inner class OnStateUpdateFilterCommand(val isFilter: Boolean, val value: String?) : ViewCommand<BaseStorageDocsView>(
        "onStateUpdateFilter",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateUpdateFilter(isFilter, value)
        }
    }

    inner class OnStateUpdateSelectionCommand(val isSelection: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onStateUpdateSelection",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateUpdateSelection(isSelection)
        }
    }

    inner class OnStateAdapterRootCommand(val isRoot: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onStateAdapterRoot",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateAdapterRoot(isRoot)
        }
    }

    /**
     * Keeps sortBy and isAsc together, so a replay delivers the original pairing.
     */
    inner class OnStateMenuDefaultCommand(val sortBy: String?, val isAsc: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onStateMenuDefault",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateMenuDefault(sortBy, isAsc)
        }
    }

    inner class OnStateMenuSelectionCommand : ViewCommand<BaseStorageDocsView>(
        "onStateMenuSelection",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateMenuSelection()
        }
    }

    inner class OnStateMenuEnabledCommand(val isEnabled: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onStateMenuEnabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateMenuEnabled(isEnabled)
        }
    }

    inner class OnStateActionButtonCommand(val isVisible: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onStateActionButton",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateActionButton(isVisible)
        }
    }

    inner class OnStateEmptyBackStackCommand : ViewCommand<BaseStorageDocsView>(
        "onStateEmptyBackStack",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onStateEmptyBackStack()
        }
    }

    inner class OnClearMenuCommand : ViewCommand<BaseStorageDocsView>(
        "onClearMenu",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onClearMenu()
        }
    }

    /**
     * The nullable file field lets a queued null be replayed as null.
     */
    inner class OnCreateFileCommand(val file: CloudFile?) : ViewCommand<BaseStorageDocsView>(
        "onCreateFile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onCreateFile(file)
        }
    }

    /**
     * Stores the caller's list without copying, as the docs commands do.
     */
    inner class OnDeleteBatchCommand(val list: MutableList<out Entity>) : ViewCommand<BaseStorageDocsView>(
        "onDeleteBatch",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDeleteBatch(list)
        }
    }

    inner class OnDeleteMessageCommand(val count: Int) : ViewCommand<BaseStorageDocsView>(
        "onDeleteMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDeleteMessage(count)
        }
    }

    /**
     * Keeps item and position from the same call.
     */
    inner class OnRenameCommand(val item: Item?, val position: Int) : ViewCommand<BaseStorageDocsView>(
        "onRename",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onRename(item, position)
        }
    }

    /**
     * Fields match the onBatchMoveCopy parameters one for one.
     */
    inner class OnBatchMoveCopyCommand(
        val operation: OperationsState.OperationType,
        val explorer: Explorer?
    ) : ViewCommand<BaseStorageDocsView>(
        "onBatchMoveCopy",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onBatchMoveCopy(operation, explorer)
        }
    }

    inner class OnPickCloudFileCommand(val destFolderId: String?) : ViewCommand<BaseStorageDocsView>(
        "onPickCloudFile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onPickCloudFile(destFolderId)
        }
    }

    inner class OnActionBarTitleCommand(val title: String?) : ViewCommand<BaseStorageDocsView>(
        "onActionBarTitle",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onActionBarTitle(title)
        }
    }

    inner class OnItemsSelectionCommand(val countSelected: String?) : ViewCommand<BaseStorageDocsView>(
        "onItemsSelection",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onItemsSelection(countSelected)
        }
    }

    /**
     * Keeps position and countSelected from the same call.
     */
    inner class OnItemSelectedCommand(val position: Int, val countSelected: String?) : ViewCommand<BaseStorageDocsView>(
        "onItemSelected",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onItemSelected(position, countSelected)
        }
    }

    /**
     * Keeps the two flags and roomType from one onActionDialog call.
     */
    inner class OnActionDialogCommand(
        val isThirdParty: Boolean,
        val isDocs: Boolean,
        val roomType: Int?
    ) : ViewCommand<BaseStorageDocsView>(
        "onActionDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onActionDialog(isThirdParty, isDocs, roomType)
        }
    }

    inner class OnDownloadActivityCommand(val uri: Uri?) : ViewCommand<BaseStorageDocsView>(
        "onDownloadActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDownloadActivity(uri)
        }
    }

    /**
     * Keeps explorer and isWebDav from one onFileMedia call.
     */
    inner class OnFileMediaCommand(val explorer: Explorer?, val isWebDav: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onFileMedia",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onFileMedia(explorer, isWebDav)
        }
    }

    inner class OnFileDownloadPermissionCommand : ViewCommand<BaseStorageDocsView>(
        "onFileDownloadPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onFileDownloadPermission()
        }
    }

    inner class OnFileUploadPermissionCommand(val extension: String?) : ViewCommand<BaseStorageDocsView>(
        "onFileUploadPermission",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onFileUploadPermission(extension)
        }
    }

    /**
     * position is stored as given, with no bounds check.
     */
    inner class OnScrollToPositionCommand(val position: Int) : ViewCommand<BaseStorageDocsView>(
        "onScrollToPosition",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onScrollToPosition(position)
        }
    }

    inner class OnSwipeEnableCommand(val isSwipeEnable: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onSwipeEnable",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onSwipeEnable(isSwipeEnable)
        }
    }

    /**
     * A null type is stored and replayed as null.
     */
    inner class OnPlaceholderCommand(val type: PlaceholderViews.Type?) : ViewCommand<BaseStorageDocsView>(
        "onPlaceholder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onPlaceholder(type)
        }
    }

    inner class OnDialogCloseCommand(val force: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onDialogClose",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogClose(force)
        }
    }

    // The tag fields are plain fields so they don't clash with ViewCommand.getTag()
    inner class OnDialogWaitingCommand(
        val title: String?,
        @JvmField val tag: String?,
        val force: Boolean
    ) : ViewCommand<BaseStorageDocsView>(
        "onDialogWaiting",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays title, tag and force in the original parameter order.
         */
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogWaiting(title, tag, force)
        }
    }

    inner class OnDialogDownloadWaitingCommand : ViewCommand<BaseStorageDocsView>(
        "onDialogDownloadWaiting",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogDownloadWaiting()
        }
    }

    inner class OnDialogQuestionCommand(
        val title: String?,
        val question: String?,
        @JvmField val tag: String?
    ) : ViewCommand<BaseStorageDocsView>(
        "onDialogQuestion",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Delivers the stored strings exactly as captured, nulls included.
         */
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogQuestion(title, question, tag)
        }
    }

    inner class OnDialogWarningCommand(
        val title: String?,
        val message: String?,
        @JvmField val tag: String?
    ) : ViewCommand<BaseStorageDocsView>(
        "onDialogWarning",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogWarning(title, message, tag)
        }
    }

    inner class OnDialogDeleteCommand(
        val count: Int,
        val toTrash: Boolean,
        @JvmField val tag: String?
    ) : ViewCommand<BaseStorageDocsView>(
        "onDialogDelete",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays count, toTrash and tag as captured, e.g. (3, true, null).
         */
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogDelete(count, toTrash, tag)
        }
    }

    /**
     * Shares the tag string "onDialogProgress" with OnDialogProgress1Command. Under
     * OneExecutionStateStrategy this has no effect. A strategy that keys on the tag would treat
     * the two overloads as one slot.
     */
    inner class OnDialogProgressCommand(
        val title: String?,
        val isHideButtons: Boolean,
        @JvmField val tag: String?
    ) : ViewCommand<BaseStorageDocsView>(
        "onDialogProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogProgress(title, isHideButtons, tag)
        }
    }

    /**
     * Holds only total and progress, so a replay calls the two-Int overload, never the title
     * overload.
     */
    inner class OnDialogProgress1Command(val total: Int, val progress: Int) : ViewCommand<BaseStorageDocsView>(
        "onDialogProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onDialogProgress(total, progress)
        }
    }

    inner class OnSnackBarCommand(val message: String?) : ViewCommand<BaseStorageDocsView>(
        "onSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onSnackBar(message)
        }
    }

    /**
     * The action listener is kept in this command until it is removed from the queue.
     */
    inner class OnSnackBarWithActionCommand(
        val message: String?,
        val button: String?,
        val action: View.OnClickListener?
    ) : ViewCommand<BaseStorageDocsView>(
        "onSnackBarWithAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onSnackBarWithAction(message, button, action)
        }
    }

    /**
     * All fields are non-null, matching the onOpenDocumentServer signature.
     */
    inner class OnOpenDocumentServerCommand(
        val file: CloudFile,
        val info: String,
        val type: EditType
    ) : ViewCommand<BaseStorageDocsView>(
        "onOpenDocumentServer",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onOpenDocumentServer(file, info, type)
        }
    }

    /**
     * Used by the CloudFile overload of onOpenLocalFile.
     */
    inner class OnOpenLocalFileCommand(
        val file: CloudFile,
        val editType: EditType,
        val access: Access
    ) : ViewCommand<BaseStorageDocsView>(
        "onOpenLocalFile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onOpenLocalFile(file, editType, access)
        }
    }

    /**
     * Shares the tag "onOpenLocalFile" with OnOpenLocalFileCommand. Replay still reaches the Uri
     * overload because apply calls it with the stored uri and extension.
     */
    inner class OnOpenLocalFile1Command(
        val uri: Uri?,
        val extension: String?,
        val editType: EditType,
        val access: Access
    ) : ViewCommand<BaseStorageDocsView>(
        "onOpenLocalFile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onOpenLocalFile(uri, extension, editType, access)
        }
    }

    inner class OnNoProviderCommand : ViewCommand<BaseStorageDocsView>(
        "onNoProvider",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onNoProvider()
        }
    }

    /**
     * name is stored as passed, null included.
     */
    inner class OnCreateDownloadFileCommand(val name: String?) : ViewCommand<BaseStorageDocsView>(
        "onCreateDownloadFile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onCreateDownloadFile(name)
        }
    }

    inner class OnUpdateItemStateCommand : ViewCommand<BaseStorageDocsView>(
        "onUpdateItemState",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onUpdateItemState()
        }
    }

    inner class OnFinishDownloadCommand(val uri: Uri?) : ViewCommand<BaseStorageDocsView>(
        "onFinishDownload",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onFinishDownload(uri)
        }
    }

    /**
     * photoUri is non-null and is kept with isOCR.
     */
    inner class OnShowCameraCommand(val photoUri: Uri, val isOCR: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onShowCamera",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onShowCamera(photoUri, isOCR)
        }
    }

    /**
     * Holds the File reference from onSendCopy until delivery or replay.
     */
    inner class OnSendCopyCommand(val file: File) : ViewCommand<BaseStorageDocsView>(
        "onSendCopy",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onSendCopy(file)
        }
    }

    /**
     * isGrid is fixed at construction, so later calls cannot change a queued value.
     */
    inner class OnSetGridViewCommand(val isGrid: Boolean) : ViewCommand<BaseStorageDocsView>(
        "onSetGridView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onSetGridView(isGrid)
        }
    }

    /**
     * message is stored as passed and replayed unchanged.
     */
    inner class OnUnauthorizedCommand(val message: String?) : ViewCommand<BaseStorageDocsView>(
        "onUnauthorized",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            mvpView.onUnauthorized(message)
        }
    }

    /**
     * This is the last command class. Like the rest, it only stores its arguments and replays them
     * through apply.
     */
    inner class OnErrorCommand(val message: String?) : ViewCommand<BaseStorageDocsView>(
        "onError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseStorageDocsView) {
            // Replays the stored message to the attaching view. Removal from the queue then
            // follows through the strategy.
            mvpView.onError(message)
        }
    }

}
