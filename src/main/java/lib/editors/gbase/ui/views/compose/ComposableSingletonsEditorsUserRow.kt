/*
 * Holds two composable lambdas with empty bodies; invoking either emits no UI.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.runtime.Composable

object `ComposableSingletons$EditorsUserRowKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
    }

    internal val `lambda-2`: @Composable () -> Unit = {
    }
}
