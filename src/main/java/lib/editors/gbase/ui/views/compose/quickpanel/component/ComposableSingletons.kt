/*
 * Holds two shared composable lambdas, each of which emits no content.
 */
package lib.editors.gbase.ui.views.compose.quickpanel.component

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}
}
