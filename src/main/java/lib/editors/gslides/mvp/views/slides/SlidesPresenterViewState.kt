/*
 * Implements the slides view interface as a Moxy view state that sits between the presenter and
 * any attached views. Each override wraps its arguments in a matching inner command and queues it
 * through the strategy. It then calls the same method on every attached view and lets the strategy
 * drop the command again. When no view is attached, the command stays queued, and Moxy later
 * delivers it through that command's apply. Every command here is built with the one-execution
 * strategy, so a call reaches a given view once and is not replayed afterwards.
 */
package lib.editors.gslides.mvp.views.slides

import android.net.Uri
import android.view.View

import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Scroll
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// View state: each call is recorded as a command and forwarded to every attached view.
class `SlidesPresenterView$$State` : MvpViewState<SlidesPresenterView>(), SlidesPresenterView {

    /**
     * Every override in this class has the same four steps as this one: build the command, hand it
     * to beforeApply, stop if no view is attached, otherwise deliver and call afterApply. The
     * steps below explain why that order matters.
     */
    override fun onBottomClose() {
        // The command is built before the view check so that it can still be queued when nothing
        // is attached.
        val command = OnBottomCloseCommand()
        // Under the one-execution strategy, beforeApply appends the command to the queue. That is
        // what lets a view that attaches later still receive this call.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays in the queue until a view attaches
        // and Moxy applies it through OnBottomCloseCommand.apply.
        if(hasNotView()) return
        // Attached views are called directly with the arguments; the queued command object is not
        // used for this live delivery.
        views.forEach { view ->
            view.onBottomClose()
        }
        // Under the one-execution strategy, afterApply removes the command, so a view attaching
        // later does not get the same call a second time. If any view throws inside the loop
        // above, this step is not reached and the command stays queued.
        viewCommands.afterApply(command)
    }

    override fun onCloseDialog() {
        // Distinct from onCloseBottomDialog further down: each has its own command class and tag
        // string, so the two are queued and delivered independently of each other.
        val command = OnCloseDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onCloseDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun onEndPresentation() {
        // Carries no arguments, so a queued OnEndPresentationCommand replays as a bare
        // onEndPresentation call on the view.
        val command = OnEndPresentationCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onEndPresentation()
        }
        viewCommands.afterApply(command)
    }

    override fun onSlideEmpty(isEmpty: Boolean) {
        // The Boolean is copied into the command at call time, so a delayed delivery carries the
        // value from this call, not a later one.
        val command = OnSlideEmptyCommand(isEmpty)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onSlideEmpty(isEmpty)
        }
        viewCommands.afterApply(command)
    }

    override fun onThumbnailSize() {
        val command = OnThumbnailSizeCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onThumbnailSize()
        }
        viewCommands.afterApply(command)
    }

    override fun onPosition(position: Int) {
        // Each call queues its own command. If onPosition(3) and then onPosition(5) arrive while
        // no view is attached, both stay queued, and a view attaching later receives 3 and then 5,
        // each once.
        val command = OnPositionCommand(position)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onPosition(position)
        }
        viewCommands.afterApply(command)
    }

    override fun onUpdateSlidePlatePosition(position: Int) {
        // The slide plate position and the slide plate count travel as separate commands. A view
        // that attaches late receives them in the order the presenter sent them, not grouped by
        // kind.
        val command = OnUpdateSlidePlatePositionCommand(position)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onUpdateSlidePlatePosition(position)
        }
        viewCommands.afterApply(command)
    }

    override fun onUpdateSlidePlateCount(count: Int) {
        // The count is forwarded as given; nothing here checks it against the position values sent
        // through the command above.
        val command = OnUpdateSlidePlateCountCommand(count)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onUpdateSlidePlateCount(count)
        }
        viewCommands.afterApply(command)
    }

    override fun showSettingsDialog() {
        val command = ShowSettingsDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.showSettingsDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The overrides from here on implement methods inherited through BasePresenterView. Their
     * commands here use the one-execution strategy as well, since the strategy is fixed in each
     * command's constructor.
     */
    override fun onInit() {
        val command = OnInitCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onInit()
        }
        viewCommands.afterApply(command)
    }

    override fun onScroll(scroll: Scroll) {
        // The Scroll object is stored by reference. If the caller changes it before a queued
        // command is delivered, the view sees the changed object.
        val command = OnScrollCommand(scroll)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onScroll(scroll)
        }
        viewCommands.afterApply(command)
    }

    override fun onKeyboardShow() {
        // Keyboard show and hide are separate commands, so a late-attaching view gets both in call
        // order rather than only the last keyboard state.
        val command = OnKeyboardShowCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onKeyboardShow()
        }
        viewCommands.afterApply(command)
    }

    override fun onKeyboardHide() {
        val command = OnKeyboardHideCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onKeyboardHide()
        }
        viewCommands.afterApply(command)
    }

    override fun onMessage(title: String, message: String, listener: View.OnClickListener?) {
        // The listener is held inside the command, so it stays reachable for as long as the
        // command sits in the queue. A null listener is stored and forwarded as null.
        val command = OnMessageCommand(title, message, listener)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onMessage(title, message, listener)
        }
        viewCommands.afterApply(command)
    }

    override fun onConvertSuccess(text: String) {
        val command = OnConvertSuccessCommand(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onConvertSuccess(text)
        }
        viewCommands.afterApply(command)
    }

    override fun onViewModeChange(mode: ViewMode) {
        // The ViewMode value is captured per call; two mode changes queued while detached reach
        // the view one after the other.
        val command = OnViewModeChangeCommand(mode)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onViewModeChange(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun onOpeningFailed() {
        // The command class for this call is typed with the nullable view, like several others
        // below; its apply still needs a real view to be passed in.
        val command = OnOpeningFailedCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onOpeningFailed()
        }
        viewCommands.afterApply(command)
    }

    override fun onFinishPrepared(
        result: Uri?,
        isHelpAnDocument: Boolean,
        isFirstLoadingHelp: Boolean
    ) {
        // The second argument is stored in the command field named isCloudStorage. Apply passes it
        // back in the same position, so the view receives isHelpAnDocument exactly as given here.
        val command = OnFinishPreparedCommand(result, isHelpAnDocument, isFirstLoadingHelp)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onFinishPrepared(result, isHelpAnDocument, isFirstLoadingHelp)
        }
        viewCommands.afterApply(command)
    }

    override fun onUnsupportedFormat(message: String) {
        val command = OnUnsupportedFormatCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onUnsupportedFormat(message)
        }
        viewCommands.afterApply(command)
    }

    override fun onPermissionReadWrite(flags: Int) {
        // The flags integer is forwarded untouched; this class reads no bits from it.
        val command = OnPermissionReadWriteCommand(flags)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onPermissionReadWrite(flags)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowInfo(title: String, content: String, tag: String) {
        // OnShowInfoCommand's constructor names its parameters content, tag, title but receives
        // title, content, tag by position. Its apply passes the fields back in that same order, so
        // the view still receives title, content, tag as called here.
        val command = OnShowInfoCommand(title, content, tag)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowInfo(title, content, tag)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowEditDialog(tag: String, content: String) {
        // Tag and content are stored under matching field names and forwarded in the same order.
        val command = OnShowEditDialogCommand(tag, content)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowEditDialog(tag, content)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowWaitingDialog(text: String, cancel: Boolean, tag: String) {
        // The waiting-dialog text is stored in the field named content, together with the cancel
        // flag and the tag.
        val command = OnShowWaitingDialogCommand(text, cancel, tag)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowWaitingDialog(text, cancel, tag)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowPasswordDialog(message: String, tag: String) {
        // Passed by position, the message lands in the command field named title. Apply returns it
        // in the first slot, so onShowPasswordDialog receives the message unchanged.
        val command = OnShowPasswordDialogCommand(message, tag)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowPasswordDialog(message, tag)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowQuestionDialog(
        tag: String,
        content: String,
        title: String,
        textNegative: String,
        textPositive: String
    ) {
        // By position, tag is stored in the field named message and content in the field named
        // tag. Apply passes the fields in the same order, so the view gets tag, content, title,
        // textNegative, textPositive as called.
        val command = OnShowQuestionDialogCommand(tag, content, title, textNegative, textPositive)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowQuestionDialog(tag, content, title, textNegative, textPositive)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoAlertDialog(code: Int, tag: String, onClose: () -> Unit) {
        // The onClose callback is captured in the command. A delayed delivery hands the view the
        // callback from this call, with whatever state that lambda closed over.
        val command = ShowInfoAlertDialogCommand(code, tag, onClose)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.showInfoAlertDialog(code, tag, onClose)
        }
        viewCommands.afterApply(command)
    }

    override fun onHideDialog(uid: Int?) {
        // A null uid is stored and forwarded as null; this class gives null no meaning of its own.
        val command = OnHideDialogCommand(uid)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onHideDialog(uid)
        }
        viewCommands.afterApply(command)
    }

    override fun onContextMenu(
        contextMenu: ContextMenuInfo,
        isVisible: Boolean,
        isEnabled: Boolean,
        isEdit: Boolean
    ) {
        // All four values are captured together, so a delayed delivery shows the menu with the
        // visibility, enabled and edit flags from this one call.
        val command = OnContextMenuCommand(contextMenu, isVisible, isEnabled, isEdit)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onContextMenu(contextMenu, isVisible, isEnabled, isEdit)
        }
        viewCommands.afterApply(command)
    }

    override fun onPopupHide() {
        val command = OnPopupHideCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onPopupHide()
        }
        viewCommands.afterApply(command)
    }

    override fun onBrowserActivity(url: String) {
        // The url string is forwarded as given; this class does not check or alter it.
        val command = OnBrowserActivityCommand(url)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onBrowserActivity(url)
        }
        viewCommands.afterApply(command)
    }

    override fun onPrintDocument(fileName: String?, path: String?) {
        // Both values may be null; the path ends up in the command field named documentPath and is
        // returned as the second argument.
        val command = OnPrintDocumentCommand(fileName, path)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onPrintDocument(fileName, path)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowExportActivity(path: String?) {
        val command = OnShowExportActivityCommand(path)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowExportActivity(path)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowSendActivity(sharingType: Int, path: String) {
        // The path is stored in the field named sharingValue; sharingType is passed through as the
        // same integer.
        val command = OnShowSendActivityCommand(sharingType, path)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowSendActivity(sharingType, path)
        }
        viewCommands.afterApply(command)
    }

    override fun onShowCharDataActivity(osParams: String) {
        // The osParams string is queued and delivered unchanged.
        val command = OnShowCharDataActivityCommand(osParams)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onShowCharDataActivity(osParams)
        }
        viewCommands.afterApply(command)
    }

    override fun onChartEditFinish(jsonObject: String) {
        // The JSON text is stored in the field named result and forwarded as a plain String, never
        // parsed here.
        val command = OnChartEditFinishCommand(jsonObject)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onChartEditFinish(jsonObject)
        }
        viewCommands.afterApply(command)
    }

    override fun sendEvent(event: InternalEvent) {
        // With more than one view attached, each one receives the same InternalEvent instance, not
        // a copy.
        val command = SendEventCommand(event)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.sendEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun onEmptyFindResult(text: String) {
        // The text is kept in the command field named searchQuery.
        val command = OnEmptyFindResultCommand(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onEmptyFindResult(text)
        }
        viewCommands.afterApply(command)
    }

    override fun setRefresh(refresh: Boolean) {
        // Each toggle is its own command. For example, setRefresh(true) followed by
        // setRefresh(false) before any view attaches is delivered as true and then false.
        val command = SetRefreshCommand(refresh)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.setRefresh(refresh)
        }
        viewCommands.afterApply(command)
    }

    override fun onAddComment(searchText: String) {
        // The text is kept in the command field named comment and returned unchanged.
        val command = OnAddCommentCommand(searchText)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onAddComment(searchText)
        }
        viewCommands.afterApply(command)
    }

    override fun onCloseBottomDialog() {
        // Carries no arguments, so a queued close simply repeats as one onCloseBottomDialog call.
        val command = OnCloseBottomDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onCloseBottomDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showFragmentFromEvent(event: FragmentEvent) {
        // The FragmentEvent instance is queued by reference and passed to the view as is.
        val command = ShowFragmentFromEventCommand(event)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.showFragmentFromEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun onToolbarEvent(toolbar: FragmentEvent.Toolbar) {
        // The toolbar value is stored in the command field named value.
        val command = OnToolbarEventCommand(toolbar)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onToolbarEvent(toolbar)
        }
        viewCommands.afterApply(command)
    }

    override fun onLicenseStatus(status: LicenseStatus) {
        // The LicenseStatus is forwarded as received; any reaction to it belongs to the view.
        val command = OnLicenseStatusCommand(status)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view ->
            view.onLicenseStatus(status)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string given to super identifies the command to strategies that match by tag. Moxy
     * calls apply when it delivers a queued command to a view that attached after the original
     * call.
     */
    inner class OnBottomCloseCommand : ViewCommand<SlidesPresenterView> {
        constructor(): super("onBottomClose", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onBottomClose()
        }
    }

    inner class OnCloseDialogCommand : ViewCommand<SlidesPresenterView> {
        constructor(): super("onCloseDialog", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onCloseDialog()
        }
    }

    /**
     * The position is fixed at construction, so applying this command always delivers the value
     * from the call that created it.
     */
    inner class OnPositionCommand: ViewCommand<SlidesPresenterView> {
        val position: Int

        constructor(position: Int): super("onPosition", OneExecutionStateStrategy::class.java) {
            this.position = position
        }

        override fun apply(view: SlidesPresenterView) {
            view.onPosition(position)
        }
    }

    inner class OnThumbnailSizeCommand : ViewCommand<SlidesPresenterView> {
        constructor(): super("onThumbnailSize", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onThumbnailSize()
        }
    }

    inner class OnEndPresentationCommand : ViewCommand<SlidesPresenterView> {
        constructor(): super("onEndPresentation", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onEndPresentation()
        }
    }

    inner class ShowSettingsDialogCommand: ViewCommand<SlidesPresenterView> {
        constructor(): super("showSettingsDialog", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.showSettingsDialog()
        }
    }

    /**
     * Stores the flag from the creating call, as the commands with arguments above do.
     */
    inner class OnSlideEmptyCommand : ViewCommand<SlidesPresenterView> {
        val isEmpty: Boolean

        constructor(isEmpty: Boolean): super("onSlideEmpty", OneExecutionStateStrategy::class.java) {
            this.isEmpty = isEmpty
        }

        override fun apply(view: SlidesPresenterView) {
            view.onSlideEmpty(isEmpty)
        }
    }

    inner class OnUpdateSlidePlatePositionCommand : ViewCommand<SlidesPresenterView> {
        val position: Int

        constructor(position: Int): super("onUpdateSlidePlatePosition", OneExecutionStateStrategy::class.java) {
            this.position = position
        }

        override fun apply(view: SlidesPresenterView) {
            view.onUpdateSlidePlatePosition(position)
        }
    }

    /**
     * The count is held in an immutable field, so the queued value cannot change between queueing
     * and delivery.
     */
    inner class OnUpdateSlidePlateCountCommand : ViewCommand<SlidesPresenterView> {
        val count: Int

        constructor(count: Int): super("onUpdateSlidePlateCount", OneExecutionStateStrategy::class.java) {
            this.count = count
        }

        override fun apply(view: SlidesPresenterView) {
            view.onUpdateSlidePlateCount(count)
        }
    }

    inner class OnInitCommand : ViewCommand<SlidesPresenterView> {
        constructor(): super("onInit", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onInit()
        }
    }

    /**
     * Holds the same Scroll reference the caller passed in.
     */
    inner class OnScrollCommand: ViewCommand<SlidesPresenterView> {
        val scroll: Scroll

        constructor(scroll: Scroll): super("onScroll", OneExecutionStateStrategy::class.java) {
            this.scroll = scroll
        }

        override fun apply(view: SlidesPresenterView) {
            view.onScroll(scroll)
        }
    }

    inner class OnKeyboardShowCommand : ViewCommand<SlidesPresenterView> {
        constructor(): super("onKeyboardShow", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onKeyboardShow()
        }
    }

    inner class OnKeyboardHideCommand : ViewCommand<SlidesPresenterView> {
        constructor(): super("onKeyboardHide", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onKeyboardHide()
        }
    }

    inner class OnConvertSuccessCommand: ViewCommand<SlidesPresenterView> {
        val text: String

        constructor(text: String): super("onConvertSuccess", OneExecutionStateStrategy::class.java) {
            this.text = text
        }

        override fun apply(view: SlidesPresenterView) {
            view.onConvertSuccess(text)
        }
    }

    inner class OnViewModeChangeCommand: ViewCommand<SlidesPresenterView> {
        val mode: ViewMode

        constructor(mode: ViewMode): super("onViewModeChange", OneExecutionStateStrategy::class.java) {
            this.mode = mode
        }

        override fun apply(view: SlidesPresenterView) {
            view.onViewModeChange(mode)
        }
    }

    /**
     * These fields hold the three onMessage arguments, including a listener that may be null.
     */
    inner class OnMessageCommand: ViewCommand<SlidesPresenterView> {
        val title: String
        val message: String
        val listener: View.OnClickListener?

        constructor(
            title: String,
            message: String,
            listener: View.OnClickListener?
        ): super("onMessage", OneExecutionStateStrategy::class.java){
            this.title = title
            this.message = message
            this.listener = listener
        }

        override fun apply(view: SlidesPresenterView) {
            view.onMessage(title, message, listener)
        }
    }

    /**
     * This command is typed with the nullable view, so apply takes SlidesPresenterView? and
     * dereferences it with !!. It requires a non-null view, and a null view throws
     * NullPointerException before any method runs.
     */
    inner class OnPrintDocumentCommand : ViewCommand<SlidesPresenterView?> {
        val fileName: String?
        val documentPath: String?

        constructor(fileName: String?, documentPath: String?) : super(
            "onPrintDocument",
            OneExecutionStateStrategy::class.java
        ) {
            this.fileName = fileName
            this.documentPath = documentPath
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onPrintDocument(fileName, documentPath)
        }
    }

    inner class OnShowSendActivityCommand : ViewCommand<SlidesPresenterView?> {
        val sharingType: Int
        /**
         * The path argument of onShowSendActivity.
         */
        val sharingValue: String

        constructor(sharingType: Int, sharingValue: String) : super(
            "onShowSendActivity",
            OneExecutionStateStrategy::class.java
        ) {
            this.sharingType = sharingType
            this.sharingValue = sharingValue
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowSendActivity(sharingType, sharingValue)
        }
    }

    inner class OnChartEditFinishCommand : ViewCommand<SlidesPresenterView?> {
        /**
         * The jsonObject text from onChartEditFinish.
         */
        val result: String

        constructor(result: String) : super(
            "onChartEditFinish",
            OneExecutionStateStrategy::class.java
        ) {
            this.result = result
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onChartEditFinish(result)
        }
    }

    inner class OnOpeningFailedCommand : ViewCommand<SlidesPresenterView?> {
        constructor() : super("onOpeningFailed", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView?) {
            view!!.onOpeningFailed()
        }
    }

    inner class OnFinishPreparedCommand : ViewCommand<SlidesPresenterView> {
        val result: Uri?
        val isCloudStorage: Boolean
        val isFirstLoadingHelp: Boolean

        constructor(result: Uri?, isCloudStorage: Boolean, isFirstLoadingHelp: Boolean) : super("onFinishPrepared", OneExecutionStateStrategy::class.java) {
            this.result = result
            this.isCloudStorage = isCloudStorage
            this.isFirstLoadingHelp = isFirstLoadingHelp
        }

        override fun apply(view: SlidesPresenterView) {
            view.onFinishPrepared(result, isCloudStorage, isFirstLoadingHelp)
        }
    }

    inner class OnUnsupportedFormatCommand : ViewCommand<SlidesPresenterView> {
        val message: String

        constructor(message: String) : super("onUnsupportedFormat", OneExecutionStateStrategy::class.java) {
            this.message = message
        }

        override fun apply(view: SlidesPresenterView) {
            view.onUnsupportedFormat(message)
        }
    }

    inner class OnPermissionReadWriteCommand : ViewCommand<SlidesPresenterView> {
        val flags: Int

        constructor(flags: Int) : super("onPermissionReadWrite", OneExecutionStateStrategy::class.java) {
            this.flags = flags
        }

        override fun apply(view: SlidesPresenterView) {
            view.onPermissionReadWrite(flags)
        }
    }

    /**
     * Fields are filled by position from onShowInfo(title, content, tag): content holds the title,
     * tag holds the content, and title holds the tag. Apply restores the original order when
     * calling the view.
     */
    inner class OnShowInfoCommand : ViewCommand<SlidesPresenterView?> {
        val content: String
        val tag: String
        val title: String

        constructor(content: String, tag: String, title: String) : super(
            "onShowInfo",
            OneExecutionStateStrategy::class.java
        ) {
            this.content = content
            this.tag = tag
            this.title = title
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowInfo(content, tag, title)
        }
    }

    inner class OnShowEditDialogCommand : ViewCommand<SlidesPresenterView?> {
        val tag: String
        val content: String

        constructor(tag: String, content: String) : super(
            "onShowEditDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.tag = tag
            this.content = content
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowEditDialog(tag, content)
        }
    }

    /**
     * The fields are declared in a different order from the constructor parameters, but they are
     * assigned by name. So content holds the text, cancel holds the flag, and tag holds the tag.
     */
    inner class OnShowWaitingDialogCommand : ViewCommand<SlidesPresenterView?> {
        val cancel: Boolean
        val content: String
        val tag: String

        constructor(content: String, cancel: Boolean, tag: String) : super(
            "onShowWaitingDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.content = content
            this.cancel = cancel
            this.tag = tag
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowWaitingDialog(content, cancel, tag)
        }
    }

    /**
     * Filled from onShowPasswordDialog(message, tag): the field named title holds the message.
     */
    inner class OnShowPasswordDialogCommand : ViewCommand<SlidesPresenterView?> {
        val title: String
        val tag: String

        constructor(title: String, tag: String) : super(
            "onShowPasswordDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.title = title
            this.tag = tag
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowPasswordDialog(title, tag)
        }
    }

    /**
     * Filled from onShowQuestionDialog by position: message holds the tag, tag holds the content,
     * and title, textNegative and textPositive match their names.
     */
    inner class OnShowQuestionDialogCommand : ViewCommand<SlidesPresenterView?> {
        val message: String
        val tag: String
        val title: String
        val textNegative: String
        val textPositive: String

        constructor(
            message: String,
            tag: String,
            title: String,
            textNegative: String,
            textPositive: String
        ) : super("onShowQuestionDialog", OneExecutionStateStrategy::class.java) {
            this.message = message
            this.tag = tag
            this.title = title
            this.textNegative = textNegative
            this.textPositive = textPositive
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowQuestionDialog(message, tag, title, textNegative, textPositive)
        }
    }

    /**
     * Keeps the code, tag and the onClose lambda for a later delivery.
     */
    inner class ShowInfoAlertDialogCommand : ViewCommand<SlidesPresenterView?> {
        val code: Int
        val tag: String
        val onClose: () -> Unit

        constructor(code: Int, tag: String, onClose: () -> Unit) : super(
            "showInfoAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.code = code
            this.tag = tag
            this.onClose = onClose
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.showInfoAlertDialog(code, tag, onClose)
        }
    }

    /**
     * Typed with the non-null view, so apply calls the view directly without a null check.
     */
    inner class OnHideDialogCommand : ViewCommand<SlidesPresenterView> {
        val uid: Int?

        constructor(uid: Int?) : super("onHideDialog", OneExecutionStateStrategy::class.java) {
            this.uid = uid
        }

        override fun apply(view: SlidesPresenterView) {
            view.onHideDialog(uid)
        }
    }

    /**
     * Keeps the ContextMenuInfo by reference, together with the three flags.
     */
    inner class OnContextMenuCommand : ViewCommand<SlidesPresenterView> {
        val contextMenu: ContextMenuInfo
        val isVisible: Boolean
        val isEnabled: Boolean
        val isEdit: Boolean

        constructor(contextMenu: ContextMenuInfo, isVisible: Boolean, isEnabled: Boolean, isEdit: Boolean) : super(
            "onContextMenu",
            OneExecutionStateStrategy::class.java
        ) {
            this.contextMenu = contextMenu
            this.isVisible = isVisible
            this.isEnabled = isEnabled
            this.isEdit = isEdit
        }

        override fun apply(view: SlidesPresenterView) {
            view.onContextMenu(contextMenu, isVisible, isEnabled, isEdit)
        }
    }

    inner class OnPopupHideCommand : ViewCommand<SlidesPresenterView> {
        constructor() : super("onPopupHide", OneExecutionStateStrategy::class.java)

        override fun apply(view: SlidesPresenterView) {
            view.onPopupHide()
        }
    }

    /**
     * Holds the url for a delayed onBrowserActivity call.
     */
    inner class OnBrowserActivityCommand : ViewCommand<SlidesPresenterView?> {
        val url: String

        constructor(url: String) : super(
            "onBrowserActivity",
            OneExecutionStateStrategy::class.java
        ) {
            this.url = url
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onBrowserActivity(url)
        }
    }

    inner class OnShowExportActivityCommand : ViewCommand<SlidesPresenterView?> {
        /**
         * Holds the possibly null path argument of onShowExportActivity under this name.
         */
        val exportedUri: String?

        constructor(exportedUri: String?) : super(
            "onShowExportActivity",
            OneExecutionStateStrategy::class.java
        ) {
            this.exportedUri = exportedUri
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowExportActivity(exportedUri)
        }
    }

    inner class OnShowCharDataActivityCommand : ViewCommand<SlidesPresenterView?> {
        val osParams: String

        constructor(osParams: String) : super(
            "onShowCharDataActivity",
            OneExecutionStateStrategy::class.java
        ) {
            this.osParams = osParams
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onShowCharDataActivity(osParams)
        }
    }

    /**
     * Holds the InternalEvent by reference until delivery.
     */
    inner class SendEventCommand : ViewCommand<SlidesPresenterView?> {
        val event: InternalEvent

        constructor(event: InternalEvent) : super(
            "sendEvent",
            OneExecutionStateStrategy::class.java
        ) {
            this.event = event
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.sendEvent(event)
        }
    }

    inner class OnEmptyFindResultCommand : ViewCommand<SlidesPresenterView?> {
        /**
         * Holds the text argument of onEmptyFindResult.
         */
        val searchQuery: String

        constructor(searchQuery: String) : super(
            "onEmptyFindResult",
            OneExecutionStateStrategy::class.java
        ) {
            this.searchQuery = searchQuery
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onEmptyFindResult(searchQuery)
        }
    }

    /**
     * Holds the refresh flag value from one setRefresh call.
     */
    inner class SetRefreshCommand : ViewCommand<SlidesPresenterView?> {
        val refresh: Boolean

        constructor(refresh: Boolean) : super(
            "setRefresh",
            OneExecutionStateStrategy::class.java
        ) {
            this.refresh = refresh
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.setRefresh(refresh)
        }
    }

    inner class OnAddCommentCommand : ViewCommand<SlidesPresenterView?> {
        /**
         * Holds the searchText argument of onAddComment.
         */
        val comment: String

        constructor(comment: String) : super("onAddComment", OneExecutionStateStrategy::class.java) {
            this.comment = comment
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onAddComment(comment)
        }
    }

    /**
     * Carries no fields; apply repeats the bare close call on the view.
     */
    inner class OnCloseBottomDialogCommand : ViewCommand<SlidesPresenterView?> {
        constructor() : super(
            "onCloseBottomDialog",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SlidesPresenterView?) {
            view!!.onCloseBottomDialog()
        }
    }

    inner class ShowFragmentFromEventCommand : ViewCommand<SlidesPresenterView?> {
        val event: FragmentEvent

        constructor(event: FragmentEvent) : super(
            "showFragmentFromEvent",
            OneExecutionStateStrategy::class.java
        ) {
            this.event = event
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.showFragmentFromEvent(event)
        }
    }

    inner class OnToolbarEventCommand : ViewCommand<SlidesPresenterView?> {
        /**
         * Holds the FragmentEvent.Toolbar argument of onToolbarEvent.
         */
        val value: FragmentEvent.Toolbar

        constructor(value: FragmentEvent.Toolbar) : super(
            "onToolbarEvent",
            OneExecutionStateStrategy::class.java
        ) {
            this.value = value
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onToolbarEvent(value)
        }
    }

    /**
     * Holds the LicenseStatus for a delayed onLicenseStatus call and, like the other
     * nullable-typed commands, needs a non-null view in apply.
     */
    inner class OnLicenseStatusCommand : ViewCommand<SlidesPresenterView?> {
        val status: LicenseStatus

        constructor(status: LicenseStatus) : super(
            "onLicenseStatus",
            OneExecutionStateStrategy::class.java
        ) {
            this.status = status
        }

        override fun apply(view: SlidesPresenterView?) {
            view!!.onLicenseStatus(status)
        }
    }
}
