/*
 * Checks the cell panel and the quick panel against the stubbed core. openCellPanel opens a
 * workbook with a reported Arial cell and its panel, then fill colour, percentage format and
 * clear-all are chosen and read back from the recorded SetCellInfo and clear events. The quick
 * panel test reports a selection and runs the increase-decimals button's click action.
 */
package lib.editors.gcells

import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.StringIds
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.tags
import lib.editors.gbase.ui.composeNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gcells.ui.fragments.cells.editor.color.FillColorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsPropertyTest : CellsScreen() {

    @Test
    fun theCellPanelShowsTheCoresCellAndSendsFillColourNumberFormatAndClear() {
        // The default reported cell uses Arial, so its name must appear among the texts on screen.
        val activity = openCellPanel()
        val screen = roots().flatMap { texts(it) }
        assertTrue(screen.toString(), "Arial" in screen)

        // Fill colour: a colour of the palette is set as the cell's fill.
        click(context.getString(StringIds.cells_settings_fill_color))
        // The fill colour screen is a child fragment, so it is looked up in every fragment's child
        // manager.
        val colours = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FillColorFragment>().single().requireView().let { views(it) }.filterIsInstance<RecyclerView>().first()
        // Clicks the second swatch, at index 1.
        colours.getChildAt(1).performClick()
        idle()
        // This is the first SetCellInfo sent, and it must carry a fill.
        assertNotNull((sent(SEEvents.KTSEEventTypeSetCellInfo).single() as CellInfo).fill)

        // Number format: percentage.
        activity.openPanel()
        click(context.getString(StringIds.cells_settings_format))
        click(context.getString(StringIds.cells_settings_format_percentage))
        val format = sent(SEEvents.KTSEEventTypeSetCellInfo).last() as CellInfo
        assertEquals("0%", format.numFormat)
        // The percentage format sends the format string "0%" together with its numeric type.
        assertEquals(7, format.numFormatType)

        // Clear: all.
        activity.openPanel()
        click(context.getString(StringIds.cells_context_menu_clear))
        click(context.getString(StringIds.cells_settings_clear_context_all))
        // Clear-all sends the same clear event as the context menu's Clear item.
        assertEquals(1, sent(SEEvents.KTSEEventTypeContextMenuClearAll).size)
    }

    @Test
    fun theQuickPanelShowsTheCellsButtonsOnceTheCoreReportsASelectionAndIncreasesDecimals() {
        val activity = openXlsx()
        editAsLicensed()
        (NativeCore.callbacks as CellJniCallbacks).run { onCellInfo(CellInfo()); onMessage(2101, "A1"); onMessage(2101, "B1") }
        idle()
        val more = TestTags.QuickPanel.button("IncreaseDecimalsButton")
        assertTrue(activity.window.decorView.tags().toString(), more in activity.window.decorView.tags())
        // Scrolled out of the narrow screen's row: its click action is run as a scroll and tap would.
        activity.window.decorView.composeNodes().single { (_, n) -> n.config.getOrNull(SemanticsProperties.TestTag) == more }.second.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Exactly one asynchronous asc_increaseCellDigitNumbers call must follow the click.
        assertEquals(1, NativeCore.callsOf("Native.callFunction").count { it.args[0] == "asc_increaseCellDigitNumbers" })
    }
}
