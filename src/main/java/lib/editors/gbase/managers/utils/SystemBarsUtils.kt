/*
 * Activity extensions that tint, show or hide the status and navigation bars. Showing and hiding
 * go through the window's insets controller, while tinting writes the window's bar colours
 * directly.
 */
package lib.editors.gbase.managers.utils

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Built again on every access from the current window and its decor view.
 */
private val Activity.insetsController: WindowInsetsControllerCompat
    get() = WindowCompat.getInsetsController(window, window.decorView)

fun Activity.setSystemBarsColor(@ColorRes colorRes: Int) {
    val color = ContextCompat.getColor(this, colorRes)
    // Both bars get the same resolved colour.
    window.statusBarColor = color
    window.navigationBarColor = color
}

fun Activity.showSystemBars() {
    insetsController.show(WindowInsetsCompat.Type.systemBars())
}

/** Hides the system bars in fullscreen; swiping from an edge shows them for a while. */
fun Activity.toggleSystemBars(isFullscreen: Boolean) {
    if (!isFullscreen) return showSystemBars()
    // The behaviour is set before hiding, so the bars can already be revealed by a swipe as soon
    // as they are hidden.
    insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    insetsController.hide(WindowInsetsCompat.Type.systemBars())
}
