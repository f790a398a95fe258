/*
 * Navigation destination listing one group's formulas: the Screen.ListByGroup route gives the
 * title and the group value, the formulas come from the grouped map, and tapping a formula pushes
 * its details screen.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

@Suppress("FunctionName")
internal class FormulaListRoute(
    private val canNavigateBack: Boolean,
    private val navController: NavHostController,
    private val formulaController: FormulaManager,
    private val onInsertFormula: (LocalizedFormula) -> Unit,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val route = backStackEntry.toRoute<Screen.ListByGroup>()
        // Back navigation is offered if the caller allowed it or an earlier back stack entry
        // exists; for example, false from the caller with a previous entry present still gives
        // true.
        val effectiveCanNavigateBack = canNavigateBack || navController.previousBackStackEntry != null
        // A group value absent from groupedFormulas shows an empty list.
        FormulaListContent(
            title = route.title,
            formulas = formulaController.groupedFormulas[route.value] ?: emptyList(),
            canNavigateBack = effectiveCanNavigateBack,
            onInsertFormula = onInsertFormula,
            onFormulaClick = { navController.navigate(Screen.Details(it)) },
            onBack = onBack,
            onDismiss = onDismiss,
        )
    }
}
