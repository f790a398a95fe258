/*
 * Checks that settings for slide objects reach the core: shape alignment and order, table cell
 * widths, image size, chart legend and text formatting. Each step selects objects with
 * coreSelects, opens their controls from the quick panel, from the top bar's Edit action or from
 * the tablet ribbon, and chooses one item. The results are read from NativeCore's recorded calls,
 * through scriptCallJsons and the event helpers below.
 */
package lib.editors.gslides

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.Chart
import lib.editors.gbase.ui.fragments.common.fragments.property.chart.ChartLayoutFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.data.constants.SdkAlignShapeType
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oAscAlignShapeType
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.fragments.common.fragments.property.image.PropertyImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.ReorderShapeFragment
import lib.editors.gbase.ui.shown
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gbase.windowRoots
import lib.editors.gdocs.scriptCallJsons
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.editors.gslides.ui.fragments.slides.editors.table.TablePropertiesFragment
import lib.editors.gslides.ui.fragments.slides.editors.table.TableSizeFragment
import lib.editors.gbase.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlideObjectPagerTest {

    @After
    fun close() = closePresentation()

    /**
     * Both the quick panel and the top bar are looked up from the window's decor view.
     */
    private val SlidesActivity.root get() = window.decorView

    /**
     * Second argument of each change-level event sent through CoreExtSlides.callEvent.
     */
    private fun levels() = NativeCore.callsOf("CoreExtSlides.callEvent").filter { it.args[0] == PEEvents.KTPEEventTypeChangeLevel.value }.map { it.args[1] }

    /**
     * The cast to ImageProperty fails if an image event carries any other type.
     */
    private fun imageEvents() = coreEvents(Events.KTEventTypeImage).map { it.args[1] as ImageProperty }

    /**
     * The bottom sheet is hidden before the new selection and the Edit tap.
     */
    private fun SlidesActivity.selectAndEdit(vararg stack: Int) {
        hideBottom()
        coreSelects(*stack)
        root.tapNode(tag = TestTags.TopBar.action("Edit"))
    }

    @Test
    fun theQuickPanelsAlignAndArrangeListsSendTheChosenAlignmentAndLevel() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        coreSelects(6)
        activity.root.tapNode(tag = TestTags.QuickPanel.button("Left"))
        // Left opens the alignment list in a new window, whose Center item sends ALIGN_CENTER.
        windowRoots().last().tapNode(tag = TestTags.QuickPanel.button("Center"))
        assertEquals(listOf("[${c_oAscAlignShapeType.ALIGN_CENTER.value}]"), scriptCallJsons("put_ShapesAlign"))
        activity.root.tapNode(tag = TestTags.QuickPanel.button("BringToForeground"))
        windowRoots().last().tapNode(tag = TestTags.QuickPanel.button("SendBackward"))
        // SendBackward is sent as the level 3; it is the only level event sent so far.
        assertEquals(listOf<Any?>(3), levels())
    }

    @Test
    fun theEditActionOpensTheSelectedObjectsPagesWhoseChoicesReachTheCore() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)

        // A table: its pages; cell widths typed (in cm, sent in mm; clamped to 15.33 cm; letters ignored), an alignment and an order picked.
        activity.selectAndEdit(1)
        activity.shown<TablePropertiesFragment>()
        activity.root.clickNode(context.getString(R.string.settings_table_cell_size))
        // Three inputs make only two tblApply calls: 2.5 cm is sent as 25.0 mm, and 20.5 cm is
        // sent as 153.3 mm, the 15.33 cm cap.
        listOf("2,5", "2.5x", "20.5").forEach { activity.shown<TableSizeFragment>().requireView().type(it) }
        assertEquals(listOf(25.0, 153.3), scriptCallJsons("tblApply").map { org.json.JSONArray(it).getJSONObject(0).getDouble("columnWidth") })
        // The table is selected and edited again before each of its other pages.
        activity.selectAndEdit(1)
        activity.root.clickNode(context.getString(R.string.settings_table_align))
        activity.root.clickNode(context.getString(R.string.settings_align_bottom))
        assertEquals(listOf("[${SdkAlignShapeType.BOTTOM.align}]"), scriptCallJsons("put_ShapesAlign"))
        activity.selectAndEdit(1)
        activity.root.clickNode(context.getString(R.string.settings_shape_arrange))
        // Taps the item view at adapter position 1 of the reorder list.
        tap(activity.shown<ReorderShapeFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, scriptCallJsons("shapes_bringForward").size)

        // An image: its page; actual size goes to the core as an image setting.
        activity.selectAndEdit(2)
        activity.shown<PropertyImageFragment>()
        activity.root.clickNode(context.getString(R.string.settings_image_actual_size))
        // Exactly one image event, carrying setOriginalSize set to true.
        assertEquals(true, imageEvents().single().setOriginalSize)

        // A chart: its layout page; the legend put at the bottom.
        activity.selectAndEdit(8)
        activity.root.clickNode(context.getString(R.string.settings_chart_layout))
        val spinners = views(activity.shown<ChartLayoutFragment>().requireView()).filterIsInstance<Spinner>()
        // Index 3 of the last spinner on the layout page is the legend choice asserted below.
        spinners.last().setSelection(3)
        idle()
        // The latest chart event from either extension class carries the chart.
        val chart = (NativeCore.callsOf("CoreExtSlides.callEvent") + NativeCore.callsOf("CoreExtBase.callEvent"))
            .last { it.args[0] == Events.KTEventTypeChart.value }.args[1] as Chart
        // The legend position equals the chosen spinner index, 3.
        assertEquals(3, chart.legendPos)

        // Text in a shape: the text page; clear format goes to the core.
        activity.selectAndEdit(0, 6)
        // Walks up from the "clear format" text to the first clickable view, which may be the text
        // itself, and clicks it.
        views(activity.shown<TextSettingsFragment>().requireView()).filterIsInstance<TextView>()
            .single { it.text == context.getString(R.string.settings_clear_format) }.let { v -> generateSequence<View>(v) { it.parent as? View }.first { it.isClickable } }.performClick()
        idle()
        // Exactly one ClearFormating call must reach the core.
        assertEquals(1, NativeCore.callsOf("CoreExtBase.callFunction").count { it.args[0] == "ClearFormating" })
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletTheRibbonsObjectTabsReachTableImageAndChartSettings() {
        val activity = openOnTabletRibbon()
        idle()

        coreSelects(1)
        activity.root.tapNode(tag = TestTags.Ribbon.tab("Table"))
        // The table tab's format button opens TableSizeFragment, where a width is typed.
        activity.root.tapNode(tag = TestTags.QuickPanel.button("TableFormatButton"))
        activity.shown<TableSizeFragment>().requireView().type("2")
        assertEquals(1, scriptCallJsons("tblApply").size)
        // The bottom sheet is hidden before the next selection.
        activity.hideBottom()

        coreSelects(2)
        activity.root.tapNode(tag = TestTags.QuickPanel.button("ImageDefaultSize"))
        assertEquals(true, imageEvents().single().setOriginalSize)

        // The object tab stays open and turns to the chart's buttons.
        coreSelects(8)
        activity.root.tapNode(tag = TestTags.QuickPanel.button("BringForward"))
        // BringForward is sent as the level 1; SendBackward in the first test was sent as 3.
        assertEquals(listOf<Any?>(1), levels())
    }
}
