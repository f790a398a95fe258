/*
 * Shows the decimal and group separators as two arrow rows, and tapping either one opens the
 * shared Separator route for that kind. The pair holds the decimal separator first and the group
 * separator second.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.AppArrowItem
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gcells.R

private class SeparatorsVisibleContent(
    private val separators: Pair<String, String>,
    private val scope: FragmentScope
) {
    /**
     * Declared as an AnimatedVisibilityScope extension, so it can only be called from inside such
     * a scope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The route argument tells whether the group separator (true) or the decimal one (false) is edited
            AppArrowItem(
                titleResId = R.string.cells_decimal_separator,
                subTitle = separators.first.ifBlank { stringResource(R.string.cells_separator_space) },
                onClick = { scope.navController?.navigate("Separator/${false}") }
            )
            // ifBlank turns an empty or whitespace separator, such as a single space, into the
            // localized space label, so the subtitle is never invisible.
            AppArrowItem(
                titleResId = R.string.cells_group_separator,
                subTitle = separators.second.ifBlank { stringResource(R.string.cells_separator_space) },
                onClick = { scope.navController?.navigate("Separator/${true}") }
            )
        }
    }
}
