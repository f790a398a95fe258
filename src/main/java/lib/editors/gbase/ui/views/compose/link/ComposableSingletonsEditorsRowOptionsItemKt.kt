/*
 * Holds two composable lambdas, each of which only calls EditorsRowOptionsItemPrev with no
 * arguments.
 */
package lib.editors.gbase.ui.views.compose.link

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEditorsRowOptionsItemKt {
    internal val lambda_1: @Composable () -> Unit =  {
        EditorsRowOptionsItemPrev()
    }

    internal val lambda_2: @Composable () -> Unit =  {
        EditorsRowOptionsItemPrev()
    }
}
