package app.util

import android.util.Log

/** Writes this message to the error log under the "App" tag. */
fun String.logError() {
    Log.e("App", this)
}
