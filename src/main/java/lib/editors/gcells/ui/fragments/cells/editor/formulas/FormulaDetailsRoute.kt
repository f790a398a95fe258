/*
 * Navigation destination for one formula's details: it decodes the Screen.Details route from the
 * back stack entry, looks the formula up by key, and shows FormulaDetailsContent with the back and
 * dismiss callbacks.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

@Suppress("FunctionName")
internal class FormulaDetailsRoute(
    private val formulaController: FormulaManager,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val route = backStackEntry.toRoute<Screen.Details>()
        // A key missing from allFormulas falls back to a formula built from empty strings and null
        // instead of failing.
        FormulaDetailsContent(
            formula = formulaController.allFormulas[route.key]
                ?: LocalizedFormula("", "", null),
            onBack = onBack,
            onDismiss = onDismiss,
        )
    }
}
