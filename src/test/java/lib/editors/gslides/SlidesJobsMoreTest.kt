/*
 * Robolectric tests for the slides editor's property pages, its tablet ribbon and
 * find-and-replace. Each test opens a presentation and reports what the stub core would report:
 * slides, table styles or a selection. It then taps through the screens by test tag or visible
 * string and checks the matching recorded core call or script JSON. Shape changes are read from
 * CoreExtSlides.callEvent, while deletes and chart-data requests are read from
 * CoreExtBase.callEvent.
 */
package lib.editors.gslides

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import lib.editors.base.data.Image
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.gbase.R
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.findAndReplace
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.PropertyShapeFragment
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.ui.shown
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.scriptCallJsons
import lib.editors.gslides.ui.fragments.slides.editors.table.TablePropertiesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlidesJobsMoreTest {

    @After
    fun close() = closePresentation()

    @Test
    fun aTableStylePickedOnTheTablesStylePageGoesToTheCore() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        // The core reports its table styles after opening.
        val styles = listOf("No Style", "Light Style 1", "Medium Style 2").mapIndexed { i, name -> StyleImage(i, name, Image(4, 3, IntArray(12) { -i })) }
        core.onStyleImages(BaseJniCallbacks.STYLE_IMAGE_JNI_TABLES, styles.toTypedArray())
        coreSelects(1)
        val root = activity.window.decorView
        root.tapNode(tag = TestTags.TopBar.action("Edit"))
        activity.shown<TablePropertiesFragment>()
        root.clickNode(context.getString(R.string.settings_style))
        // The assertion below pairs the tag style(1) with Medium Style 2, the third reported name,
        // so the tag index is not the position in styles.
        root.tapNode(tag = TestTags.Tables.style(1))
        // The whole list of tblApply JSON strings is the message shown when the style check fails.
        assertTrue(scriptCallJsons("tblApply").toString(), scriptCallJsons("tblApply").single().contains("\"style\":\"Medium Style 2\""))
    }

    @Test
    fun aShapesPagesChangeItsFormAndDeleteItInTheCore() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        val root = activity.window.decorView
        coreSelects(6)
        root.tapNode(tag = TestTags.TopBar.action("Edit"))
        activity.shown<PropertyShapeFragment>()
        root.clickNode(context.getString(R.string.settings_shape_change_shape))
        // This is a substring match on the content description: the first node whose description
        // contains ellipse is tapped.
        val (view, ellipse) = root.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("ellipse") == true }
        tap(view to ellipse)
        // The new form travels as the shape type inside the last shape event's ImageProperty.
        val sent = NativeCore.callsOf("CoreExtSlides.callEvent").last { it.args[0] == Events.KTEventTypeShape.value }.args[1] as ImageProperty
        assertEquals("ellipse", sent.shapeProperty!!.type)

        // The selection is reported again, and the page is reopened from Edit, before the delete
        // entry is clicked.
        coreSelects(6)
        root.tapNode(tag = TestTags.TopBar.action("Edit"))
        root.clickNode(context.getString(R.string.settings_delete_shape))
        // Delete goes through the base event channel as a single context-menu delete event.
        assertEquals(1, coreEvents(Events.KTEventTypeContextMenuDelete).size)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletTheRibbonsEditDataOpensTheChartDataEditorWithTheCoresData() {
        val activity = openOnTabletRibbon()
        coreSelects(8)
        activity.window.decorView.tapNode(tag = TestTags.Ribbon.tab("Chart"))
        activity.window.decorView.tapNode(tag = TestTags.QuickPanel.button("ChartEditData"))
        // For a selected chart, the data request carries -1 instead of a chart type.
        assertEquals(-1, NativeCore.callsOf("CoreExtBase.callEvent").last { it.args[0] == Events.KTEventTypeGetChartData.value }.args[1])
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BaseEditorViewModel.ACTION_CHART_DATA, editor.action)
        // The chart-data editor receives the core's answer as its extra, which here is the string
        // {}.
        assertEquals("{}", editor.getStringExtra(BaseEditorsActivity.EXTRA_CHART_DATA))
    }

    @Test
    fun aReplacementTypedInTheSearchBarReplacesTheFoundTextInTheCore() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        val root = activity.window.decorView
        root.tapNode(tag = TestTags.TopBar.action("Settings"))
        // The settings menu opens as a dialog, and its last window holds the find-and-replace
        // entry.
        activity.dialogWindows().last().clickNode(context.getString(R.string.dialog_search_find_and_replace))
        tap(root.findAndReplace("plan", "goal"))
        val replace = scriptCallJsons("asc_replaceText").single()
        // The JSON must name plan as the searched text and end with the replacement goal followed
        // by false, in that order.
        assertTrue(replace, replace.contains("\"text\":\"plan\"") && replace.endsWith(",\"goal\",false]"))
    }
}
