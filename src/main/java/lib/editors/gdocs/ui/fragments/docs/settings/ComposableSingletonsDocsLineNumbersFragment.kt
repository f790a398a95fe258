package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

/**
 * Held in an object so the lambda is built once and every caller gets the same instance.
 */
internal object ComposableSingletonsDocsLineNumbersFragment {

    // Scaffold content: the line numbers screen with its default arguments.
    internal val lambda1: (@Composable BoxScope.() -> Unit) = {
        LineNumbersScreen()
    }
}
