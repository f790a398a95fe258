package lib.editors.gbase.ui.utils

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

object Snackbars {
    /** Shows a short message over the activity's content view. */
    fun show(activity: Activity, @StringRes message: Int) {
        val view = activity.findViewById<View>(android.R.id.content) ?: activity.window.decorView
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
