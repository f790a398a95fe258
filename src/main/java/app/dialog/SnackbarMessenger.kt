/*
 * Builds snackbars on a given view through DeviceUtils and hands each one to the base class via
 * setSnackbar, with or without an action button.
 */
package app.dialog

import android.view.View
import app.util.DeviceUtils
import snackbar.SnackbarPresenterBase

internal class SnackbarMessenger: SnackbarPresenterBase(), ViewDialogs {

    override fun showSnackbarWithAction(
        view: View,
        text: String,
        button: String,
        onClickListener: View.OnClickListener
    ) {
        val snackbar = DeviceUtils.makeSnackbar(view)
        snackbar.setText(text)
        snackbar.setAction(button, onClickListener)
        snackbar.a0()
        setSnackbar(snackbar)
    }

    override fun showSnackbar(view: View, string: String) {
        val snackbar = DeviceUtils.makeSnackbar(view)
        snackbar.setText(string)
        // Clearing the action keeps this a plain message with no button.
        snackbar.setAction(null, null)
        snackbar.a0()
        setSnackbar(snackbar)
    }

}
