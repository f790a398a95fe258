package app.util

import android.view.View
import com.google.android.material.snackbar.Snackbar
import lib.toolkit.base.managers.utils.UiUtils

/** An empty long snackbar on this view; callers set the text and show it. */
fun View.getSnackBar(): Snackbar = UiUtils.getSnackBar(this)

fun View.snackBar(): Snackbar = UiUtils.getSnackBar(this)
