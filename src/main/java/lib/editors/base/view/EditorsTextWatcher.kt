/*
 * Replays each change of the input buffer onto the core as text inserts and backspace key events
 * (code 8), using the state and texts that BaseEditorsWatcher works out. It then resets the buffer
 * when the change came from an input method commit.
 */
package lib.editors.base.view

import android.text.Editable
import lib.editors.base.CoreExtBase
import lib.editors.base.utils.TextUtils
import lib.editors.base.utils.TextUtils.BaseEditorsWatcher.StatesAction

class EditorsTextWatcher(
    val editable: Editable,
    val view: BaseNativeView
)
    :
    TextUtils.BaseEditorsWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        when (state) {
            StatesAction.APPEND -> {
                // Multi-character input is inserted whole; otherwise only the buffer's first
                // character is sent.
                CoreExtBase.insertText(if (inputText.length > 1) inputText else s.first().toString())
            }

            StatesAction.DELETE -> {
                // One backspace per deleted character, e.g. three for a deleted "abc".
                deletedText.toCharArray().indices.forEach { _ ->
                    CoreExtBase.keyEvent(8, false, false, false)
                }
            }

            StatesAction.REPLACE -> {
                beforeText.toCharArray().indices.forEach { _ ->
                    CoreExtBase.keyEvent(8, false, false, false)
                }
                CoreExtBase.insertText(resultText)
            }
            else ->{}
        }
        view.apply {
            if (isCommit) {
                android.text.TextUtils.isDigitsOnly(s)
                isCommit = false
                // The flag is cleared first; the input method restarts only when the buffer holds
                // a non-digit, so "12a" restarts it while "123" or an empty buffer does not.
                commitText.invoke(!android.text.TextUtils.isDigitsOnly(s))
            }
        }
    }
}
