/*
 * Implements CellsPresenterView by turning each call into a ViewCommand object and routing it
 * through Moxy's command queue, so the presenter can call it whether or not a view is attached.
 * Every method follows one sequence: build a command holding the arguments, pass it to
 * viewCommands.beforeApply, stop if no view is attached, otherwise call the same method on each
 * attached view, then call viewCommands.afterApply. Each command uses OneExecutionStateStrategy,
 * so a call made while detached stays in the queue and is replayed once, through the command's
 * apply, when a view attaches, and is then dropped. All methods share the queue and the set of
 * attached views inherited from MvpViewState.
 */
package lib.editors.gcells.mvp.views.cells

import android.net.Uri
import android.view.View

import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Scroll
import lib.editors.base.events.InternalEvent
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Sheet
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState to get its command queue (viewCommands) and attached views (views), and
 * implements the view interface so a presenter can call it as if it were the view itself.
 */
class `CellsPresenterView$$State` : MvpViewState<CellsPresenterView>(), CellsPresenterView {
    override fun setEnableEdit(isEnable: Boolean) {
        // The command copies isEnable at this moment, so a later replay uses the value from this
        // call, not any later one.
        val command = SetEnableEditCommand(isEnable)
        // With OneExecutionStateStrategy this appends the command to the queue without merging it
        // with earlier commands of the same name, so calls made while detached, such as false then
        // true, are both kept and replayed in that order.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached. Returning here leaves the command queued,
        // which is how calls made while the screen is detached reach the next view that attaches.
        if (hasNotView()) return
        // Each attached view is called directly here, not through the command's apply. With two
        // views attached, both receive the call, and the command is still removed only once below.
        for (view in views) view.setEnableEdit(isEnable)
        // Removing the command after delivery stops a view that attaches later from getting this
        // call a second time. Without this step the command would stay queued and be replayed on
        // every later attach.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one call for replay. The name string is the command's tag, which this
     * strategy does not use. apply is what the queue invokes when replaying to a newly attached
     * view.
     */
    inner class SetEnableEditCommand(val isEnable: Boolean) : ViewCommand<CellsPresenterView>("setEnableEdit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.setEnableEdit(isEnable)
    }

    /**
     * A null address is neither filtered nor defaulted here, so the view receives null both on
     * direct delivery and on replay.
     */
    override fun onCellsAddress(value: String?) {
        val command = OnCellsAddressCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCellsAddress(value)
        viewCommands.afterApply(command)
    }

    inner class OnCellsAddressCommand(val value: String?) : ViewCommand<CellsPresenterView>("onCellsAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onCellsAddress(value)
    }

    /**
     * Cell text and formula text use separate commands, so while detached both are queued
     * independently and replayed in the order they were called.
     */
    override fun onCellText(value: String?) {
        val command = OnCellTextCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCellText(value)
        viewCommands.afterApply(command)
    }

    inner class OnCellTextCommand(val value: String?) : ViewCommand<CellsPresenterView>("onCellText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onCellText(value)
    }

    /**
     * Both arguments are nullable and travel together in one command, so on replay the view always
     * gets the context menu paired with the cell info from the same call.
     */
    override fun onShowContextMenu(contextMenu: SpreadSheetsContextMenuInfo?, cellInfo: CellInfo?) {
        val command = OnShowContextMenuCommand(contextMenu, cellInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowContextMenu(contextMenu, cellInfo)
        viewCommands.afterApply(command)
    }

    /**
     * Stores references to the two objects, not copies. If the caller changes them before a queued
     * command is replayed, the view sees the changed state.
     */
    inner class OnShowContextMenuCommand(
        val contextMenu: SpreadSheetsContextMenuInfo?,
        val cellInfo: CellInfo?
    ) : ViewCommand<CellsPresenterView>("onShowContextMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowContextMenu(contextMenu, cellInfo)
    }

    /**
     * Commands with no arguments still create a fresh instance per call. Calling this twice while
     * detached queues two commands, and the view runs onShowTabColorChooser twice on attach.
     */
    override fun onShowTabColorChooser() {
        val command = OnShowTabColorChooserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowTabColorChooser()
        viewCommands.afterApply(command)
    }

    inner class OnShowTabColorChooserCommand : ViewCommand<CellsPresenterView>("onShowTabColorChooser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowTabColorChooser()
    }

    /**
     * Not collapsed with earlier requests: clearing is replayed as many times as it was requested
     * while detached.
     */
    override fun onClearFormulaEdit() {
        val command = OnClearFormulaEditCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onClearFormulaEdit()
        viewCommands.afterApply(command)
    }

    inner class OnClearFormulaEditCommand : ViewCommand<CellsPresenterView>("onClearFormulaEdit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onClearFormulaEdit()
    }

    /**
     * The Array<Sheet> reference is stored as is. A null array is passed through unchanged, and an
     * empty array is delivered as empty with no special handling.
     */
    override fun onCellsSheets(value: Array<Sheet>?) {
        val command = OnCellsSheetsCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCellsSheets(value)
        viewCommands.afterApply(command)
    }

    inner class OnCellsSheetsCommand(val value: Array<Sheet>?) : ViewCommand<CellsPresenterView>("onCellsSheets", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onCellsSheets(value)
    }

    /**
     * Closing and showing the context menu are separate commands in one queue. If both happen
     * while detached, replay keeps their call order, for example show and then close.
     */
    override fun onCloseContextMenu() {
        val command = OnCloseContextMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCloseContextMenu()
        viewCommands.afterApply(command)
    }

    inner class OnCloseContextMenuCommand : ViewCommand<CellsPresenterView>("onCloseContextMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onCloseContextMenu()
    }

    /**
     * AutoFilterOptions may be null and is delivered unchanged. The command keeps the reference
     * until it is applied or replayed.
     */
    override fun onFilterDialog(value: AutoFilterOptions?) {
        val command = OnFilterDialogCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFilterDialog(value)
        viewCommands.afterApply(command)
    }

    inner class OnFilterDialogCommand(val value: AutoFilterOptions?) : ViewCommand<CellsPresenterView>("onFilterDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onFilterDialog(value)
    }

    /**
     * Each formula text update made while detached adds another command. Three updates, say "=A",
     * "=A1" and "=A1+", replay as three calls in that order, not only the last.
     */
    override fun onFormulaText(value: String?) {
        val command = OnFormulaTextCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFormulaText(value)
        viewCommands.afterApply(command)
    }

    inner class OnFormulaTextCommand(val value: String?) : ViewCommand<CellsPresenterView>("onFormulaText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onFormulaText(value)
    }

    /**
     * True and false are each queued. A detached focus-then-blur pair replays as
     * onCellEditorFocus(true) followed by onCellEditorFocus(false).
     */
    override fun onCellEditorFocus(isFocus: Boolean) {
        val command = OnCellEditorFocusCommand(isFocus)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCellEditorFocus(isFocus)
        viewCommands.afterApply(command)
    }

    inner class OnCellEditorFocusCommand(val isFocus: Boolean) : ViewCommand<CellsPresenterView>("onCellEditorFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onCellEditorFocus(isFocus)
    }

    /**
     * The Int position is copied into the command. Positions 3, 5 and 7 sent while detached replay
     * as three calls, ending at 7.
     */
    override fun onCursorPosition(position: Int) {
        val command = OnCursorPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCursorPosition(position)
        viewCommands.afterApply(command)
    }

    inner class OnCursorPositionCommand(val position: Int) : ViewCommand<CellsPresenterView>("onCursorPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onCursorPosition(position)
    }

    /**
     * start and end are stored in that order and passed back in that order. No relation between
     * them is enforced here.
     */
    override fun onSelectionText(start: Int, end: Int) {
        val command = OnSelectionTextCommand(start, end)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSelectionText(start, end)
        viewCommands.afterApply(command)
    }

    inner class OnSelectionTextCommand(val start: Int, val end: Int) : ViewCommand<CellsPresenterView>("onSelectionText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onSelectionText(start, end)
    }

    /**
     * Shape text focus is queued separately from cell editor focus, so the two flags reach the
     * view in whatever interleaving the presenter produced.
     */
    override fun onShapeEditTextFocus(isFocus: Boolean) {
        val command = OnShapeEditTextFocusCommand(isFocus)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShapeEditTextFocus(isFocus)
        viewCommands.afterApply(command)
    }

    inner class OnShapeEditTextFocusCommand(val isFocus: Boolean) : ViewCommand<CellsPresenterView>("onShapeEditTextFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShapeEditTextFocus(isFocus)
    }

    /**
     * This is a different view method from onKeyboardShow further down. The two have their own
     * commands and do not replace each other in the queue.
     */
    override fun onKeyboardEditorShow() {
        val command = OnKeyboardEditorShowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onKeyboardEditorShow()
        viewCommands.afterApply(command)
    }

    inner class OnKeyboardEditorShowCommand : ViewCommand<CellsPresenterView>("onKeyboardEditorShow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onKeyboardEditorShow()
    }

    /**
     * onShowSheetList, onShowSheetMove and onShowSheets each have their own command, and none
     * removes another. Requesting two of them while detached replays both.
     */
    override fun onShowSheetList() {
        val command = OnShowSheetListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowSheetList()
        viewCommands.afterApply(command)
    }

    inner class OnShowSheetListCommand : ViewCommand<CellsPresenterView>("onShowSheetList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowSheetList()
    }

    override fun onShowSheetMove() {
        val command = OnShowSheetMoveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowSheetMove()
        viewCommands.afterApply(command)
    }

    inner class OnShowSheetMoveCommand : ViewCommand<CellsPresenterView>("onShowSheetMove", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowSheetMove()
    }

    override fun onShowSheets() {
        val command = OnShowSheetsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowSheets()
        viewCommands.afterApply(command)
    }

    inner class OnShowSheetsCommand : ViewCommand<CellsPresenterView>("onShowSheets", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowSheets()
    }

    /**
     * Both lists are stored by reference and either may be null. They are delivered as a pair from
     * the same call.
     */
    override fun onEncodingSettingsShowDialog(encodingCodes: List<EncodingCodeSettings>?, delimiters: List<EncodingDelimiterSettings>?) {
        val command = OnEncodingSettingsShowDialogCommand(encodingCodes, delimiters)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onEncodingSettingsShowDialog(encodingCodes, delimiters)
        viewCommands.afterApply(command)
    }

    inner class OnEncodingSettingsShowDialogCommand(val encodingCodes: List<EncodingCodeSettings>?, val delimiters: List<EncodingDelimiterSettings>?) : ViewCommand<CellsPresenterView>("onEncodingSettingsShowDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onEncodingSettingsShowDialog(encodingCodes, delimiters)
    }

    /**
     * From here on the methods come from BasePresenterView. The state implements them too and
     * queues them with the same OneExecutionStateStrategy as the cells-specific calls.
     */
    override fun onInit() {
        val command = OnInitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onInit()
        viewCommands.afterApply(command)
    }

    inner class OnInitCommand : ViewCommand<CellsPresenterView>("onInit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onInit()
    }

    /**
     * Each scroll call becomes its own queued command. Many scroll updates while detached are all
     * replayed, one apply per call, not just the latest position.
     */
    override fun onScroll(scroll: Scroll?) {
        val command = OnScrollCommand(scroll)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onScroll(scroll)
        viewCommands.afterApply(command)
    }

    inner class OnScrollCommand(val scroll: Scroll?) : ViewCommand<CellsPresenterView>("onScroll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onScroll(scroll)
    }

    override fun onKeyboardShow() {
        val command = OnKeyboardShowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onKeyboardShow()
        viewCommands.afterApply(command)
    }

    inner class OnKeyboardShowCommand : ViewCommand<CellsPresenterView>("onKeyboardShow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onKeyboardShow()
    }

    /**
     * Show and hide keep their relative order on replay. A detached show followed by a hide ends
     * with onKeyboardHide reaching the view last.
     */
    override fun onKeyboardHide() {
        val command = OnKeyboardHideCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onKeyboardHide()
        viewCommands.afterApply(command)
    }

    inner class OnKeyboardHideCommand : ViewCommand<CellsPresenterView>("onKeyboardHide", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onKeyboardHide()
    }

    /**
     * The click listener is held by the command. While queued, it stays reachable through the
     * queue until a view attaches and afterApply removes it.
     */
    override fun onMessage(message: String?, buttonText: String?, listener: View.OnClickListener?) {
        val command = OnMessageCommand(message, buttonText, listener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onMessage(message, buttonText, listener)
        viewCommands.afterApply(command)
    }

    inner class OnMessageCommand(val message: String?, val buttonText: String?, val listener: View.OnClickListener?) : ViewCommand<CellsPresenterView>("onMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onMessage(message, buttonText, listener)
    }

    /**
     * A null path is passed through. This layer does not check the conversion result.
     */
    override fun onConvertSuccess(path: String?) {
        val command = OnConvertSuccessCommand(path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onConvertSuccess(path)
        viewCommands.afterApply(command)
    }

    inner class OnConvertSuccessCommand(val path: String?) : ViewCommand<CellsPresenterView>("onConvertSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onConvertSuccess(path)
    }

    /**
     * The ViewMode value is stored as given, null included, and replayed unchanged.
     */
    override fun onViewModeChange(mode: ViewMode?) {
        val command = OnViewModeChangeCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onViewModeChange(mode)
        viewCommands.afterApply(command)
    }

    inner class OnViewModeChangeCommand(val mode: ViewMode?) : ViewCommand<CellsPresenterView>("onViewModeChange", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onViewModeChange(mode)
    }

    override fun onOpeningFailed() {
        val command = OnOpeningFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onOpeningFailed()
        viewCommands.afterApply(command)
    }

    inner class OnOpeningFailedCommand : ViewCommand<CellsPresenterView>("onOpeningFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onOpeningFailed()
    }

    /**
     * The Uri and both flags are captured together, so a replay delivers the same combination of
     * isAnalyticsPage and isSupportedPreview that was passed.
     */
    override fun onFinishPrepared(uri: Uri?, isAnalyticsPage: Boolean, isSupportedPreview: Boolean) {
        val command = OnFinishPreparedCommand(uri, isAnalyticsPage, isSupportedPreview)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFinishPrepared(uri, isAnalyticsPage, isSupportedPreview)
        viewCommands.afterApply(command)
    }

    inner class OnFinishPreparedCommand(val uri: Uri?, val isAnalyticsPage: Boolean, val isSupportedPreview: Boolean) : ViewCommand<CellsPresenterView>("onFinishPrepared", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onFinishPrepared(uri, isAnalyticsPage, isSupportedPreview)
    }

    override fun onUnsupportedFormat(format: String?) {
        val command = OnUnsupportedFormatCommand(format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUnsupportedFormat(format)
        viewCommands.afterApply(command)
    }

    inner class OnUnsupportedFormatCommand(val format: String?) : ViewCommand<CellsPresenterView>("onUnsupportedFormat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onUnsupportedFormat(format)
    }

    /**
     * permission is a plain Int copied into the command. Its meaning is left to the view.
     */
    override fun onPermissionReadWrite(permission: Int) {
        val command = OnPermissionReadWriteCommand(permission)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onPermissionReadWrite(permission)
        viewCommands.afterApply(command)
    }

    inner class OnPermissionReadWriteCommand(val permission: Int) : ViewCommand<CellsPresenterView>("onPermissionReadWrite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onPermissionReadWrite(permission)
    }

    /**
     * All three arguments are String? and positional, delivered as title, message, buttonText.
     * Swapped arguments at the call site cannot be detected here because they share one type.
     */
    override fun onShowInfo(title: String?, message: String?, buttonText: String?) {
        val command = OnShowInfoCommand(title, message, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowInfo(title, message, buttonText)
        viewCommands.afterApply(command)
    }

    inner class OnShowInfoCommand(val title: String?, val message: String?, val buttonText: String?) : ViewCommand<CellsPresenterView>("onShowInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowInfo(title, message, buttonText)
    }

    override fun onShowEditDialog(title: String?, text: String?) {
        val command = OnShowEditDialogCommand(title, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowEditDialog(title, text)
        viewCommands.afterApply(command)
    }

    inner class OnShowEditDialogCommand(val title: String?, val text: String?) : ViewCommand<CellsPresenterView>("onShowEditDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowEditDialog(title, text)
    }

    /**
     * isCancelable sits between the two strings and is stored with them, so a replayed waiting
     * dialog keeps the cancelable setting of its own call.
     */
    override fun onShowWaitingDialog(title: String?, isCancelable: Boolean, message: String?) {
        val command = OnShowWaitingDialogCommand(title, isCancelable, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowWaitingDialog(title, isCancelable, message)
        viewCommands.afterApply(command)
    }

    inner class OnShowWaitingDialogCommand(val title: String?, val isCancelable: Boolean, val message: String?) : ViewCommand<CellsPresenterView>("onShowWaitingDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowWaitingDialog(title, isCancelable, message)
    }

    override fun onShowPasswordDialog(title: String?, hint: String?) {
        val command = OnShowPasswordDialogCommand(title, hint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowPasswordDialog(title, hint)
        viewCommands.afterApply(command)
    }

    inner class OnShowPasswordDialogCommand(val title: String?, val hint: String?) : ViewCommand<CellsPresenterView>("onShowPasswordDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowPasswordDialog(title, hint)
    }

    /**
     * All five texts are String? and positional. The command keeps their order exactly, so
     * neutralText stays last on both direct delivery and replay.
     */
    override fun onShowQuestionDialog(title: String?, message: String?, positiveText: String?, negativeText: String?, neutralText: String?) {
        val command = OnShowQuestionDialogCommand(title, message, positiveText, negativeText, neutralText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowQuestionDialog(title, message, positiveText, negativeText, neutralText)
        viewCommands.afterApply(command)
    }

    inner class OnShowQuestionDialogCommand(val title: String?, val message: String?, val positiveText: String?, val negativeText: String?, val neutralText: String?) : ViewCommand<CellsPresenterView>("onShowQuestionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowQuestionDialog(title, message, positiveText, negativeText, neutralText)
    }

    /**
     * The action lambda is stored in the command and passed to the view untouched. It is never
     * invoked here, and a null action is delivered as null.
     */
    override fun showInfoAlertDialog(code: Int, message: String?, action: (() -> Unit)?) {
        val command = ShowInfoAlertDialogCommand(code, message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInfoAlertDialog(code, message, action)
        viewCommands.afterApply(command)
    }

    inner class ShowInfoAlertDialogCommand(val code: Int, val message: String?, val action: (() -> Unit)?) : ViewCommand<CellsPresenterView>("showInfoAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.showInfoAlertDialog(code, message, action)
    }

    /**
     * dialogId is nullable. Null is forwarded like any other value, and the view decides what a
     * null id means.
     */
    override fun onHideDialog(dialogId: Int?) {
        val command = OnHideDialogCommand(dialogId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onHideDialog(dialogId)
        viewCommands.afterApply(command)
    }

    inner class OnHideDialogCommand(val dialogId: Int?) : ViewCommand<CellsPresenterView>("onHideDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onHideDialog(dialogId)
    }

    /**
     * contextMenuInfo is typed non-null, so a null value fails at the call before any command is
     * queued. The three booleans are stored with it and arrive in the same order.
     */
    override fun onContextMenu(contextMenuInfo: ContextMenuInfo, clickInside: Boolean, clickDismiss: Boolean, outsideTouch: Boolean) {
        val command = OnContextMenuCommand(contextMenuInfo, clickInside, clickDismiss, outsideTouch)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onContextMenu(contextMenuInfo, clickInside, clickDismiss, outsideTouch)
        viewCommands.afterApply(command)
    }

    inner class OnContextMenuCommand(val contextMenuInfo: ContextMenuInfo, val clickInside: Boolean, val clickDismiss: Boolean, val outsideTouch: Boolean) : ViewCommand<CellsPresenterView>("onContextMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onContextMenu(contextMenuInfo, clickInside, clickDismiss, outsideTouch)
    }

    override fun onPopupHide() {
        val command = OnPopupHideCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onPopupHide()
        viewCommands.afterApply(command)
    }

    inner class OnPopupHideCommand : ViewCommand<CellsPresenterView>("onPopupHide", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onPopupHide()
    }

    /**
     * The url string is passed through without parsing or validation.
     */
    override fun onBrowserActivity(url: String?) {
        val command = OnBrowserActivityCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onBrowserActivity(url)
        viewCommands.afterApply(command)
    }

    inner class OnBrowserActivityCommand(val url: String?) : ViewCommand<CellsPresenterView>("onBrowserActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onBrowserActivity(url)
    }

    /**
     * name and path are both String?. They are kept in that order for the print call.
     */
    override fun onPrintDocument(name: String?, path: String?) {
        val command = OnPrintDocumentCommand(name, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onPrintDocument(name, path)
        viewCommands.afterApply(command)
    }

    inner class OnPrintDocumentCommand(val name: String?, val path: String?) : ViewCommand<CellsPresenterView>("onPrintDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onPrintDocument(name, path)
    }

    override fun onShowExportActivity(path: String?) {
        val command = OnShowExportActivityCommand(path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowExportActivity(path)
        viewCommands.afterApply(command)
    }

    inner class OnShowExportActivityCommand(val path: String?) : ViewCommand<CellsPresenterView>("onShowExportActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowExportActivity(path)
    }

    /**
     * requestCode is stored alongside the path and handed back unchanged, so a replay uses the
     * same code as the original call.
     */
    override fun onShowSendActivity(requestCode: Int, path: String?) {
        val command = OnShowSendActivityCommand(requestCode, path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowSendActivity(requestCode, path)
        viewCommands.afterApply(command)
    }

    inner class OnShowSendActivityCommand(val requestCode: Int, val path: String?) : ViewCommand<CellsPresenterView>("onShowSendActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowSendActivity(requestCode, path)
    }

    override fun onShowCharDataActivity(charData: String?) {
        val command = OnShowCharDataActivityCommand(charData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowCharDataActivity(charData)
        viewCommands.afterApply(command)
    }

    inner class OnShowCharDataActivityCommand(val charData: String?) : ViewCommand<CellsPresenterView>("onShowCharDataActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onShowCharDataActivity(charData)
    }

    /**
     * isEdit is typed String? and is forwarded as text, with no conversion.
     */
    override fun onChartEditFinish(isEdit: String?) {
        val command = OnChartEditFinishCommand(isEdit)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onChartEditFinish(isEdit)
        viewCommands.afterApply(command)
    }

    inner class OnChartEditFinishCommand(val isEdit: String?) : ViewCommand<CellsPresenterView>("onChartEditFinish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onChartEditFinish(isEdit)
    }

    /**
     * The event is queued and delivered like any other.
     */
    override fun sendEvent(event: InternalEvent) {
        // event is non-null, so a null argument fails before the command is built. A queued
        // command keeps the event object until it is replayed.
        val command = SendEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.sendEvent(event)
        viewCommands.afterApply(command)
    }

    inner class SendEventCommand(val event: InternalEvent) : ViewCommand<CellsPresenterView>("sendEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.sendEvent(event)
    }

    /**
     * query is forwarded as given, including null, on both direct delivery and replay.
     */
    override fun onEmptyFindResult(query: String?) {
        val command = OnEmptyFindResultCommand(query)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onEmptyFindResult(query)
        viewCommands.afterApply(command)
    }

    inner class OnEmptyFindResultCommand(val query: String?) : ViewCommand<CellsPresenterView>("onEmptyFindResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onEmptyFindResult(query)
    }

    /**
     * Refresh on and off are separate queued commands. A detached true then false replays both,
     * ending with setRefresh(false).
     */
    override fun setRefresh(isRefresh: Boolean) {
        val command = SetRefreshCommand(isRefresh)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setRefresh(isRefresh)
        viewCommands.afterApply(command)
    }

    inner class SetRefreshCommand(val isRefresh: Boolean) : ViewCommand<CellsPresenterView>("setRefresh", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.setRefresh(isRefresh)
    }

    override fun onAddComment(text: String?) {
        val command = OnAddCommentCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onAddComment(text)
        viewCommands.afterApply(command)
    }

    inner class OnAddCommentCommand(val text: String?) : ViewCommand<CellsPresenterView>("onAddComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onAddComment(text)
    }

    override fun onCloseBottomDialog() {
        val command = OnCloseBottomDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCloseBottomDialog()
        viewCommands.afterApply(command)
    }

    inner class OnCloseBottomDialogCommand : ViewCommand<CellsPresenterView>("onCloseBottomDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onCloseBottomDialog()
    }

    /**
     * The FragmentEvent is stored by reference and delivered as is. This layer does not inspect
     * which event it is.
     */
    override fun showFragmentFromEvent(event: FragmentEvent?) {
        val command = ShowFragmentFromEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showFragmentFromEvent(event)
        viewCommands.afterApply(command)
    }

    inner class ShowFragmentFromEventCommand(val event: FragmentEvent?) : ViewCommand<CellsPresenterView>("showFragmentFromEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.showFragmentFromEvent(event)
    }

    /**
     * The parameter accepts only FragmentEvent.Toolbar values, a narrower type than
     * showFragmentFromEvent takes, so toolbar events and general fragment events stay in separate
     * commands.
     */
    override fun onToolbarEvent(toolbarEvent: FragmentEvent.Toolbar?) {
        val command = OnToolbarEventCommand(toolbarEvent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onToolbarEvent(toolbarEvent)
        viewCommands.afterApply(command)
    }

    inner class OnToolbarEventCommand(val toolbarEvent: FragmentEvent.Toolbar?) : ViewCommand<CellsPresenterView>("onToolbarEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onToolbarEvent(toolbarEvent)
    }

    /**
     * A status sent while detached is replayed once on attach and then removed. A null status is
     * queued and delivered like any other value.
     */
    override fun onLicenseStatus(status: LicenseStatus?) {
        val command = OnLicenseStatusCommand(status)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onLicenseStatus(status)
        viewCommands.afterApply(command)
    }

    inner class OnLicenseStatusCommand(val status: LicenseStatus?) : ViewCommand<CellsPresenterView>("onLicenseStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellsPresenterView) = view.onLicenseStatus(status)
    }
}
