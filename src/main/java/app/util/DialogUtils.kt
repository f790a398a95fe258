package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference

object DialogUtils {

    private val shown = mutableListOf<WeakReference<AlertDialog>>()

    /** Opens [url] in a browser, through a chooser titled [chooserTitle] when one is given; false when nothing can open it. */
    @JvmStatic
    fun openUrl(context: Context, chooserTitle: String?, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return try {
            context.startActivity(chooserTitle?.let { Intent.createChooser(intent, it) } ?: intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** An alert titled [title] with [header] and [text] above [detail]. */
    @JvmStatic
    fun showDialog(activity: Activity, title: String, header: String, text: String, detail: String) =
        show(AlertDialog.Builder(activity).setTitle(title)
            .setMessage(listOf(header, text, detail).filter { it.isNotEmpty() }.joinToString("\n\n"))
            .setPositiveButton(android.R.string.ok, null))

    /** An alert with the message [messageId]; [windowFlags] are added to its window. */
    @JvmStatic
    fun showDialog(activity: Activity, messageId: Int, windowFlags: Int) =
        show(AlertDialog.Builder(activity).setMessage(messageId).setPositiveButton(android.R.string.ok, null))
            .also { it.window?.addFlags(windowFlags) }

    /** Closes every dialog shown here that is still up. */
    @JvmStatic
    fun dismissAll() {
        shown.mapNotNull { it.get() }.forEach { if (it.isShowing) it.dismiss() }
        shown.clear()
    }

    private fun show(builder: AlertDialog.Builder): AlertDialog = builder.show().also { shown.add(WeakReference(it)) }
}
