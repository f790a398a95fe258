package app.util

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

/**
 * Pops only while the current entry is resumed, so a second tap during the exit animation does not
 * pop a further entry.
 */
fun NavController.popBackStackWhenResumed() {
    if (currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) popBackStack()
}
