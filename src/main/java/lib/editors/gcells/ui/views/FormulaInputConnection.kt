/*
 * Handles soft-keyboard input for the formula field by passing it on to the cell editor and
 * keeping almost nothing locally. Committed text goes out as event 1013. Backspace and navigation
 * keys go out as event 1011 with DOM key codes, and printable key events go through CoreExtBase.
 * Composing text is committed at once, then the private Editable is replaced with an empty one and
 * input is restarted, so the keyboard never keeps a composition. Each delete path calls onDelete
 * before sending code 8.
 */
package lib.editors.gcells.ui.views

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import org.koin.java.KoinJavaComponent
import lib.editors.base.CoreExtBase
import lib.editors.base.utils.TextUtils
import lib.editors.gcells.di.CellActionsComponent

internal class FormulaInputConnection(
    private val view: View,
    private val onDelete: () -> Unit
) : BaseInputConnection(view, true) {

    /**
     * Buffer the keyboard sees through getEditable; replaced with an empty one after each
     * composing update.
     */
    private var selfEditable: Editable = Editable.Factory.getInstance().newEditable("")

    private fun delete() {
        // Runs first so the view's flag is set before the deletion's selection change arrives.
        onDelete.invoke()
        KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendArgsEvent(
            1011, 8, false, false, false
        )
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        text?.let {
            KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java)
                .sendObjectEvent(1013, it.toString())
        }

        // super inserts the text into the Editable from getEditable, which is selfEditable.
        return super.commitText(text, newCursorPosition)
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // The lengths are ignored, so any request sends a single backspace.
        delete()
        return true
    }

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        var code: Int? = 40
        // Only key-up events are acted on; key-down events fall through to return false.
        if (event != null && event.action == KeyEvent.ACTION_UP) {
            if (event.isPrintingKey) {
                if (event.unicodeChar > 0) {
                    CoreExtBase.insertText(Char(event.unicodeChar).toString())
                } else {
                    CoreExtBase.keyEvent(
                        event.keyCode,
                        event.isCtrlPressed,
                        event.isAltPressed,
                        event.isShiftPressed
                    )
                }
                return true
            } else {
                code = when (event.keyCode) {
                    KeyEvent.KEYCODE_TAB -> 9
                    KeyEvent.KEYCODE_ENTER -> 40
                    KeyEvent.KEYCODE_DEL -> 8
                    KeyEvent.KEYCODE_DPAD_LEFT -> 37
                    KeyEvent.KEYCODE_DPAD_UP -> 38
                    KeyEvent.KEYCODE_DPAD_RIGHT -> 39
                    KeyEvent.KEYCODE_DPAD_DOWN -> 40
                    else -> null
                }

                if (code != null) {
                    if (code == 8) {
                        delete()
                    } else {
                        KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendArgsEvent(
                            1011,
                            code,
                            event.isCtrlPressed,
                            event.isAltPressed,
                            event.isShiftPressed
                        )
                    }

                    return true
                }
            }
        }

        // Reached for null events, key-down events and keys outside the mapping.
        return false
    }

    override fun getEditable(): Editable? {
        return selfEditable
    }

    override fun finishComposingText(): Boolean {
        // Composing text is already committed in setComposingText, so there is nothing left to
        // finish.
        return true
    }

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        commitText(text, newCursorPosition)
        // After this, getEditable returns an empty buffer instead of the committed text.
        selfEditable = Editable.Factory.getInstance().newEditable("")
        editable?.clear()
        editable?.clearSpans()
        // The watcher span covers 0..0 and is inclusive at both ends, so it grows with any text
        // typed into the empty buffer.
        editable?.setSpan(TextUtils.BaseEditorsWatcher(), 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let {
            // Restarting makes the keyboard drop its composing state and read the now-empty
            // buffer.
            it.restartInput(view)
        }

        return false
    }
}
