/*
 * Declares the callbacks a presenter sends to its editor screen: dialogs, menus, scrolling,
 * keyboard, export and licence results. The strategy is set on the interface, so every method
 * reaches an attached view once, or waits until a view attaches and is then dropped. A later
 * re-attach does not replay it. Implementers must override every method except onContextMenu.
 */
package lib.editors.gbase.mvp.views.base

import android.net.Uri
import android.view.View
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Scroll
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BasePresenterView : MvpView {

    fun onInit()

    fun onViewModeChange(viewMode: ViewMode)

    fun onShowEditDialog(message: String, tag: String? = null)

    fun onShowQuestionDialog(
        title: String,
        tag: String,
        acceptTitle: String,
        cancelTitle: String,
        question: String? = null
    )

    /**
     * The empty default body lets a view without a context menu ignore these events.
     */
    fun onContextMenu(
        contextMenuInfo: ContextMenuInfo,
        isHyperlink: Boolean,
        isTable: Boolean,
        isChart: Boolean
    ) {}

    fun onScroll(scroll: Scroll)

    /**
     * isSendForm defaults to false, so a plain finish passes only the URI and the modified flag.
     */
    fun onFinishPrepared(fileUri: Uri, isModified: Boolean, isSendForm: Boolean = false)

    fun onToolbarEvent(event: FragmentEvent.Toolbar)

    fun onBrowserActivity(url: String)

    fun onChartEditFinish(chartData: String)

    fun onEmptyFindResult(findText: String)

    fun onPopupHide()

    fun onKeyboardShow()

    fun onKeyboardHide()

    fun onMessage(message: String, button: String? = null, action: View.OnClickListener? = null)

    fun onOpeningFailed()

    fun onShowCharDataActivity(chartData: String)

    fun onShowInfo(info: String, cancel: String, tag: String? = null)

    /**
     * title is an Int, unlike the String titles elsewhere. The message defaults to empty and the
     * listener to none, so a call may give a title alone.
     */
    fun showInfoAlertDialog(title: Int, message: String = "", buttonListener: (() -> Unit)? = null)

    fun onCloseBottomDialog()

    fun onPrintDocument(fileName: String, path: String)

    fun onPermissionReadWrite(requestCode: Int)

    fun onHideDialog(id: Int? = null)

    fun setRefresh(isRefresh: Boolean)

    fun onConvertSuccess(path: String)

    /**
     * isBackPress defaults to true and tag to null, so a bare call passes only the message.
     */
    fun onShowWaitingDialog(message: String, isBackPress: Boolean = true, tag: String? = null)

    fun onShowExportActivity(fileName: String)

    fun onShowSendActivity(title: Int, path: String)

    fun onAddComment(commentId: String)

    fun onUnsupportedFormat(message: String)

    fun showFragmentFromEvent(fragmentEvent: FragmentEvent)

    fun sendEvent(event: InternalEvent)

    fun onLicenseStatus(status: LicenseStatus)

    /**
     * tag defaults to a fixed string, so calls that give no tag all share it. error defaults to
     * null.
     */
    fun onShowPasswordDialog(error: String? = null, tag: String = "TAG_PASSWORD_DIALOG")
}
