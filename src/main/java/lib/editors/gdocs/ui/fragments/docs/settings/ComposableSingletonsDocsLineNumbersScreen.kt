/*
 * Shows LineNumbersScreen fed by a remembered default LineNumbersState; all five callbacks are
 * empty, so the state is never replaced.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import lib.editors.gdocs.mvvm.LineNumbersState

/**
 * The remember call keeps one LineNumbersState across recompositions, and props and measureUnit
 * are read from it.
 */
internal object ComposableSingletonsDocsLineNumbersScreen {

    // Screen driven by a default state, with callbacks that do nothing.
    internal val lambda1: (@Composable () -> Unit) = {
        var state by remember { mutableStateOf(LineNumbersState()) }
        LineNumbersScreen(
            state.props,
            state.measureUnit,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
