/*
 * Bridges the input method to the editor view. Committed text goes into the view's current
 * editable, whose EditorsTextWatcher forwards it to the core, while single-character deletions and
 * delete key presses bypass the buffer and call keyDel. getEditable always returns view.editable,
 * so after the view's commitText lambda swaps the buffer, later edits land in the new one.
 * commitText also sets view.isCommit, so the watcher resets the buffer after that change.
 */
package lib.editors.base.view

import android.content.res.Configuration
import android.text.Editable
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import kotlin.text.CharCategory

/**
 * Input connection for use to control and send input events
 *
 * @param view  View that control with this connection
 */
class EditorsInputConnection(val view: BaseNativeView, val keyDel:  () -> Unit) : BaseInputConnection(view, true) {

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        // With a hardware QWERTY keyboard configured, input method commits are refused and nothing
        // is inserted.
        if (view.context.resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) return false
            view.isCommit = true
            if ((text != null && text.isNotEmpty() && text.first() == ' ') ||
                (text != null && text.contains("\n"))
            )
                // Text that starts with a space or contains a line break is committed unchanged.
                return super.commitText(text, newCursorPosition)
            // A space is appended only when the first character is not whitespace and is in none of the
            // listed categories. A letter, digit, punctuation mark or symbol is committed
            // unchanged.
            if ((text != null && text.isNotEmpty() && !text.first().isWhitespace()) &&
                text.first().category != CharCategory.OTHER_PUNCTUATION &&
                text.first().category != CharCategory.OTHER_LETTER &&
                text.first().category != CharCategory.OTHER_NUMBER &&
                text.first().category != CharCategory.OTHER_SYMBOL &&
                text.first().category != CharCategory.DASH_PUNCTUATION &&
                text.first().category != CharCategory.MATH_SYMBOL &&
                text.first().category != CharCategory.CURRENCY_SYMBOL &&
                text.first().category != CharCategory.END_PUNCTUATION &&
                text.first().category != CharCategory.START_PUNCTUATION &&
                text.first().category != CharCategory.CONNECTOR_PUNCTUATION &&
                text.first().category != CharCategory.MODIFIER_SYMBOL &&
                text.first().category !=  CharCategory.DECIMAL_DIGIT_NUMBER &&
                text.first().category != CharCategory.LOWERCASE_LETTER &&
                text.first().category != CharCategory.MODIFIER_LETTER &&
                text.first().category != CharCategory.TITLECASE_LETTER &&
                text.first().category != CharCategory.UPPERCASE_LETTER
            ) {
                // Appends to a copy of the text; e.g. a first character of category
                // NON_SPACING_MARK gets a trailing space.
                return super.commitText(StringBuilder(text).append(" "), newCursorPosition)
            }
        else {
            // Null and empty text also reach this branch.
            return super.commitText(text, newCursorPosition)
        }
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // Only a deletion of exactly one character before the cursor reaches the core, followed by
        // a buffer reset; any other request is acknowledged and ignored.
        if (beforeLength == 1 && afterLength == 0) {
            keyDel()
            view.commitText.invoke(true)
            return true
        }
        return true
    }

    override fun getEditable(): Editable {
        return view.editable
    }

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // Only the press of the delete key is handled here; its release and every other key
            // take the default path.
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                keyDel()
                return true
            }
        }
        return super.sendKeyEvent(event)
    }

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        return super.setComposingText(text, newCursorPosition)
    }
}
