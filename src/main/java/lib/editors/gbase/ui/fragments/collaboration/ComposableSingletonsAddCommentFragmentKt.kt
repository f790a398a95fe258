/*
 * Holds two composable lambdas that render AddCommentScreen with fixed sample data: a comment
 * state whose only set field is the user name, a remembered scaffold state and no-op callbacks.
 * The two differ only in the second boolean argument and in the width box around the second.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvvm.AddCommentState

object `ComposableSingletons$AddCommentFragmentKt` {

    /**
     * Every callback is empty, so interacting with this rendering changes no state; both boolean
     * arguments are true.
     */
    internal val lambda_1: @Composable () -> Unit = {
        AddCommentScreen(
            true,
            true,
            AddCommentState(
                comment = asc_CCommentData(
                    userName = "User name"
                ),
            ),
            rememberScaffoldState(),
            { },
            { _, _ -> },
            { })
    }

    // Same screen, constrained to a 400dp wide box
    internal val lambda_2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.width(400.dp)
        ) {
            // The second boolean is false here, the only argument that differs from lambda_1.
            AddCommentScreen(
                true,
                false,
                AddCommentState(
                    comment = asc_CCommentData(
                        userName = "User name"
                    ),
                ),
                rememberScaffoldState(),
                { },
                { _, _ -> },
                { })
        }
    }
}
