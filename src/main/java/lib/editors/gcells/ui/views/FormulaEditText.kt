/*
 * Turns key presses and soft-keyboard input in the formula field into events for the cell editor.
 * Key-down inserts space and sends backspace itself, and forwards tab and arrows as DOM key codes
 * with event 1011. Key-up forwards the rest except backspace, and inserts printable characters
 * through CoreExtBase. Soft-keyboard input goes through FormulaInputConnection, whose delete
 * callback shares the isDelete flag with delete(), so onSelectionChanged skips the one selection
 * change that follows a deletion.
 */
package lib.editors.gcells.ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import org.koin.java.KoinJavaComponent
import lib.editors.base.CoreExtBase
import lib.editors.gcells.di.CellActionsComponent

/**
 * An EditText intended for use in formula editing.
 */
internal class FormulaEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Receives caret and selection moves while the cursor is visible, except the one that follows
     * a deletion.
     */
    var onSelectionChange: OnSelectionChangeListener? = null

    /**
     * Set by each delete path and cleared by the next onSelectionChanged, so it suppresses a
     * single listener call.
     */
    var isDelete = false

    private fun delete() {
        // Raised before backspace (code 8) is sent, so the selection change the deletion causes is
        // not reported as a user move.
        isDelete = true
        KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendArgsEvent(
            1011, 8, false, false, false
        )
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Multi-line flag with the password variation, no full-screen extract UI and no action
        // key. The connection's delete callback only raises isDelete because the connection sends
        // its own backspace event.
        outAttrs.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_NONE
        return FormulaInputConnection(this) {
            isDelete = true
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only non-printing keys are handled on key-down; printable characters are inserted on
        // key-up.
        if (event != null && !event.isPrintingKey) {
            // Android key codes are forwarded as DOM key codes
            val code: Int? = when (keyCode) {
                KeyEvent.KEYCODE_TAB -> {
                    9
                }
                KeyEvent.KEYCODE_SPACE -> {
                    // Space is inserted directly and not forwarded as a key code.
                    CoreExtBase.insertText(" ")
                    null
                }
                KeyEvent.KEYCODE_DEL -> {
                    // Backspace is sent here on key-down, which is why onKeyUp skips code 8;
                    // sending it from both would delete twice per press.
                    delete()
                    null
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    37
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    38
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    39
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    40
                }
                else -> {
                    null
                }
            }

            if (code != null) {
                KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendArgsEvent(
                    1011,
                    code,
                    event.isCtrlPressed,
                    event.isAltPressed,
                    event.isShiftPressed
                )
            }
        }

        // False reports the key as unhandled so it keeps propagating; super is not called, so the
        // EditText itself does not act on it.
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        var code: Int? = 40
        if (event != null && !event.isPrintingKey) {
            code = when (event.keyCode) {
                KeyEvent.KEYCODE_TAB -> 9
                // Enter is forwarded with the same code as the down arrow, 40.
                KeyEvent.KEYCODE_ENTER -> 40
                KeyEvent.KEYCODE_DEL -> 8
                KeyEvent.KEYCODE_DPAD_LEFT -> 37
                KeyEvent.KEYCODE_DPAD_UP -> 38
                KeyEvent.KEYCODE_DPAD_RIGHT -> 39
                KeyEvent.KEYCODE_DPAD_DOWN -> 40
                else -> null
            }

            if (code != null) {
                // Backspace was already sent on key-down.
                if (code != 8) {
                    KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendArgsEvent(
                        1011,
                        code,
                        event.isCtrlPressed,
                        event.isAltPressed,
                        event.isShiftPressed
                    )
                }
            }
        } else if (event != null && event.isPrintingKey) {
            // unicodeChar is 0 when the key yields no character for its meta state, for example a
            // Ctrl combination; such keys go through CoreExtBase.keyEvent with the Android key
            // code.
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
        }

        return false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Reports only while the cursor is shown and no deletion is pending.
        if (isCursorVisible && !isDelete) onSelectionChange?.onSelectionChange(selStart, selEnd)
        if (isDelete) isDelete = false
    }

    /**
     * Selects the space-delimited word around selectionStart. One space is appended so the last
     * word also ends at a collected index, and the selection stops before the closing space. For
     * "ab cd" the indices are 2 and 5, so position 4 falls in 3..5 and selects "cd". Position 0
     * matches no range, because the test needs previous + 1 <= selectionStart.
     */
    fun selectWord(selectionStart: Int) {
        var indices = arrayOf<Int>()
        (text.toString() + " ").forEachIndexed { i, c ->
            if (c == ' ') {
                indices = indices + i
            }
        }
        var previous = 0
        indices.forEach { index ->
            if (previous + 1 <= selectionStart && selectionStart <= index) {
                setSelection(
                    if (previous == 0) {
                        0
                    } else {
                        previous + 1
                    },
                    index
                )
            }
            previous = index
        }
    }

    interface OnSelectionChangeListener {
        fun onSelectionChange(selStart: Int, selEnd: Int)
    }
}
