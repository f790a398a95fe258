/*
 * Start destination of the formula picker: it shows GroupsContent for the manager's formulas and
 * turns group, formula and search clicks into navigation to the matching Screen routes, while
 * insert requests go straight to onInsertFormula.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

// ═════════════════════════════════════════════════════════════════
// МАРШРУТНЫЕ ADAPTER-классы
// ═════════════════════════════════════════════════════════════════

@Suppress("FunctionName")
internal class GroupsRoute(
    private val onDismiss: () -> Unit,
    private val formulaController: FormulaManager,
    private val onInsertFormula: (LocalizedFormula) -> Unit,
    private val fromPager: Boolean,
    private val navController: NavHostController,
) {
    /**
     * The back stack entry is not read here.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        @Suppress("UNUSED_PARAMETER")
        backStackEntry: NavBackStackEntry,
    ) {
        // When opened from a pager, the dismiss callback is passed as null, so GroupsContent gets
        // none; otherwise the constructor's onDismiss is used.
        GroupsContent(
            formulaController = formulaController,
            onGroupClick = { navController.navigate(Screen.ListByGroup(it)) },
            onInsertFormula = onInsertFormula,
            onFormulaClick = { navController.navigate(Screen.Details(it)) },
            onSearchClick = { navController.navigate(Screen.Search) },
            onDismiss = if (fromPager) null else onDismiss,
        )
    }
}
