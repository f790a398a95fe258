/*
 * Holds singleton composable lambdas: an empty one, and a TableSettingsContent call with no-op
 * callbacks that takes the empty lambda last.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.runtime.Composable

object ComposableSingletonsTablePropertyFragmentKt {
    internal val lambda1: @Composable () -> Unit = {
    }

    internal val lambda2: @Composable () -> Unit = {
        TableSettingsContent(
            {
            },
            {
            }, lambda1
        )
    }
}
