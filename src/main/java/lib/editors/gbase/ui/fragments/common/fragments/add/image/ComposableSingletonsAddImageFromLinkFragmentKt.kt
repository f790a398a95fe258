/*
 * Holds a composable lambda that calls MainScreen with an empty trailing lambda.
 */
package lib.editors.gbase.ui.fragments.common.fragments.add.image

import androidx.compose.runtime.Composable

object ComposableSingletonsAddImageFromLinkFragmentKt {

    internal val lambda_1: @Composable () -> Unit = {
        MainScreen { }
    }
}
