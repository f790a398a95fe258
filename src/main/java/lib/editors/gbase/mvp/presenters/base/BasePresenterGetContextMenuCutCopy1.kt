/*
 * Handles a context menu cut or copy. It clears the system clipboard and the stored clipboard
 * preferences on the main dispatcher. Then it has the view send a cut or copy event, and that
 * event's callback stores the returned clipboard formats.
 */
package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.Dispatchers
import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.mvp.views.base.BasePresenterView
import lib.toolkit.base.managers.tools.ClipboardPreferences
import lib.toolkit.base.managers.utils.AsyncRoutines
import lib.toolkit.base.managers.utils.KeyboardUtils

@Suppress("FunctionName", "SpellCheckingInspection")
private suspend fun BasePresenter<*>.BasePresenterGetContextMenuCutCopy1(isCut: Boolean, routines: AsyncRoutines) {
    // Awaiting here makes the clearing finish before the event below is sent.
    routines.async(Dispatchers.Main) {
        KeyboardUtils.clearDataFromClipboard(context)
        ClipboardPreferences.clear(context)
    }.await()

    when (isCut) {
        // The flag passed to setClipboardData is true for cut and false for copy.
        true -> (viewState as BasePresenterView).sendEvent(InternalEvent.Event(Events.KTEventTypeContextMenuCut.value) { data ->
            setClipboardData(
                (data as ClipboardFormats), true
            )
        })

        else -> (viewState as BasePresenterView).sendEvent(InternalEvent.Event(Events.KTEventTypeContextMenuCopy.value) { data ->
            setClipboardData(
                (data as ClipboardFormats), false
            )
        })
    }
}
