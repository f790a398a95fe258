/*
 * Builds the line numbers settings destination: a scaffold whose top bar shows the line numbers
 * title, with content taken from a lambda stored in an object.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.R
import app.ui.ScaffoldWithContent
import app.ui.SettingsTopBar

/**
 * As an object property, the lambda is created once and the same instance is passed on each call.
 */
internal object ComposableSingletonsDocsLayoutFragment {

    // Scaffold content: the line numbers screen with its default arguments.
    internal val lambda1: (@Composable BoxScope.() -> Unit) = {
        LineNumbersScreen()
    }
}

@Composable
internal fun DocsLayoutFragmentLineNumbersDestination(scope: FragmentScope) {
    // Pressing back pops the fragment scope's back stack to leave this screen.
    ScaffoldWithContent(
        topBar = {
            SettingsTopBar(
                title = R.string.docs_line_numbers_title,
                onBackPressed = { scope.popBackStack() }
            )
        },
        content = ComposableSingletonsDocsLayoutFragment.lambda1
    )
}
