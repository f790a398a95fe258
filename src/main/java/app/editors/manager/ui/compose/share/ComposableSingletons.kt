/*
 * Wraps a few composable lambdas once with composableLambdaInstance, each under its own fixed
 * integer key, and keeps them in fields of a nested singleton. Two of them draw ShareScreen and
 * MainScreen from literal ShareState data, and all their callbacks do nothing, so neither needs a
 * view model to render. The third draws nothing. Callers read a field and invoke it inside a
 * composition, and lambda_2 also needs an AnimatedVisibilityScope from an enclosing animation.
 */
package app.editors.manager.ui.compose.share

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.documents.core.model.cloud.Access
import app.documents.core.model.login.Group
import app.documents.core.network.share.models.Share
import app.documents.core.network.share.models.SharedTo
import app.editors.manager.viewModels.main.ShareState

/**
 * The fields are vars set when the object loads, so every caller shares one lambda instance per
 * field unless a field is reassigned.
 */
internal object ComposableSingletons {

    // Capture-free composable lambdas of ShareScreen, created once and reused
    object ShareScreenKt {

        /**
         * Empty body, so invoking it emits no UI. The three keys differ, which gives each lambda
         * its own group when invoked.
         */
        internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = -213305370,
            tracked = false,
            block = @Composable { }
        ) as @Composable () -> Unit

        /**
         * Takes the scope as its receiver and passes it to ShareScreen as animatedVisibilityScope,
         * so the screen runs inside the caller's animation scope. The state holds one Share with
         * read access for a single user. onLinkClick must return a Boolean, and here it always
         * returns false.
         */
        internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(
            key = -1294174133,
            tracked = false,
            block = @Composable { animatedVisibilityScope: AnimatedVisibilityScope ->
                ShareScreen(
                    state = ShareState(
                        share = Share(
                            access = Access.Read.code,
                            sharedTo = SharedTo(
                                id = "UserId",
                                userName = "User name"
                            )
                        )
                    ),
                    isDark = false,
                    onNavigateBack = {},
                    onInfoClick = {},
                    onSettingsClick = {},
                    onUserGroupClick = {},
                    onLinkClick = { false },
                    onRequestSave = {},
                    onRequestNotify = {},
                    onRequestSendTo = {},
                    animatedVisibilityScope = animatedVisibilityScope
                )
            }
        ) as @Composable AnimatedVisibilityScope.() -> Unit

        /**
         * Has no receiver, so any composable context can invoke it.
         */
        internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(
            key = 1061715735,
            tracked = false,
            block = @Composable {
                // Gives MainScreen two external links, each listing four groups: the first has
                // read access, and the second has editor access and is marked isInternal. It also
                // gives one group share with editor access. The two empty strings and the trailing
                // callbacks are passed by position, so what each means follows MainScreen's
                // parameter order. The lambda with three ignored parameters fills a three-argument
                // callback.
                MainScreen(
                    shareSettings = ShareState(
                        share = Share(access = Access.Read.code),
                        externalLinks = listOf(
                            Share(
                                access = Access.Read.code,
                                sharedTo = SharedTo(
                                    userName = "User name",
                                    groups = listOf(
                                        Group(name = "1. Group name"),
                                        Group(name = "2. Group name"),
                                        Group(name = "3. Group name"),
                                        Group(name = "4. Group name")
                                    )
                                )
                            ),
                            Share(
                                access = Access.Editor.code,
                                sharedTo = SharedTo(
                                    userName = "User name",
                                    groups = listOf(
                                        Group(name = "1. Group name"),
                                        Group(name = "2. Group name"),
                                        Group(name = "3. Group name"),
                                        Group(name = "4. Group name")
                                    )
                                ),
                                isInternal = true
                            )
                        ),
                        groups = listOf(Share(
                            access = Access.Editor.code,
                            sharedTo = SharedTo(name = "1. Group name")
                        ))
                    ),
                    "",
                    "",
                    isDark = false,
                    {},
                    {},
                    {},
                    {},
                    {},
                    { _, _, _ -> },
                    {},
                    {}
                )
            }
        ) as @Composable () -> Unit
    }
}
