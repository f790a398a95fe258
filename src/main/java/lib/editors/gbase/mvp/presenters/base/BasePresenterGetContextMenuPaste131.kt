/*
 * Sends a context menu paste event to the view when the clipboard holds text that is not blank.
 * The event carries that text as textUnicode.
 */
package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.CoroutineScope
import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.mvp.views.base.BasePresenterView
import lib.toolkit.base.managers.utils.KeyboardUtils

@Suppress("SpellCheckingInspection")
private suspend fun BasePresenter<*>.BasePresenterGetContextMenuPaste131(scope: CoroutineScope) {
    // Empty or whitespace-only clipboard text sends nothing, and the clipboard is read a second
    // time to build the payload.
    if (KeyboardUtils.getTextFromClipboard(context).isNotBlank()) {
        (viewState as BasePresenterView).sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeContextMenuPaste.value, ClipboardFormats()
                    .apply { textUnicode = KeyboardUtils.getTextFromClipboard(context) }
            )
        )
    }
}
