/*
 * Same as the other lambda: the passed FocusRequester is bound to the modified element through
 * focusRequester.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

internal val composeIfNotNull: @Composable Modifier.(FocusRequester) -> Modifier = {
    focusRequester(it)
}
