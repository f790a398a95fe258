/*
 * Supplies spreadsheet clipboard formats to the shared clipboard manager. A copy or cut request is
 * sent as a context-menu event whose callback must receive a SpreadSheetsClipboardFormats before
 * the caller's block runs. The locally stored clipboard is read back from JSON, and two values
 * from its nested formats are lifted to the top level.
 */
package lib.editors.gcells.managers.tools

import android.content.Context
import app.files.ClipboardStore
import com.google.gson.GsonBuilder
import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.cells.data.SpreadSheetsClipboardFormats
import lib.editors.gbase.managers.tools.ClipboardManager

class SpreadSheetsClipboardManager(
        context: Context
) : ClipboardManager(context) {

    override fun getClipboardFormatsInstance(): ClipboardFormats {
        return SpreadSheetsClipboardFormats()
    }

    /**
     * isCut only chooses between the cut and copy event types. Block is wrapped so that it is
     * called only with a result of the spreadsheet type.
     */
    override fun getClipboardData(isCut: Boolean, block: (ClipboardFormats) -> Unit) {
        eventComponent.sendEvent(InternalEvent.Event(
                if (isCut) Events.KTEventTypeContextMenuCut.value else Events.KTEventTypeContextMenuCopy.value,
                ClipboardFormatsCallback(block))
        )
    }

    private class ClipboardFormatsCallback(
            private val callback: (SpreadSheetsClipboardFormats) -> Unit
    ) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            handleResult(p1)
        }

        /**
         * Any other result, null included, throws ClassCastException and the callback is never
         * called.
         */
        private fun handleResult(result: Any?) {
            if (result !is SpreadSheetsClipboardFormats) {
                throw ClassCastException("$result is not ${SpreadSheetsClipboardFormats::class.simpleName}")
            } else {
                callback(result)
            }
        }
    }

    /**
     * Only fields marked with Expose are read from the stored JSON string.
     */
    override fun getLocalClipboardFormats(): ClipboardFormats? {
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(ClipboardStore.getClipboard(context) ?: "",
                SpreadSheetsClipboardFormats::class.java)?.apply {
            // When the nested formats carry insertImage or htmlUnicode, those values overwrite the
            // top-level ones. htmlUnicode is copied only if the nested object is itself the
            // spreadsheet type.
            clipboardFormats?.insertImage?.also { insertImage = it }
            (clipboardFormats as? SpreadSheetsClipboardFormats)?.htmlUnicode?.also { htmlUnicode = it }
        }
    }
}
