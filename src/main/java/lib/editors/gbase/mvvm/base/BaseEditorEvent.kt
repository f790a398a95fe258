/*
 * Declares the closed set of events an editor view model can emit, using singleton objects for
 * signals with no data and data classes for events that carry a payload. Because the interface is
 * sealed, a when over BaseEditorEvent without an else branch must name every case, so adding a new
 * event makes each such when fail to compile until it handles it.
 */
package lib.editors.gbase.mvvm.base

import android.net.Uri
import app.files.UiEvent
import lib.editors.base.data.Scroll
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.ui.dialogs.DialogConfig

sealed interface BaseEditorEvent : UiEvent {
    /**
     * Data objects are singletons with a readable toString, so each compares equal only to itself
     * and holds no state.
     */
    data object Init : BaseEditorEvent
    data object HideKeyboard : BaseEditorEvent
    data object ShowKeyboard : BaseEditorEvent
    data object HideCommentBottomDialog : BaseEditorEvent
    /**
     * Button and action default to null, so a bare message is valid; since action is a lambda, two
     * otherwise equal messages are equal only when they share the same function instance.
     */
    data class ShowEditorMessage(
        val message: String,
        val button: String? = null,
        val action: (() -> Unit)? = null,
    ) : BaseEditorEvent

    /**
     * Wraps an InternalEvent so that it can be emitted as a BaseEditorEvent.
     */
    data class SendInternalEvent(val event: InternalEvent) : BaseEditorEvent
    data class ShowDialog(val config: DialogConfig) : BaseEditorEvent
    data class HideDialog(val id: Int? = null) : BaseEditorEvent
    data class ToolbarEvent(val event: FragmentEvent.Toolbar) : BaseEditorEvent
    data class ShowFragment(val fragmentEvent: FragmentEvent) : BaseEditorEvent
    data class ShowSendActivity(val title: Int, val path: String) : BaseEditorEvent
    data class ShowExportActivity(val fileName: String) : BaseEditorEvent
    data class ShowAutoSaveDialog(val fileName: String) : BaseEditorEvent
    data class PrintDocument(val fileName: String, val path: String) : BaseEditorEvent
    data class UnsupportedFormat(val message: String) : BaseEditorEvent
    data class ShowChartDataActivity(val chartData: String) : BaseEditorEvent
    data class OpenBrowser(val url: String) : BaseEditorEvent
    data class Refresh(val isRefresh: Boolean) : BaseEditorEvent
    data class ViewModeChanged(val viewMode: ViewMode) : BaseEditorEvent
    data class ChartEditFinish(val chartData: String) : BaseEditorEvent
    data class UiScroll(val value: Scroll) : BaseEditorEvent
    data class RequestPermissionReadWrite(val requestCode: Int) : BaseEditorEvent
    data object OpeningFailed : BaseEditorEvent
    data object CloseBottomDialog : BaseEditorEvent
    data class ShowLicenseStatus(val status: LicenseStatus) : BaseEditorEvent
    data class ConvertSuccess(val path: String) : BaseEditorEvent
    data class AddComment(val commentId: String) : BaseEditorEvent
    /**
     * The fileUri may be null, and isSendForm defaults to false, so it can be left out when not
     * needed.
     */
    data class FinishPrepared(val fileUri: Uri?, val isModified: Boolean, val isSendForm: Boolean = false) : BaseEditorEvent
}
