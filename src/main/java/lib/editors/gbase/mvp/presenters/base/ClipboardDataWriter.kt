/*
 * Stores clipboard content for the presenter, then hides the popup and reports the action. Text
 * data is written twice: as Gson JSON in clipboard preferences and as plain Unicode text on the
 * system clipboard.
 */
package lib.editors.gbase.mvp.presenters.base

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import lib.editors.base.data.ClipboardFormats
import lib.editors.gbase.R
import lib.toolkit.base.managers.tools.ClipboardPreferences
import lib.toolkit.base.managers.utils.KeyboardUtils

class ClipboardDataWriter(
    private val data: ClipboardFormats,
    private val presenter: BasePresenter<*>,
    private val isCut: Boolean
) {

    suspend fun run() {
        // Non-text data is not written anywhere, but the popup is still hidden and the message
        // still shown.
        when {
            data.isText() -> {
                // Only fields marked with Gson's Expose annotation are serialized, and the
                // TypeToken fixes the declared type as ClipboardFormats.
                ClipboardPreferences.setClipboard(
                    presenter.context,
                    GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(
                        data,
                        object : TypeToken<ClipboardFormats>() {}.type
                    )
                )
                // A null textUnicode is written as an empty string.
                KeyboardUtils.setDataToClipboard(
                    presenter.context,
                    data.textUnicode ?: "",
                    null
                )
            }
        }

        // The view calls run on the main dispatcher, and isCut picks the "cut out" message over
        // "copied".
        withContext(Dispatchers.Main) {
            presenter.viewState.onPopupHide()
            if (isCut) presenter.viewState.onMessage(presenter.getString(R.string.popup_cut_out))
            else presenter.viewState.onMessage(presenter.getString(R.string.popup_copied))
        }
    }
}
