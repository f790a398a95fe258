/*
 * Connects an Android soft keyboard to the cells editor by turning its input into editor calls and
 * numbered events instead of editing a text buffer. Committed and composing text go out as event
 * 1013 through an EventComponent fetched from Koin. Printable key releases go to CoreExtBase, and
 * other keys are mapped to codes sent as event 1011. Every deletion path ends in the private
 * delete(), which runs the constructor callback and then sends code 8.
 */
package lib.editors.gcells.ui.views

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import lib.editors.base.CoreExtBase
import lib.editors.base.utils.TextUtils
import lib.editors.gcells.di.EventComponent
import org.koin.java.KoinJavaComponent.get

class CellsInputConnection(
    private val view: View,
    private val delete: () -> Unit
): BaseInputConnection(view, true) {

    /**
     * Stays empty between compositions, because setComposingText swaps in a fresh instance that
     * getEditable then returns.
     */
    private var selfEditable = Editable.Factory.getInstance().newEditable("")
    /**
     * The requested lengths are ignored: any surrounding-text deletion becomes one delete() call,
     * which resolves to the private member function rather than the lambda.
     */
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        delete()
        return true
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        if (text != null) {
            get(EventComponent::class.java).sendObjectEvent(1013, text.toString())
        }
        // Super also writes the text into the editable returned by getEditable.
        return super.commitText(text, newCursorPosition)
    }

    override fun getEditable(): Editable? {
        return selfEditable
    }

    /**
     * Nothing is ever left composing, since setComposingText commits at once.
     */
    override fun finishComposingText(): Boolean {
        return true
    }

    /**
     * Each composing update is committed as final text, then the editable is reset and input
     * restarted so the keyboard begins again from empty text.
     */
    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        commitText(text, newCursorPosition)
        selfEditable = Editable.Factory.getInstance().newEditable("")
        editable?.clear()
        editable?.clearSpans()
        editable?.setSpan(TextUtils.BaseEditorsWatcher(), 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(view)
        return false
    }

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) {
            return false
        }
        // Only key releases are handled; any other action returns false.
        when (event.action) {
            KeyEvent.ACTION_UP -> {
                if (event.isPrintingKey) {
                    val code = event.unicodeChar
                    // A key with no character has unicodeChar 0 and falls back to a raw key event;
                    // 'a' gives 97 and is inserted as "a".
                    if (code > 0) {
                        CoreExtBase.insertText(Char(code).toString());
                    } else {
                        CoreExtBase.keyEvent(event.keyCode, event.isCtrlPressed,
                            event.isAltPressed, event.isShiftPressed)
                    }
                } else {
                    // Android key codes mapped to the editor's key codes
                    val code = when (event.keyCode) {
                        KeyEvent.KEYCODE_ENTER    -> 40
                        KeyEvent.KEYCODE_DEL      -> 8
                        KeyEvent.KEYCODE_TAB      -> 9
                        KeyEvent.KEYCODE_DPAD_LEFT     -> 37
                        KeyEvent.KEYCODE_DPAD_RIGHT    -> 39
                        KeyEvent.KEYCODE_DPAD_UP       -> 38
                        KeyEvent.KEYCODE_DPAD_DOWN     -> 40
                        else -> null
                    } ?: return false

                    // Deletion goes through delete() so the callback runs before code 8 is sent.
                    if (code == 8) {
                        delete()
                    } else {
                        get(EventComponent::class.java).sendArgsEvent(1011, code, event.isCtrlPressed,
                            event.isAltPressed, event.isShiftPressed)
                    }
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Shared by deleteSurroundingText and the DEL key, so both run the callback and send the same
     * event.
     */
    private fun delete() {
        delete.invoke()
        get(EventComponent::class.java).sendArgsEvent(1011, 8, false, false, false)
    }
}
