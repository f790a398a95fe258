package dialogs

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

/** Snackbars and action dialogs for the presenter; keeps what it shows so [release] can close it. */
interface DialogHelper {
    fun showSnackBar(activity: Activity, text: String, action: String?, listener: View.OnClickListener?, view: View?, actionState: Boolean)
    fun showActionDialog(activity: Activity, title: String, message: String?, size: Int, action: View.OnClickListener?)
    fun dispatchTouchEvent(event: MotionEvent)
    fun release()
}

class DefaultDialogHelper : DialogHelper {

    private var snackbar: Snackbar? = null
    private var dialog: AlertDialog? = null

    /** A snackbar on [view] (or the activity's content); with an action text and listener it gets that action, kept up until dismissed when [actionState]. */
    override fun showSnackBar(activity: Activity, text: String, action: String?, listener: View.OnClickListener?, view: View?, actionState: Boolean) {
        val parent = view ?: activity.findViewById(android.R.id.content) ?: return
        snackbar = Snackbar.make(parent, text, if (actionState) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG).apply {
            if (action != null && listener != null) setAction(action, listener)
            show()
        }
    }

    /** A dialog with [title], [message] and one button running [action]; [size] is the dialog width in pixels when positive. */
    override fun showActionDialog(activity: Activity, title: String, message: String?, size: Int, action: View.OnClickListener?) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { d, _ -> action?.onClick((d as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)) }
            .show().apply { if (size > 0) window?.setLayout(size, android.view.ViewGroup.LayoutParams.WRAP_CONTENT) }
    }

    /** A touch outside the snackbar dismisses it. */
    override fun dispatchTouchEvent(event: MotionEvent) {
        val bar = snackbar ?: return
        if (event.action != MotionEvent.ACTION_DOWN || !bar.isShown) return
        val rect = android.graphics.Rect()
        bar.view.getGlobalVisibleRect(rect)
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) bar.dismiss()
    }

    override fun release() {
        snackbar?.dismiss()
        dialog?.dismiss()
        snackbar = null
        dialog = null
    }
}
