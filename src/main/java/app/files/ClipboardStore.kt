/*
 * Keeps a single clipboard string in a private SharedPreferences file named after the object's
 * simple class name, so every read and write opens that same file; clear is only an alias for
 * clearClipboard.
 */
package app.files

import android.content.Context
import androidx.core.content.edit

object ClipboardStore {
    private val TAG = ClipboardStore::class.java.simpleName
    private const val KEY_CLIPBOARD = "KEY_CLIPBOARD"

    @JvmStatic
    fun clearClipboard(context: Context) {
        val clipBoardPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        clipBoardPref.edit {
            // Writing null through the editor removes the key, so getClipboard then falls back to
            // its null default.
            putString(KEY_CLIPBOARD, null)
        }
    }

    @JvmStatic
    fun clear(context: Context) = clearClipboard(context)

    @JvmStatic
    fun getClipboard(context: Context): String? {
        val clipBoardPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        return clipBoardPref.getString(KEY_CLIPBOARD, null)
    }

    @JvmStatic
    fun setClipboard(context: Context, value: String) {
        val clipBoardPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        clipBoardPref.edit {
            putString(KEY_CLIPBOARD, value)
        }
    }
}
