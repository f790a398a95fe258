/*
 * Moves editor content between the document, an app-level store and the system clipboard. Cut or
 * copy first clears both clipboards on the main dispatcher. It then asks the editor for a
 * ClipboardFormats reply through an event, and setClipboardData keeps that reply in memory and,
 * for text, writes it out. Paste parses the stored JSON and sends it back as a paste event. If the
 * parse yields null, it uses system clipboard text instead. Both operations share clipboardJob, so
 * starting one cancels whichever is still running, and user feedback goes through messageSubject.
 */
package lib.editors.gbase.managers.tools

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.files.ClipboardStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.MessageSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.ClipboardImeUtils
import lib.toolkit.base.managers.utils.AsyncRoutines as CoroutineRunner

public open class ClipboardManager(internal val context: Context) : KoinComponent {

    /**
     * Last non-empty data received from the editor; its insertImage is copied onto formats parsed
     * by getLocalClipboardFormats.
     */
    protected var clipboardFormats: ClipboardFormats? = null

    protected val eventComponent: BaseEventComponent by inject()

    private val messageSubject: MessageSubject by inject()

    private val ioRoutines = CoroutineRunner(Dispatchers.IO)

    /**
     * Holds the single in-flight paste or cut/copy job; each new call cancels it before launching,
     * so only the latest request completes.
     */
    private var clipboardJob: Job? = null

    private fun setClipboardData(data: ClipboardFormats?) {
        when {
            // Null or empty data only shows a message and keeps the previous clipboardFormats.
            data == null || data.isEmpty() -> messageSubject.emit(R.string.popup_copied_empty)
            else -> {
                clipboardFormats = data
                // Non-text data stays in memory only; neither the store nor the system clipboard
                // is written.
                if (data.isText()) {
                    // Only fields marked with @Expose are stored
                    ClipboardStore.setClipboard(
                        context,
                        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                            .toJson(data, object : TypeToken<ClipboardFormats>() {}.type)
                    )

                    // A null textUnicode is written as an empty string.
                    ClipboardImeUtils.setClipboard(context, data.textUnicode.orEmpty(), null)
                }
            }
        }
    }

    /**
     * Clears only the stored JSON; the system clipboard and the in-memory clipboardFormats are
     * left as they are.
     */
    public fun clear() {
        ClipboardStore.clearClipboard(context)
    }

    /**
     * The editor answers the cut or copy event through the callback; a reply that is not
     * ClipboardFormats throws IllegalStateException there.
     */
    protected open fun getClipboardData(isCut: Boolean, block: (ClipboardFormats) -> Unit) {
        eventComponent.sendEvent(
            InternalEvent.Event(
                type = if (isCut) Events.KTEventTypeContextMenuCut.value else Events.KTEventTypeContextMenuCopy.value,
                block = { result ->
                    when (result) {
                        is ClipboardFormats -> block.invoke(result)
                        else -> throw IllegalStateException("$result is not ${ClipboardFormats::class.simpleName}")
                    }
                }
            )
        )
    }

    /**
     * Subclasses can override this to supply their own instance for the system-text fallback in
     * paste.
     */
    protected open fun getClipboardFormatsInstance(): ClipboardFormats {
        return ClipboardFormats()
    }

    protected open fun getLocalClipboardFormats(): ClipboardFormats? {
        // A missing stored value becomes an empty string, for which Gson's fromJson returns null,
        // and paste treats that as nothing stored.
        val localJson = ClipboardStore.getClipboard(context).orEmpty()

        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            .fromJson(localJson, ClipboardFormats::class.java).apply {
                // The safe call on this is needed because the parse may return null.
                this@ClipboardManager.clipboardFormats?.insertImage?.let { insertImage ->
                    this?.insertImage = insertImage
                }
            }
    }

    public fun paste() {
        clipboardJob?.cancel()
        clipboardJob = ioRoutines.launchForResult(
            {
                getLocalClipboardFormats().let { formats ->
                    when {
                        // No local formats: fall back to the system clipboard text
                        formats == null -> launch {
                            // Blank or missing text under the TAG_TEXT key sends no event at all.
                            val systemText = ClipboardImeUtils.readClipboard(context, null)?.get("TAG_TEXT").orEmpty()
                            if (systemText.isBlank().not()) {
                                eventComponent.sendObjectEvent(
                                    eventType = Events.KTEventTypeContextMenuPaste.value,
                                    obj = getClipboardFormatsInstance().apply {
                                        textUnicode = ClipboardImeUtils.readClipboard(context, null)?.get("TAG_TEXT").orEmpty()
                                    }
                                )
                            }
                        }

                        // Stored but empty formats show the paste-empty message instead of
                        // pasting.
                        formats.isEmpty().not() -> eventComponent.sendObjectEvent(Events.KTEventTypeContextMenuPaste.value, formats)
                        else -> messageSubject.emit(R.string.popup_paste_empty)
                    }
                }
            },
            onError = {
                messageSubject.emit(R.string.popup_paste_fail)
            }
        )
    }

    public fun performCutOrCopy(isCut: Boolean) {
        clipboardJob?.cancel()
        clipboardJob = ioRoutines.launchForResult(
            { routines ->
                routines.async(Dispatchers.Main) {
                    // Both clipboards are cleared and awaited before the editor is asked for data,
                    // so a failed copy leaves them empty rather than holding older content.
                    ClipboardImeUtils.clearClipboard(context)
                    ClipboardStore.clearClipboard(context)
                }.await()
                getClipboardData(isCut, ::setClipboardData)
            },
            {
                // The message differs for cut and copy, while any failure shows the same
                // copy-failed message.
                if (isCut) {
                    messageSubject.emit(R.string.popup_cut_out)
                } else {
                    messageSubject.emit(R.string.popup_copied)
                }
            },
            {
                messageSubject.emit(R.string.popup_copied_fail)
            }
        )
    }
}
