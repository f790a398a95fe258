/*
 * Maps fragment events to new fragment instances. createFragment answers cell format and formula
 * category events itself and passes every other event to BaseFragmentEventRouter, which may return
 * null.
 */
package lib.editors.gcells.ui.routing

import androidx.fragment.app.Fragment
import app.localization.CellFormatEvent
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.ui.routing.BaseFragmentEventRouter
import lib.editors.gcells.state.UiFormulaGroup
import lib.editors.gcells.ui.fragments.cells.editor.CellEditorFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellsBorderStyleFragment
import lib.editors.gcells.ui.fragments.cells.editor.ClearCellsFragment
import lib.editors.gcells.ui.fragments.cells.editor.StyleListFragment
import lib.editors.gcells.ui.fragments.cells.editor.add.SortAndFilterFragment
import lib.editors.gcells.ui.fragments.cells.editor.color.FillColorFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.CellFormatFragment
import lib.editors.gcells.ui.fragments.cells.editor.formulas.FormulaCalculateFragment
import lib.editors.gcells.ui.fragments.cells.editor.formulas.FormulaGroupFragment

/**
 * Spreadsheet router: ribbon and quick panel events to the cell fragments; the rest goes to the
 * base router.
 */
class CellsFragmentEventRouter : BaseFragmentEventRouter() {

    override fun createFragment(event: FragmentEvent): Fragment? {
        // The when checks each branch by equality in order, so every listed event is answered here
        // before the base router sees it.
        return when (event) {
            CellFormatEvent.Border -> CellsBorderStyleFragment.newInstance()
            // Background and CellFillColor both open the same fill colour fragment.
            CellFormatEvent.Background, CellFormatEvent.CellFillColor -> FillColorFragment.newInstance()
            CellFormatEvent.Format -> CellFormatFragment.newInstance()
            CellFormatEvent.Style -> StyleListFragment.newInstance()
            CellFormatEvent.Clear -> ClearCellsFragment.newInstance()
            CellFormatEvent.Sort -> SortAndFilterFragment.newInstance()
            // Each formula category opens FormulaGroupFragment with its own UiFormulaGroup
            // constant.
            CellFormatEvent.Financial -> FormulaGroupFragment.newInstance(UiFormulaGroup.FORMULA_GROUP_FINANCIAL)
            CellFormatEvent.Logical -> FormulaGroupFragment.newInstance(UiFormulaGroup.FORMULA_GROUP_LOGICAL)
            CellFormatEvent.Text -> FormulaGroupFragment.newInstance(UiFormulaGroup.FORMULA_GROUP_TEXT)
            CellFormatEvent.Date2 -> FormulaGroupFragment.newInstance(UiFormulaGroup.FORMULA_GROUP_DATE)
            CellFormatEvent.Lookup -> FormulaGroupFragment.newInstance(UiFormulaGroup.FORMULA_GROUP_LOOKUP)
            CellFormatEvent.Math -> FormulaGroupFragment.newInstance(UiFormulaGroup.FORMULA_GROUP_MATH)
            // More passes no group and relies on newInstance's default.
            CellFormatEvent.More -> FormulaGroupFragment.newInstance()
            CellFormatEvent.Calculation -> FormulaCalculateFragment.newInstance()
            // InsertHyperlink is a FragmentEvent that this router answers itself, with the cell
            // editor opened with fromRibbon true.
            FragmentEvent.InsertHyperlink -> CellEditorFragment.newInstance(fromRibbon = true)
            else -> super.createFragment(event)
        }
    }
}
