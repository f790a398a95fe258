/*
 * Tests two insert screens of the slides editor end to end: an image from the gallery and a chart
 * type. The image test opens the add menu at its image tab through openAddTab and takes the pick
 * intent the screen starts. It answers that intent with a cached file and waits for the insert
 * event. The chart test puts an answer for the chart-data event into NativeCore.eventAnswers
 * before the editor opens. That lets the core's reply be traced into the data editor's intent.
 * coreEvents reads the recorded callEvent calls of one type.
 */
package lib.editors.gbase.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import lib.editors.base.data.InsertImage
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.databinding.FragmentAddPagerBinding
import lib.editors.gbase.idleUntil
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gbase.ui.fragments.base.chart.InsertChartFragment
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.mvp.models.ChartItem
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gslides.coreReportsSlides
import lib.editors.gslides.gridCells
import lib.editors.gslides.tap
import lib.editors.gslides.idle
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.editors.gslides.ui.fragments.slides.editors.add.AddElementPagerFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class PropertySheetsTest {

    /** An editable presentation of one slide with the add menu open at its [tab]. */
    private fun openAddTab(tab: Int): SlidesActivity = openSlides().also { activity ->
        editAsLicensed()
        coreReportsSlides(1)
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Add"))
        // The tab is chosen by index through the pager binding's tab layout, and idle() lets the
        // pager show its page.
        FragmentAddPagerBinding.bind(activity.shown<AddElementPagerFragment>().requireView()).tabLayout.getTabAt(tab)!!.view.performClick()
        idle()
    }

    /**
     * Returns every recorded callEvent call whose first argument equals the value of type, in call
     * order.
     */
    private fun coreEvents(type: Events) = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == type.value }

    @Test
    fun anImagePickedFromTheGalleryIsInsertedByTheCore() {
        // Tab 2 is the one holding the image screen.
        val activity = openAddTab(2)
        activity.shown<AddImageFragment>().requireView().clickNode(context.getString(R.string.settings_add_image_library))
        // The library entry starts an ACTION_PICK for result, and the test answers that same
        // intent.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        // The activity receives the image's file URI as the pick result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idleUntil("the image inserted") { coreEvents(Events.KTEventTypeInsertImage).isNotEmpty() }
        // The inserted bytes must equal the file's bytes.
        assertArrayEquals(image.readBytes(), (coreEvents(Events.KTEventTypeInsertImage).single().args[1] as InsertImage).binaryData)
    }

    @Test
    fun aChartTypeChosenOnTheInsertChartScreenAsksTheCoreForItsDataAndOpensTheDataEditor() {
        // The answer is built from the value it is given. A value of 3, for example, yields
        // {"type":3}, so the extra checked at the end shows which type the core was asked for.
        NativeCore.eventAnswers[Events.KTEventTypeGetChartData.value] = java.util.function.Function { "{\"type\":$it}" }
        val activity = openSlides()
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.QuickPanel.button("InsertChart"))
        val screen = activity.bottomScreen() as InsertChartFragment
        screen.requireView().clickNode(context.getString(R.string.charts_group_pie))
        idle()
        // The first grid cell of the pie group must be the first pie chart item, whose type value
        // the core must receive.
        tap(gridCells(screen.requireView()).first())
        val pie = ChartItem.getItemsByGroup(ChartGroup.Pie).first().type.value
        // There must be exactly one chart-data event, and it must carry that type.
        assertEquals(listOf(pie), coreEvents(Events.KTEventTypeGetChartData).map { it.args[1] })
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        // The data editor is started for result, carrying the core's answer as its chart data
        // extra.
        assertEquals(BaseEditorViewModel.ACTION_CHART_DATA, editor.action)
        assertEquals("{\"type\":$pie}", editor.getStringExtra(BaseEditorsActivity.EXTRA_CHART_DATA))
    }
}
