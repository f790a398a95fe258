/*
 * Holds one composable lambda that builds a fixed CollaborationState with a current user and one
 * online user, then renders CollaborationScreen with review visible and every click handler a
 * no-op.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.runtime.Composable
import app.ui.MemberData
import lib.editors.gbase.mvvm.CollaborationState

/**
 * The state is built anew on each composition rather than remembered, so it carries nothing
 * between recompositions.
 */
object `ComposableSingletons$CollaborationFragmentKt` {

    /**
     * The current user and the one listed user both use id "0".
     */
    internal val lambda_1: @Composable () -> Unit = {
        val accessState = CollaborationState(
            currentUser = MemberData(
                "0",
                "Current user"
            ),
            onlineUsers = arrayListOf(
                MemberData(
                    "0",
                    "Online user 0"
                )
            ),
            shareVisible = true,
            extension = ""
        )
        CollaborationScreen(
            state = accessState,
            reviewVisible = true,
            onCommentsClick = { },
            onShareClick = { },
            onUsersClick = { },
            onReviewClick = { }
        )
    }
}
