/*
 * Supplies the content for a navigation destination by laying out a ScaffoldWithContent. One of
 * its slots is a remembered composable built by DocsLayoutFragmentComposeContent1_6_1 from the
 * same FragmentScope, and another is a shared lambda taken from ComposableSingletons.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavBackStackEntry
import lib.editors.gbase.ui.fragments.base.FragmentScope
import app.ui.ScaffoldWithContent

internal class DocsLayoutFragmentComposeContent1_6(
    private val scope: FragmentScope
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The animation scope and back-stack entry are never read. Only the scope reaches the
        // nested composable, which rememberComposableLambda keeps under a fixed key across
        // recompositions.
        ScaffoldWithContent(
            null, null, false,
            rememberComposableLambda(-2028588851, true, DocsLayoutFragmentComposeContent1_6_1(scope), composer, 54),
            null,
            `ComposableSingletons$DocsLayoutFragmentKt`.`lambda-1`,
            composer, 199680, 23
        )
    }
}
