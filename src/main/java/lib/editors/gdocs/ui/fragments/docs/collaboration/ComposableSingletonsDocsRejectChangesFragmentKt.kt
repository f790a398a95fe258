/*
 * Holds one fixed composable lambda that draws MainScreen with true and three no-op callbacks.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$DocsRejectChangesFragmentKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        MainScreen(true, {}, {}, {})
    }
}
