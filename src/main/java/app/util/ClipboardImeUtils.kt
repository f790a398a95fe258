/*
 * Static helpers for the Android clipboard and the soft keyboard, exposed to Java through
 * @JvmStatic and @JvmField. Writes go through setClipboard, which stores plain text plus one
 * intent item per identifier entry. Reads go through readClipboard, which flattens the clip into a
 * map keyed "TAG_TEXT", "TAG_HTML" or intent extra keys, and the text getters take "TAG_TEXT" from
 * that map. Keyboard helpers use InputMethodManager, or for hiding on API 30+ the view's
 * WindowInsetsController. The two top-level functions forward to the object, and no state is kept
 * between calls.
 */
package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.InputType
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

@Suppress("SpellCheckingInspection", "unused")
object ClipboardImeUtils {

    @JvmField
    val TAG: String = ClipboardImeUtils::class.java.simpleName

    @JvmStatic
    fun clearClipboard(context: Context) {
        // Clearing writes an empty plain-text clip over the current one rather than removing the
        // primary clip.
        setClipboard(context, "")
    }

    /**
     * Reads the items of the system clipboard when its label matches [clipDataLabel]
     * (any label if null): text, HTML text and string extras of intent items.
     */
    @JvmStatic
    fun readClipboard(context: Context, clipDataLabel: String?): MutableMap<String, String>? {
        // Returns null when there is no ClipboardManager or no primary clip, but returns an empty
        // map when a clip exists and its label does not match or it has no items.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let { cm ->
            cm.primaryClip?.let { clipData ->
                val map = HashMap<String, String>()
                if (clipData.itemCount > 0) {
                    if (clipDataLabel == null || clipDataLabel == clipData.description.label) {
                        for (i in 0 until clipData.itemCount) {
                            if (clipData.getItemAt(i).text != null) {
                                // The elvis keeps the first text seen, so items "a" then "b" give
                                // TAG_TEXT "a"; HTML works the same way.
                                map["TAG_TEXT"] =
                                    map["TAG_TEXT"] ?: ("" + clipData.getItemAt(i).text)
                            } else if (clipData.getItemAt(i).htmlText !=
                                null
                            ) {
                                map["TAG_HTML"] =
                                    map["TAG_HTML"] ?: ("" + clipData.getItemAt(i).htmlText)
                            } else {
                                // Items with neither text nor HTML, such as the intent items added
                                // by setClipboard, contribute each string extra under its own key,
                                // and a later item overwrites an earlier one with the same key.
                                clipData.getItemAt(i).intent?.let { intent ->
                                    intent.extras?.let { bundle ->
                                        bundle.keySet()?.forEach { key ->
                                            intent.getStringExtra(key)?.let { extra ->
                                                map[key] = extra
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return map
            }
        }
        return null
    }

    @JvmStatic
    fun clearDataFromClipboard(context: Context) = clearClipboard(context)

    @JvmStatic
    fun getTextFromClipboard(context: Context): String = getClipboardText(context)

    @JvmStatic
    fun setDataToClipboard(context: Context, text: String, label: String?) = setClipboard(context, text, label)

    @JvmStatic
    fun getClipboardText(context: Context): String {
        return getClipboardTextByLabel(context, null)
    }

    @JvmStatic
    fun getClipboardTextByLabel(context: Context, clipLabel: String? = null): String {
        // Yields an empty string when there is no clipboard, the label does not match, or no item
        // carries text.
        val clipboard = readClipboard(context, clipLabel)
        clipboard?.let { clip ->
            clip["TAG_TEXT"]?.let { content ->
                return content
            }
        }
        return ""
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, a new View is passed so hideKeyboardFromView receives a non-null
        // view.
        val view = activity.currentFocus ?: View(activity)
        hideKeyboardFromView(view)
    }

    @JvmStatic
    fun hideKeyboardFromView(view: View?) {
        view?.let { v ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                v.windowInsetsController?.let { c ->
                    c.hide(WindowInsets.Type.ime())
                }
            } else {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.let {
                    // Focus is cleared before hiding so the view no longer holds the input
                    // connection.
                    v.clearFocus()
                    v.let { view2 -> it.hideSoftInputFromWindow(view2.windowToken, 0) }
                }
            }
        }
    }

    /**
     * Sets [clipText] on the system clipboard under [clipLabel], adding one intent item
     * per entry of [identifierMap].
     */
    @JvmStatic
    fun setClipboard(
        context: Context,
        clipText: String,
        clipLabel: String? = "",
        identifierMap: Map<String, String>? = null
    ) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { cm ->
            val clipData = ClipData.newPlainText(clipLabel, clipText)
            // Each map entry becomes its own intent item with one extra, so {"id":"7"} adds one
            // item that readClipboard later returns as key "id" with value "7".
            identifierMap?.forEach { (tag, content) ->
                clipData.addItem(ClipData.Item(Intent().apply { putExtra(tag, content) }))
            }
            cm.setPrimaryClip(clipData)
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun showKeyboard(view: View?, isRequestView: Boolean = true) {
        view?.let { v ->
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as? InputMethodManager
            imm?.let {
                v.apply {
                    // Both focus flags are set so requestFocus can succeed on views that are not
                    // focusable by default.
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                // isRequestView true asks for SHOW_FORCED, and false for SHOW_IMPLICIT.
                it.showSoftInput(
                    v,
                    if (isRequestView) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }

    @JvmStatic
    fun showEditTextKeyboard(view: EditText, isRequestView: Boolean = true) {
        // The OR keeps the existing input type bits and only adds auto-correct.
        view.inputType = view.inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
        showKeyboard(view, isRequestView)
    }

    @Suppress("DEPRECATION")
    fun toggleKeyboard(context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .let {
                // Toggling hides the keyboard if it is shown and shows it with SHOW_FORCED
                // otherwise.
                it.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
    }

    fun hideKeyboardFromWindow(context: Context, windowToken: IBinder?) {
        // A null token means there is no window to hide from, so the call does nothing.
        windowToken?.let { token ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.let { it.hideSoftInputFromWindow(token, 0) }
        }
    }
}

/**
 * Uses the default isRequestView, so the keyboard is requested with SHOW_FORCED.
 */
fun showKeyboard(view: View?) = ClipboardImeUtils.showKeyboard(view)

fun hideKeyboard(view: View?) = ClipboardImeUtils.hideKeyboardFromView(view)
