/*
 * Callback through which a view receives a list of localized formulas to show as suggestions.
 */
package lib.editors.gcells.ui.binders.cells;

import java.util.List;

import lib.editors.gcells.mvp.models.cells.LocalizedFormula;

public interface FormulaSuggestionView
{
    void onShowFormulaSuggestion(List<LocalizedFormula> formulas);
}
