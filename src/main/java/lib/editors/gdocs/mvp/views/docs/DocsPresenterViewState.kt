/*
 * Relays each presenter call on the document screen to the attached views through Moxy's
 * view-state queue, so calls made while no view is attached are held and delivered later. Each
 * override wraps its arguments in a matching inner command and hands it to
 * viewCommands.beforeApply. It then forwards the call to every view in views, then calls
 * afterApply. Under the one-execution strategy used by every command here, beforeApply queues the
 * command and afterApply drops it, so a command leaves the queue only after it has reached a view.
 * The inner command classes keep the arguments and re-issue the same view call from apply() when
 * Moxy restores state on a newly attached view.
 */
package lib.editors.gdocs.mvp.views.docs

import android.net.Uri
import android.view.View

import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Scroll
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode
import lib.editors.gdocs.managers.tools.FormFieldType

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements both MvpViewState and DocsPresenterView, so it can stand in wherever a
 * DocsPresenterView is expected. It covers the seven methods declared in DocsPresenterView and the
 * ones inherited through BasePresenterView, each with its own inner command class below.
 */
open class `DocsPresenterView$$State` : MvpViewState<DocsPresenterView>(), DocsPresenterView {
    override fun onEncodingSettingsShowDialog(encodingCodes: List<EncodingCodeSettings>) {
        val command = OnEncodingSettingsShowDialogCommand(encodingCodes)
        // beforeApply must come first: under the one-execution strategy it puts the command into
        // the pending queue, which is what lets a view that attaches later still receive this
        // call.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and skips afterApply, so the command stays
        // queued. When a view attaches, Moxy replays it on that view and only then removes it.
        if (hasNotView()) return

        // Every attached view receives the call; with two views attached, both get the same
        // encodingCodes list.
        views.forEach { it.onEncodingSettingsShowDialog(encodingCodes) }

        // afterApply removes the command from the queue once views have received it, so a view
        // attaching afterwards does not open the dialog again.
        viewCommands.afterApply(command)
    }

    /**
     * No arguments are captured, yet each call is still its own queue entry. Calling this twice
     * while detached queues two commands, and the next view to attach receives two
     * onCloseBottomContainer calls.
     */
    override fun onCloseBottomContainer() {
        val command = OnCloseBottomContainerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onCloseBottomContainer() }

        viewCommands.afterApply(command)
    }

    override fun onCloseSettingDialog() {
        val command = OnCloseSettingDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onCloseSettingDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Same queue-then-forward sequence as above; the command carries nothing, so a replay is
     * identical to a direct call.
     */
    override fun onFillFormViewSize() {
        val command = OnFillFormViewSizeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onFillFormViewSize() }

        viewCommands.afterApply(command)
    }

    /**
     * The override cannot redeclare the default, but it inherits the interface default, so a
     * caller writing onFillForm(isFormControl = true) on this object gets type = null. That null
     * is stored in OnFillFormCommand and reaches each view as onFillForm(null, true).
     */
    override fun onFillForm(type: FormFieldType?, isFormControl: Boolean) {
        val command = OnFillFormCommand(type, isFormControl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onFillForm(type, isFormControl) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued commands keep call order. If onClearText and then onCloseBottomContainer are called
     * while detached, the attaching view receives them in that order.
     */
    override fun onClearText() {
        val command = OnClearTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onClearText() }

        viewCommands.afterApply(command)
    }

    /**
     * The EditAccess value is captured when the call is made, so a delayed replay opens the dialog
     * with that value, not with anything set later.
     */
    override fun showProtectionDialog(protectionEditType: EditAccess) {
        val command = ShowProtectionDialogCommand(protectionEditType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProtectionDialog(protectionEditType) }

        viewCommands.afterApply(command)
    }
    /**
     * From here on the overrides serve methods inherited through BasePresenterView, with the same
     * beforeApply, view check, forward and afterApply steps as the methods above.
     */
    override fun onInit() {
        val command = OnInitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onInit() }

        viewCommands.afterApply(command)
    }

    /**
     * Each scroll becomes a separate command. Ten scrolls while detached are replayed as ten
     * onScroll calls, in order, on the next view to attach.
     */
    override fun onScroll(scroll: Scroll) {
        val command = OnScrollCommand(scroll)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onScroll(scroll) }

        viewCommands.afterApply(command)
    }

    /**
     * Keyboard show and hide are independent commands. Show followed by hide while detached
     * replays both, show first.
     */
    override fun onKeyboardShow() {
        val command = OnKeyboardShowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onKeyboardShow() }

        viewCommands.afterApply(command)
    }

    override fun onKeyboardHide() {
        val command = OnKeyboardHideCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onKeyboardHide() }

        viewCommands.afterApply(command)
    }

    /**
     * listener may be null and is passed through as is. A non-null listener stays referenced by
     * the queued command until the message reaches a view.
     */
    override fun onMessage(
        title: String,
        message: String,
        listener: View.OnClickListener?
    ) {
        // Argument order must match OnMessageCommand, which stores title, message and listener as
        // arg0, arg1 and arg2.
        val command = OnMessageCommand(
            title,
            message,
            listener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onMessage(
            title,
            message,
            listener
        ) }

        viewCommands.afterApply(command)
    }

    /**
     * fileName is captured at call time and handed unchanged to each view, whether delivered now
     * or on replay.
     */
    override fun onConvertSuccess(fileName: String) {
        val command = OnConvertSuccessCommand(fileName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onConvertSuccess(fileName) }

        viewCommands.afterApply(command)
    }

    override fun onViewModeChange(mode: ViewMode) {
        val command = OnViewModeChangeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onViewModeChange(mode) }

        viewCommands.afterApply(command)
    }

    /**
     * A failed opening reported while detached is not lost: it waits in the queue for the next
     * attaching view.
     */
    override fun onOpeningFailed() {
        val command = OnOpeningFailedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onOpeningFailed() }

        viewCommands.afterApply(command)
    }

    override fun onFinishPrepared(
        uri: Uri,
        isReadOnly: Boolean,
        isSaved: Boolean
    ) {
        // isReadOnly and isSaved are both Boolean, so the compiler cannot catch a swap. The
        // command keeps them as arg1 and arg2, and apply() relies on this order.
        val command = OnFinishPreparedCommand(
            uri,
            isReadOnly,
            isSaved
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onFinishPrepared(
            uri,
            isReadOnly,
            isSaved
        ) }

        viewCommands.afterApply(command)
    }

    override fun onUnsupportedFormat(format: String) {
        val command = OnUnsupportedFormatCommand(format)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onUnsupportedFormat(format) }

        viewCommands.afterApply(command)
    }

    /**
     * permission is forwarded without any check here; any Int, zero or negative included, is
     * queued and delivered as given.
     */
    override fun onPermissionReadWrite(permission: Int) {
        val command = OnPermissionReadWriteCommand(permission)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onPermissionReadWrite(permission) }

        viewCommands.afterApply(command)
    }

    override fun onShowInfo(
        title: String,
        message: String,
        details: String
    ) {
        // Three strings in the order title, message, details; OnShowInfoCommand keeps the same
        // order in arg0 to arg2.
        val command = OnShowInfoCommand(
            title,
            message,
            details
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowInfo(
            title,
            message,
            details
        ) }

        viewCommands.afterApply(command)
    }

    override fun onShowEditDialog(
        title: String,
        text: String
    ) {
        val command = OnShowEditDialogCommand(
            title,
            text
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowEditDialog(
            title,
            text
        ) }

        viewCommands.afterApply(command)
    }

    /**
     * The parameter order here is message, isCancelable, title, not title first. The command
     * stores them in this same order.
     */
    override fun onShowWaitingDialog(
        message: String,
        isCancelable: Boolean,
        title: String
    ) {
        val command = OnShowWaitingDialogCommand(
            message,
            isCancelable,
            title
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowWaitingDialog(
            message,
            isCancelable,
            title
        ) }

        viewCommands.afterApply(command)
    }

    override fun onShowPasswordDialog(
        title: String,
        hint: String
    ) {
        val command = OnShowPasswordDialogCommand(
            title,
            hint
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowPasswordDialog(
            title,
            hint
        ) }

        viewCommands.afterApply(command)
    }

    /**
     * All five arguments are strings, so a reordering compiles silently. The command's arg0 to
     * arg4 must stay title, message, yesText, noText, cancelText.
     */
    override fun onShowQuestionDialog(
        title: String,
        message: String,
        yesText: String,
        noText: String,
        cancelText: String
    ) {
        val command = OnShowQuestionDialogCommand(
            title,
            message,
            yesText,
            noText,
            cancelText
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowQuestionDialog(
            title,
            message,
            yesText,
            noText,
            cancelText
        ) }

        viewCommands.afterApply(command)
    }

    /**
     * callback may be null. A non-null callback is stored in the command, and with two views
     * attached both receive the same callback instance.
     */
    override fun showInfoAlertDialog(
        messageRes: Int,
        title: String,
        callback: (() -> Unit)?
    ) {
        val command = ShowInfoAlertDialogCommand(
            messageRes,
            title,
            callback
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.showInfoAlertDialog(
            messageRes,
            title,
            callback
        ) }

        viewCommands.afterApply(command)
    }

    /**
     * dialogId may be null; null is stored and forwarded unchanged, and what it means is left to
     * the view.
     */
    override fun onHideDialog(dialogId: Int?) {
        val command = OnHideDialogCommand(dialogId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onHideDialog(dialogId) }

        viewCommands.afterApply(command)
    }

    override fun onContextMenu(
        contextMenuInfo: ContextMenuInfo,
        isEditable: Boolean,
        isFormField: Boolean,
        isImage: Boolean
    ) {
        // Three Boolean flags follow the menu info. OnContextMenuCommand keeps isEditable,
        // isFormField and isImage as arg1 to arg3 in that order.
        val command = OnContextMenuCommand(
            contextMenuInfo,
            isEditable,
            isFormField,
            isImage
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onContextMenu(
            contextMenuInfo,
            isEditable,
            isFormField,
            isImage
        ) }

        viewCommands.afterApply(command)
    }

    override fun onPopupHide() {
        val command = OnPopupHideCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onPopupHide() }

        viewCommands.afterApply(command)
    }

    /**
     * url is forwarded without any check; the view decides what to do with it.
     */
    override fun onBrowserActivity(url: String) {
        val command = OnBrowserActivityCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onBrowserActivity(url) }

        viewCommands.afterApply(command)
    }

    override fun onPrintDocument(
        title: String,
        path: String
    ) {
        // title and path are both strings and positional. The command stores title as arg0 and
        // path as arg1.
        val command = OnPrintDocumentCommand(
            title,
            path
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onPrintDocument(
            title,
            path
        ) }

        viewCommands.afterApply(command)
    }

    override fun onShowExportActivity(path: String) {
        val command = OnShowExportActivityCommand(path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowExportActivity(path) }

        viewCommands.afterApply(command)
    }

    /**
     * type is an Int forwarded unchanged together with path; no range is enforced here.
     */
    override fun onShowSendActivity(
        type: Int,
        path: String
    ) {
        val command = OnShowSendActivityCommand(
            type,
            path
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowSendActivity(
            type,
            path
        ) }

        viewCommands.afterApply(command)
    }

    override fun onShowCharDataActivity(data: String) {
        val command = OnShowCharDataActivityCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onShowCharDataActivity(data) }

        viewCommands.afterApply(command)
    }

    /**
     * The chart data string is captured once and delivered as is, even if the presenter's data
     * changes before a view attaches.
     */
    override fun onChartEditFinish(data: String) {
        val command = OnChartEditFinishCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onChartEditFinish(data) }

        viewCommands.afterApply(command)
    }

    /**
     * Any InternalEvent takes the same queue. Events sent while detached reach the first view that
     * attaches, in call order, and are removed after that delivery, so later views do not see
     * them.
     */
    override fun sendEvent(event: InternalEvent) {
        val command = SendEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.sendEvent(event) }

        viewCommands.afterApply(command)
    }

    override fun onEmptyFindResult(query: String) {
        val command = OnEmptyFindResultCommand(query)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onEmptyFindResult(query) }

        viewCommands.afterApply(command)
    }

    /**
     * true and false are queued as separate commands. setRefresh(true) then setRefresh(false)
     * while detached replays both, with false delivered last.
     */
    override fun setRefresh(isRefresh: Boolean) {
        val command = SetRefreshCommand(isRefresh)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.setRefresh(isRefresh) }

        viewCommands.afterApply(command)
    }

    /**
     * The comment text is captured at call time and forwarded unchanged to each view.
     */
    override fun onAddComment(comment: String) {
        val command = OnAddCommentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onAddComment(comment) }

        viewCommands.afterApply(command)
    }

    override fun onCloseBottomDialog() {
        val command = OnCloseBottomDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onCloseBottomDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * The FragmentEvent object itself is stored, and the view receives that same instance on
     * replay.
     */
    override fun showFragmentFromEvent(event: FragmentEvent) {
        val command = ShowFragmentFromEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.showFragmentFromEvent(event) }

        viewCommands.afterApply(command)
    }

    /**
     * Only FragmentEvent.Toolbar values are accepted here, unlike showFragmentFromEvent, which
     * takes any FragmentEvent.
     */
    override fun onToolbarEvent(toolbar: FragmentEvent.Toolbar) {
        val command = OnToolbarEventCommand(toolbar)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onToolbarEvent(toolbar) }

        viewCommands.afterApply(command)
    }

    /**
     * The status is captured when reported. A view attaching later receives that value once and is
     * not re-sent it afterwards.
     */
    override fun onLicenseStatus(status: LicenseStatus) {
        val command = OnLicenseStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach{ it.onLicenseStatus(status) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one pending call; apply() re-issues the same view method with them.
     * The string passed to ViewCommand is the tag naming the method, and the class passed with it
     * selects the one-execution strategy.
     */
    inner class OnEncodingSettingsShowDialogCommand(
        val encodingCodes: List<EncodingCodeSettings>
    ) : ViewCommand<DocsPresenterView>("onEncodingSettingsShowDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocsPresenterView) {
            view.onEncodingSettingsShowDialog(encodingCodes)
        }
    }

    /**
     * Without fields, apply() only repeats the call; each instance is still a separate entry in
     * the queue.
     */
    inner class OnCloseBottomContainerCommand : ViewCommand<DocsPresenterView>("onCloseBottomContainer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocsPresenterView) {
            view.onCloseBottomContainer()
        }
    }

    inner class OnCloseSettingDialogCommand : ViewCommand<DocsPresenterView>("onCloseSettingDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocsPresenterView) {
            view.onCloseSettingDialog()
        }
    }

    inner class OnFillFormViewSizeCommand : ViewCommand<DocsPresenterView>("onFillFormViewSize", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocsPresenterView) {
            view.onFillFormViewSize()
        }
    }

    /**
     * type may hold null, and apply() passes it on unchanged together with isFormControl.
     */
    inner class OnFillFormCommand(
        val type: FormFieldType?,
        val isFormControl: Boolean
    ) : ViewCommand<DocsPresenterView>("onFillForm", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocsPresenterView) {
            view.onFillForm(type, isFormControl)
        }
    }

    inner class OnClearTextCommand : ViewCommand<DocsPresenterView>("onClearText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocsPresenterView) {
            view.onClearText()
        }
    }

    /**
     * Keeps the EditAccess value given at call time until apply() runs on a view.
     */
    inner class ShowProtectionDialogCommand(
        val protectionEditType: EditAccess
    ) : ViewCommand<DocsPresenterView>("showProtectionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocsPresenterView) {
            view.showProtectionDialog(protectionEditType)
        }
    }

    /**
     * Declared inner like every command here, so each instance also holds a reference to the
     * enclosing state object.
     */
    inner class OnInitCommand() : ViewCommand<DocsPresenterView>("onInit", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onInit() }
    }

    /**
     * arg0 is the Scroll captured when onScroll was called; apply() sends that exact object, not a
     * fresh reading.
     */
    inner class OnScrollCommand(
        val arg0: Scroll
    ) : ViewCommand<DocsPresenterView>("onScroll", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onScroll(arg0) }
    }

    inner class OnKeyboardShowCommand() : ViewCommand<DocsPresenterView>("onKeyboardShow", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onKeyboardShow() }
    }

    inner class OnKeyboardHideCommand() : ViewCommand<DocsPresenterView>("onKeyboardHide", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onKeyboardHide() }
    }

    /**
     * arg0 is the title, arg1 the message and arg2 the nullable listener, in the order onMessage
     * fills them.
     */
    inner class OnMessageCommand(
        val arg0: String,
        val arg1: String,
        val arg2: View.OnClickListener?
    ) : ViewCommand<DocsPresenterView>("onMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onMessage(
            arg0,
            arg1,
            arg2
        ) }
    }

    inner class OnConvertSuccessCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onConvertSuccess", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onConvertSuccess(arg0) }
    }

    /**
     * arg0 holds the ViewMode passed to onViewModeChange.
     */
    inner class OnViewModeChangeCommand(
        val arg0: ViewMode
    ) : ViewCommand<DocsPresenterView>("onViewModeChange", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onViewModeChange(arg0) }
    }

    inner class OnOpeningFailedCommand() : ViewCommand<DocsPresenterView>("onOpeningFailed", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onOpeningFailed() }
    }

    /**
     * arg0 is the Uri, arg1 isReadOnly and arg2 isSaved; apply() must keep this mapping to match
     * the view method.
     */
    inner class OnFinishPreparedCommand(
        val arg0: Uri,
        val arg1: Boolean,
        val arg2: Boolean
    ) : ViewCommand<DocsPresenterView>("onFinishPrepared", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onFinishPrepared(
            arg0,
            arg1,
            arg2
        ) }
    }

    inner class OnUnsupportedFormatCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onUnsupportedFormat", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onUnsupportedFormat(arg0) }
    }

    /**
     * arg0 is the Int permission value, delivered exactly as received.
     */
    inner class OnPermissionReadWriteCommand(
        val arg0: Int
    ) : ViewCommand<DocsPresenterView>("onPermissionReadWrite", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onPermissionReadWrite(arg0) }
    }

    /**
     * arg0 to arg2 are title, message and details, in the order onShowInfo passes them.
     */
    inner class OnShowInfoCommand(
        val arg0: String,
        val arg1: String,
        val arg2: String
    ) : ViewCommand<DocsPresenterView>("onShowInfo", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowInfo(
            arg0,
            arg1,
            arg2
        ) }
    }

    /**
     * arg0 is the title and arg1 the text of the edit dialog.
     */
    inner class OnShowEditDialogCommand(
        val arg0: String,
        val arg1: String
    ) : ViewCommand<DocsPresenterView>("onShowEditDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowEditDialog(
            arg0,
            arg1
        ) }
    }

    /**
     * arg0 is the message, arg1 the cancelable flag and arg2 the title, mirroring
     * onShowWaitingDialog's parameter order.
     */
    inner class OnShowWaitingDialogCommand(
        val arg0: String,
        val arg1: Boolean,
        val arg2: String
    ) : ViewCommand<DocsPresenterView>("onShowWaitingDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowWaitingDialog(
            arg0,
            arg1,
            arg2
        ) }
    }

    /**
     * arg0 is the title and arg1 the hint.
     */
    inner class OnShowPasswordDialogCommand(
        val arg0: String,
        val arg1: String
    ) : ViewCommand<DocsPresenterView>("onShowPasswordDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowPasswordDialog(
            arg0,
            arg1
        ) }
    }

    /**
     * arg0 to arg4 map to title, message, yesText, noText and cancelText; apply() passes them back
     * in that order.
     */
    inner class OnShowQuestionDialogCommand(
        val arg0: String,
        val arg1: String,
        val arg2: String,
        val arg3: String,
        val arg4: String
    ) : ViewCommand<DocsPresenterView>("onShowQuestionDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowQuestionDialog(
            arg0,
            arg1,
            arg2,
            arg3,
            arg4
        ) }
    }

    /**
     * arg0 is messageRes, arg1 the title and arg2 the nullable callback, which stays referenced
     * while the command is queued.
     */
    inner class ShowInfoAlertDialogCommand(
        val arg0: Int,
        val arg1: String,
        val arg2: (() -> Unit)?
    ) : ViewCommand<DocsPresenterView>("showInfoAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.showInfoAlertDialog(
            arg0,
            arg1,
            arg2
        ) }
    }

    /**
     * arg0 is the nullable dialog id; null is passed through to the view.
     */
    inner class OnHideDialogCommand(
        val arg0: Int?
    ) : ViewCommand<DocsPresenterView>("onHideDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onHideDialog(arg0) }
    }

    /**
     * arg0 is the ContextMenuInfo; arg1, arg2 and arg3 are isEditable, isFormField and isImage.
     */
    inner class OnContextMenuCommand(
        val arg0: ContextMenuInfo,
        val arg1: Boolean,
        val arg2: Boolean,
        val arg3: Boolean
    ) : ViewCommand<DocsPresenterView>("onContextMenu", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onContextMenu(
            arg0,
            arg1,
            arg2,
            arg3
        ) }
    }

    inner class OnPopupHideCommand() : ViewCommand<DocsPresenterView>("onPopupHide", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onPopupHide() }
    }

    inner class OnBrowserActivityCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onBrowserActivity", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onBrowserActivity(arg0) }
    }

    /**
     * arg0 is the title and arg1 the path of the document to print.
     */
    inner class OnPrintDocumentCommand(
        val arg0: String,
        val arg1: String
    ) : ViewCommand<DocsPresenterView>("onPrintDocument", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onPrintDocument(
            arg0,
            arg1
        ) }
    }

    inner class OnShowExportActivityCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onShowExportActivity", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowExportActivity(arg0) }
    }

    /**
     * arg0 is the Int type and arg1 the path, in onShowSendActivity's order.
     */
    inner class OnShowSendActivityCommand(
        val arg0: Int,
        val arg1: String
    ) : ViewCommand<DocsPresenterView>("onShowSendActivity", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowSendActivity(
            arg0,
            arg1
        ) }
    }

    inner class OnShowCharDataActivityCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onShowCharDataActivity", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onShowCharDataActivity(arg0) }
    }

    inner class OnChartEditFinishCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onChartEditFinish", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onChartEditFinish(arg0) }
    }

    /**
     * arg0 holds the InternalEvent instance that sendEvent received.
     */
    inner class SendEventCommand(
        val arg0: InternalEvent
    ) : ViewCommand<DocsPresenterView>("sendEvent", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.sendEvent(arg0) }
    }

    inner class OnEmptyFindResultCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onEmptyFindResult", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onEmptyFindResult(arg0) }
    }

    /**
     * arg0 is the refresh flag; each true or false call gets its own command.
     */
    inner class SetRefreshCommand(
        val arg0: Boolean
    ) : ViewCommand<DocsPresenterView>("setRefresh", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.setRefresh(arg0) }
    }

    inner class OnAddCommentCommand(
        val arg0: String
    ) : ViewCommand<DocsPresenterView>("onAddComment", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onAddComment(arg0) }
    }

    inner class OnCloseBottomDialogCommand() : ViewCommand<DocsPresenterView>("onCloseBottomDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onCloseBottomDialog() }
    }

    /**
     * arg0 is the FragmentEvent, replayed as the same instance.
     */
    inner class ShowFragmentFromEventCommand(
        val arg0: FragmentEvent
    ) : ViewCommand<DocsPresenterView>("showFragmentFromEvent", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.showFragmentFromEvent(arg0) }
    }

    /**
     * arg0 is restricted to FragmentEvent.Toolbar, matching onToolbarEvent.
     */
    inner class OnToolbarEventCommand(
        val arg0: FragmentEvent.Toolbar
    ) : ViewCommand<DocsPresenterView>("onToolbarEvent", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onToolbarEvent(arg0) }
    }

    /**
     * arg0 holds the LicenseStatus reported by the presenter, delivered once to the receiving
     * view.
     */
    inner class OnLicenseStatusCommand(
        val arg0: LicenseStatus
    ) : ViewCommand<DocsPresenterView>("onLicenseStatus", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocsPresenterView) { view.onLicenseStatus(arg0) }
    }
}
