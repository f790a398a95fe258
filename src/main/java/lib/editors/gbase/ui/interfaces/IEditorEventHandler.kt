/*
 * Declares the callbacks an editor host receives: startup, messages, licence and failure results,
 * dialogs, keyboard and scroll changes, file output and fragment events. It extends
 * IEditorsActivity, so an implementer must also supply that interface's properties and actions.
 */
package lib.editors.gbase.ui.interfaces

import android.net.Uri
import lib.editors.base.data.Scroll
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode

interface IEditorEventHandler : IEditorsActivity {
    fun onInit()
    /**
     * button and action default to null, so a caller can pass only the text.
     */
    fun onMessage(message: String, button: String? = null, action: (() -> Unit)? = null)
    fun onLicenseStatus(status: LicenseStatus)
    fun onUnsupportedFormat(message: String)
    fun onOpeningFailed()
    /**
     * isSendForm is false unless the caller sets it.
     */
    fun onFinishPrepared(fileUri: Uri?, isModified: Boolean, isSendForm: Boolean = false)
    fun onViewModeChange(viewMode: ViewMode)
    fun onPrintDocument(fileName: String, path: String?)
    fun onConvertSuccess(path: String)
    fun onBrowserActivity(url: String)
    fun onShowExportActivity(fileName: String)
    fun onShowSendActivity(title: Int, path: String)
    fun onEmptyFindResult(findText: String)
    /**
     * error defaults to null and tag to a fixed password dialog tag.
     */
    fun onShowPasswordDialog(error: String? = null, tag: String = "TAG_PASSWORD_DIALOG")
    fun onShowCollabCloseDialog(fileName: String)
    fun onPermissionReadWrite(requestCode: Int)
    fun onShowSplitSettingsDialog()
    fun onShowCharDataActivity(chartData: String?)
    fun onChartEditFinish(chartData: String?)
    fun onAddComment(commentId: String)
    fun onKeyboardShow()
    fun onKeyboardHide()
    fun onScroll(scroll: Scroll)
    /**
     * tag defaults to null when the caller omits it.
     */
    fun onShowInfo(info: String, cancel: String, tag: String? = null)
    fun onShowQuestionDialog(title: String, tag: String, acceptTitle: String, cancelTitle: String, question: String? = null)
    fun hideCommentBottomDialog()
    fun setRefresh(isRefresh: Boolean)
    fun onCloseBottomDialog()
    fun onToolbarEvent(event: FragmentEvent.Toolbar)
    fun showFragmentFromEvent(fragmentEvent: FragmentEvent)
    fun onShowWaitingDialog(message: String, isBackPress: Boolean = true)
    /**
     * id defaults to null when no dialog id is given.
     */
    fun onHideDialog(id: Int? = null)
    /**
     * message defaults to empty and buttonListener to null.
     */
    fun showInfoAlertDialog(title: Int, message: String = "", buttonListener: (() -> Unit)? = null)
}
