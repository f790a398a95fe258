/*
 * Renders UsersScreen with five SharedUser entries whose ids are "0" to "4", all with the same
 * display name, and passes "0" as the current user id, so the first entry matches it.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.runtime.Composable
import app.documents.shared.models.SharedUser

object `ComposableSingletons$UsersFragmentKt` {

    internal val lambda_1: @Composable () -> Unit = {
        val users = ArrayList<SharedUser>().apply {
            for (i in 0..4) {
                add(
                    SharedUser(
                        id = i.toString(),
                        displayName = "Username"
                    )
                )
            }
        }
        UsersScreen(
            users = users,
            currentUserId = "0"
        )
    }
}
