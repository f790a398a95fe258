package app.ui2

import androidx.appcompat.app.AppCompatActivity
import lib.toolkit.base.managers.utils.UiUtils

/** Base of the app's own activities. */
abstract class BaseActivity : AppCompatActivity() {

    /** A long snackbar with [message] over the activity's content. */
    fun showSnackBar(message: String) {
        UiUtils.getSnackBar(findViewById<android.view.View>(android.R.id.content)!!).setText(message).show()
    }
}
