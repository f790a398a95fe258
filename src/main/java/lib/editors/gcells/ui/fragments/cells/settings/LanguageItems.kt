/*
 * Renders each formula language as a selectable row in a lazy list, marks the row whose lang
 * matches the current language, and passes the tapped entry to the callback.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.AppSelectItem
import lib.editors.gcells.managers.tools.FormulaUi

private class LanguageItems(
    private val languages: Array<FormulaUi>,
    private val currentLanguage: String,
    private val onClick: (FormulaUi) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(nestedLazyColumn: LazyListScope) {
        // Selection needs exact, case-sensitive equality, so if nothing matches, no row is
        // selected.
        nestedLazyColumn.items(languages) { formula ->
            AppSelectItem(
                title = formula.display,
                isSelected = formula.lang == currentLanguage,
                onClick = { onClick(formula) },
                subTitle = formula.example
            )
        }
    }
}
