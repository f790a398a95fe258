/*
 * Covers inserting into a spreadsheet: adding a filter from the sort-and-filter screen, applying
 * the core's filter dialog, inserting a chart of a chosen type, and keeping a chart group across
 * activity recreation. Each test opens a workbook and enables editing. It then either opens the
 * add dialog with showAddDialog or drives the editor from core callbacks, and checks the events
 * NativeCore recorded.
 */
package lib.editors.gcells

import app.cells.resources.StringIds
import com.google.android.material.tabs.TabLayout
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEvents
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.mvp.models.ChartItem
import lib.editors.gbase.ui.clickables
import lib.editors.gcells.ui.fragments.cells.editor.add.AddChartFragment2
import org.junit.Assert.assertTrue
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.AutoFilterOptionsElement
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gdocs.shownFragments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsInsertTest : CellsScreen() {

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
        // Exactly one auto-filter add event reaches the core.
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
        // Tapping apple applies the filter at once: exactly one apply event, with apple now hidden
        // and pear still visible, in the order the core sent them.
        val applied = sent(SEEvents.KTSEEventTypeAutoFilterApply).single() as AutoFilterOptions
        assertEquals(listOf(false, true), applied.elements!!.map { it!!.isVisible })
    }

    @Test
    fun aChartTypeChosenInItsGroupIsInsertedByTheCoreAfterItsRangeCheck() {
        // The core finds the selected range usable for a chart.
        NativeCore.eventAnswers[SEEvents.KTSEEventTypeCheckDataRange.value] = java.util.function.Function { 0 }
        val activity = openXlsx()
        editAsLicensed()
        activity.showAddDialog()
        idle()
        // The first tab lists the chart groups; Column opens its chart types, the first is tapped.
        click(context.getString(lib.editors.gbase.R.string.charts_group_column))
        // The chart types are Compose nodes. The first clickable is taken and its OnClick action
        // is invoked directly.
        val types = activity.shownFragments().filterIsInstance<AddChartFragment2>().single().requireView().clickables()
        types.first().second.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        idle()
        val chart = NativeCore.callsOf("CoreExtCells.callEvent").single { it.args[0] == Events.KTEventTypeInsertChart.value }.args[1] as lib.editors.base.data.Chart
        // The inserted chart's type must be any one of the Column group's types, not one
        // particular type.
        assertTrue(chart.type in ChartItem.getItemsByGroup(ChartGroup.Column).map { it.type.value })
    }

    @Test
    fun aGroupsChartTypesShowAgainWhenTheEditorIsRecreated() {
        val activity = openXlsx()
        editAsLicensed()
        activity.showAddDialog()
        idle()
        click(context.getString(lib.editors.gbase.R.string.charts_group_column))
        // Recreating replaces the activity instance, so the old reference no longer shows the
        // current screens.
        activity.recreate()
        idle()
        // Looks up the resumed activity through the lifecycle monitor; it must be the only one.
        val recreated = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).single() as lib.editors.gcells.ui.activities.CellsActivity
        val types = recreated.shownFragments().filterIsInstance<AddChartFragment2>().single().requireView()
        // The recreated chart-types screen must still show the Column group's title.
        assertTrue(context.getString(lib.editors.gbase.R.string.charts_group_column) in texts(types))
    }
}
