/*
 * Soft-keyboard helpers over InputMethodManager and a TextWatcher base that sorts each edit into
 * append, delete or replace. The watcher depends on TextWatcher's call order: beforeTextChanged
 * saves the span about to be replaced, then onTextChanged saves the inserted span and picks the
 * action from the two lengths.
 */
package lib.editors.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

object TextUtils {

    fun showKeyboard(view: View) {
        // Focus comes first so the input method has a view to attach to; SHOW_IMPLICIT lets the
        // system decline the request.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the soft keyboard of the activity behind [context]. */
    fun forceHide(context: Context) {
        var ctx = context
        // Unwraps ContextWrapper layers until an Activity is reached; a base context that is
        // neither ends the loop, and then nothing is hidden.
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val window = (ctx as? Activity)?.window ?: return
        // When nothing has focus, the decor view's token still names the window.
        val token = (window.currentFocus ?: window.decorView).windowToken
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Tells what the last edit did: APPEND (inputText added), DELETE (deletedText removed) or
     * REPLACE (beforeText replaced by resultText).
     */
    open class BaseEditorsWatcher : TextWatcher {

        enum class StatesAction { NONE, APPEND, DELETE, REPLACE }

        var state = StatesAction.NONE
            protected set
        var beforeText = ""
            protected set
        var inputText = ""
            protected set
        val deletedText get() = beforeText
        val resultText get() = inputText

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeText = s.subSequence(start, start + count).toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            inputText = s.subSequence(start, start + count).toString()
            // Example: selecting "abc" and typing "x" gives before=3, count=1, so REPLACE with
            // beforeText "abc" and inputText "x"; before=0, count=0 gives NONE.
            state = when {
                before == 0 && count > 0 -> StatesAction.APPEND
                before > 0 && count == 0 -> StatesAction.DELETE
                before > 0 -> StatesAction.REPLACE
                else -> StatesAction.NONE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
