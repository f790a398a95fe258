package lib.editors.gslides

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import java.util.function.Function
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.mvp.models.ChartItem
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gbase.ui.fragments.base.chart.InsertChartFragment
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.shown
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.ui.activities.SlidesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

/** Opens the insert menu from the toolbar and shows its tab [index] (table, shape, image, more); answers the dialog's window. */
internal fun SlidesActivity.insertMenu(index: Int): View {
    tapTag(TestTags.TopBar.action("Add"))
    val window = dialogWindows().single()
    tap(window.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(index)!!.view)
    return window
}

@RunWith(RobolectricTestRunner::class)
class SlidesChartDataTest {

    @After
    fun close() = closePresentation()

    /** The chart-data editor the slides editor started, closed with [edited] as its result. */
    private fun SlidesActivity.chartDataEditorReturns(edited: String): Intent {
        val started = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(BaseEditorsActivity.EXTRA_CHART_DATA, edited))
        idle()
        return started.intent
    }

    @Test
    fun aChartInsertedOrSelectedGetsItsDataFromTheChartDataEditor() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        // The core answers a chart-data request with the chart's data.
        NativeCore.eventAnswers[Events.KTEventTypeGetChartData.value] = Function { """{"chart":$it}""" }

        // Insert menu, More, Chart, Pie, the first pie chart.
        val menu = activity.insertMenu(3)
        menu.clickNode(activity.getString(R.string.settings_chart))
        menu.clickNode(activity.getString(ChartGroup.Pie.title))
        val pie = ChartItem.getItemsByGroup(ChartGroup.Pie).first().type.value
        tap(gridCells(activity.shown<InsertChartFragment>().requireView()).first())
        assertEquals(pie, coreEvents(Events.KTEventTypeGetChartData).single().args[1])
        // The chart's data opens in the chart-data editor; what it returns is added to the new chart.
        val editor = activity.chartDataEditorReturns("""{"chart":"edited"}""")
        assertEquals(BaseEditorViewModel.ACTION_CHART_DATA, editor.action)
        assertEquals("""{"chart":$pie}""", editor.getStringExtra(BaseEditorsActivity.EXTRA_CHART_DATA))
        assertEquals("""{"chart":"edited"}""", coreEvents(Events.KTEventTypeAddChartData).single().args[1])

        // A chart selected on the slide (the core reports its selection): the quick panel's Edit data edits its data in place.
        core.onTextPr(TextPr())
        core.onParagraphPr(ParagraphPr())
        core.onImageProperty(ImageProperty())
        core.onStack(intArrayOf(StackSubject.StackObject.CHART.value))
        core.onEvents(BaseJniCallbacks.EVENT_JNI_CODE_KEYBOARD_HIDE)
        idle()
        activity.tapTag(TestTags.QuickPanel.button("ChartEditData"))
        assertEquals(-1, coreEvents(Events.KTEventTypeGetChartData).last().args[1])
        activity.chartDataEditorReturns("""{"chart":"changed"}""")
        assertEquals("""{"chart":"changed"}""", coreEvents(Events.KTEventTypeSetChartData).single().args[1])
    }
}
