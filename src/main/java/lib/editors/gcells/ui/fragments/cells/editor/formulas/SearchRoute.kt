/*
 * Navigation destination for formula search: it gets a FormulaSearchViewModel, shows SearchContent
 * with it, forwards insert and back requests, and navigates to the details screen for a chosen
 * formula.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.viewmodels.FormulaSearchViewModel
import org.koin.androidx.compose.koinViewModel

@Suppress("FunctionName")
internal class SearchRoute(
    private val onInsertFormula: (LocalizedFormula) -> Unit,
    private val onBack: () -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        @Suppress("UNUSED_PARAMETER")
        backStackEntry: NavBackStackEntry,
    ) {
        // koinViewModel resolves the view model through Koin from the current view model store
        // owner, which inside a navigation destination is its back stack entry.
        val vm: FormulaSearchViewModel = koinViewModel()
        SearchContent(
            viewModel = vm,
            onInsertFormula = onInsertFormula,
            onDetailsClick = { navController.navigate(Screen.Details(it)) },
            onBack = onBack,
        )
    }
}
