package lib.editors.gcells

import app.cells.resources.StringIds
import com.google.android.material.tabs.TabLayout
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.AutoFilterOptionsElement
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.ui.editAsLicensed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsInsertTest : CellsScreen() {

    private fun sent(event: SEEvents) = NativeCore.callsOf("CoreExtCells.callEvent").filter { it.args[0] == event.value }.map { it.args[1] }

    @Test
    fun addingAFilterFromTheInsertScreensSortAndFilterReachesTheCore() {
        val activity = openXlsx()
        editAsLicensed()
        activity.showAddDialog()
        idle()
        // The last tab (more) lists sort and filter; there the filter is switched on.
        roots().flatMap { views(it) }.filterIsInstance<TabLayout>().single().let { it.getTabAt(it.tabCount - 1)!!.select() }
        idle()
        click(context.getString(StringIds.cells_add_sort_and_filter))
        click(context.getString(StringIds.cells_add_filter))
        assertEquals(1, sent(SEEvents.KTSEEventTypeAutoFilterAdd).size)
    }

    @Test
    fun theCoresFilterEventShowsItsValuesAndAnUncheckedValueIsAppliedHidden() {
        openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).onFilterDialog(AutoFilterOptions(elements = arrayOf(
            AutoFilterOptionsElement("apple", "apple", true), AutoFilterOptionsElement("pear", "pear", true),
        )))
        idle()
        // The values show; apple is unchecked.
        click("apple")
        val applied = sent(SEEvents.KTSEEventTypeAutoFilterApply).single() as AutoFilterOptions
        assertEquals(listOf(false, true), applied.elements!!.map { it!!.isVisible })
    }
}
