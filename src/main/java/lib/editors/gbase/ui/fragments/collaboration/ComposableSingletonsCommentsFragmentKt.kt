/*
 * Renders CommentsScreen inside AppScaffold over ten generated comments, each with ten replies,
 * and keeps a remembered comment index that starts at -1. The onNext and onPrevious lambdas move
 * that index within bounds; changing it recomposes the lambda, which rebuilds CommentsState with
 * the new index.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ui.AppScaffold
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvp.models.CommentFilterState
import lib.editors.gbase.mvvm.CommentsState

object `ComposableSingletons$CommentsFragmentKt` {

    internal val lambda_1: @Composable () -> Unit = {
        var currentCommentIndex by remember { mutableStateOf(-1) }

        val state = CommentsState(
            canEdit = true,
            comments = ArrayList<asc_CCommentData>().apply {
                // Comment j gets id "j" and is solved only for even j, so comments 0, 2, 4, 6 and
                // 8 are solved.
                for (j in 0..9) {
                    add(
                        asc_CCommentData(
                            quoteText = "Quote text\nQuoteText $j",
                            userName = "User name",
                            id = j.toString(),
                            text = "Comment text\nCommentText",
                            solved = j % 2 == 0,
                            replies = ArrayList<asc_CCommentData>().apply {
                                // Reply ids join both indices, so comment 1, reply 7 gets "17";
                                // both are single digits, so every id is distinct. Each reply's
                                // time holds the parent index.
                                for (i in 0..9) {
                                    add(
                                        asc_CCommentData(
                                            quoteText = "Quote text",
                                            userName = "User name",
                                            time = j.toString(),
                                            text = "Reply text\nReply text",
                                            id = "$j$i",
                                            solved = false
                                        )
                                    )
                                }
                            },
                        )
                    )
                }
            },
            currentCommentIndex = currentCommentIndex
        )

        AppScaffold {
            // Stops at lastIndex, 9: from -1 the first call gives 0, and at 9 the index stays put.
            // This lambda is rebuilt on every recomposition.
            val onNext = {
                if (currentCommentIndex < state.comments.lastIndex)
                    currentCommentIndex += 1
                Unit
            }

            // One remembered instance is kept, yet it reads the current index, since the captured
            // delegate is read at call time.
            val onPrevious = remember {
                {
                    // Stops at 0, so the index never returns to -1.
                    if (currentCommentIndex > 0)
                        currentCommentIndex -= 1
                    Unit
                }
            }

            CommentsScreen(
                state = state,
                filterState = CommentFilterState(),
                onMenuItemClick = { _, _ -> },
                onTopbarMenuItemClick = {},
                onResolve = {},
                onSelect = {},
                onNext = onNext,
                onPrevious = onPrevious,
                onBack = {},
            )
        }
    }
}
