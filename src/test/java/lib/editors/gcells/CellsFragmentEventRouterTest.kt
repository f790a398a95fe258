/*
 * Checks that CellsFragmentEventRouter maps ribbon events to their cell screens. The border,
 * format, hyperlink and formula-group events each create the expected fragment type. The hyperlink
 * editor is also flagged as opened from the ribbon, and the formula-group screen gets the
 * Financial group key; both are read from the fragment's arguments.
 */
package lib.editors.gcells

import app.localization.CellFormatEvent
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gcells.state.UiFormulaGroup
import lib.editors.gcells.ui.fragments.cells.editor.CellEditorFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellsBorderStyleFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.CellFormatFragment
import lib.editors.gcells.ui.fragments.cells.editor.formulas.FormulaGroupFragment
import lib.editors.gcells.ui.routing.CellsFragmentEventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CellsFragmentEventRouterTest {

    private val router = CellsFragmentEventRouter()

    @Test
    fun ribbonEventsOpenTheirCellScreens() {
        assertTrue(router.createFragment(CellFormatEvent.Border) is CellsBorderStyleFragment)
        assertTrue(router.createFragment(CellFormatEvent.Format) is CellFormatFragment)
        val link = router.createFragment(FragmentEvent.InsertHyperlink)
        assertTrue(link is CellEditorFragment)
        // Comparing against true rather than using assertTrue means a missing arguments bundle
        // also fails, since the safe call yields null.
        assertEquals(true, link!!.arguments?.getBoolean("KEY_FROM_RIBBON"))
        val group = router.createFragment(CellFormatEvent.Financial)
        assertTrue(group is FormulaGroupFragment)
        assertEquals(UiFormulaGroup.FORMULA_GROUP_FINANCIAL, group!!.arguments?.getString("GROUP_KEY"))
    }
}
