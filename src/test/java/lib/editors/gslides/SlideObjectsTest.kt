/*
 * Robolectric tests that open a presentation, have the stubbed native core report slides and a
 * selection, drive the editor's views, and then read back the calls NativeCore recorded. Each test
 * keeps the same order: open, enter licensed editing, report a slide count, then select, because
 * each assertion depends on state the earlier steps set up. Shape fills are looked for under
 * CoreExtSlides.callEvent and image settings under CoreExtBase.callEvent. After a shape selection
 * the quick panel is expected to show shape buttons, and after the next selection, table buttons.
 */
package lib.editors.gslides

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.Color
import lib.editors.base.data.FillType
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.ui.bottomScreen
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.StyleShapeFragment
import lib.editors.gbase.ui.tags
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.di.EventComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlideObjectsTest {

    @After
    fun close() = closePresentation()

    /**
     * Packs 0xRRGGBB into an opaque Color: for 0x303030 the shifts give red, green and blue bytes
     * of 0x30 each, since toByte keeps only the low 8 bits of each shifted value.
     */
    private fun color(rgb: Int) = Color(1, 0, -1, false, (rgb shr 16).toByte(), (rgb shr 8).toByte(), rgb.toByte(), 0xFF.toByte(), null)

    @Test
    fun aSelectedShapesStyleScreenFillsItThroughTheSlideCore() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        // Twelve distinct scheme colours, 0x000000, 0x101010 and so on up to 0xB0B0B0.
        core.onColorSchemes(arrayOf(SColorScheme("Office", Array(12) { color(0x101010 * it) })))
        val root = activity.window.decorView

        coreSelects(6)
        assertTrue(root.tags().containsAll(listOf(TestTags.QuickPanel.button("ShapeStyle"), TestTags.QuickPanel.button("ShapeReplace"))))
        root.tapNode(tag = TestTags.QuickPanel.button("ShapeStyle"))
        assertTrue(activity.bottomScreen() is StyleShapeFragment)
        tap(activity.bottomScreen()!!.requireView().findViewById<View>(R.id.colorItem)!!)
        val grid = activity.bottomScreen()!!.requireView().findViewById<RecyclerView>(R.id.themeColorsList)!!
        // The grid is expected to hold the 12 scheme colours plus one more item, and position 0 is
        // the one tapped below for no fill.
        assertEquals(13, grid.adapter!!.itemCount)
        // "No fill" (the palette's first row): the shape's fill goes to the slide core as a shape event.
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // The last matching shape event is taken: args[0] is the event code and args[1] the
        // ImageProperty payload whose fill is checked.
        val sent = NativeCore.callsOf("CoreExtSlides.callEvent").last { it.args[0] == Events.KTEventTypeShape.value }.args[1] as ImageProperty
        assertEquals(FillType.NO_FILL.type, sent.shapeProperty!!.fill!!.type)

        // A table selected: the quick panel turns to the table's buttons.
        coreSelects(1)
        assertTrue(root.tags().contains(TestTags.QuickPanel.button("TableStyle")))
    }

    @Test
    fun anImageSettingWithAPictureSelectedReachesTheSlideCore() {
        openPresentation()
        editAsLicensed()
        coreReportsSlides(1)
        coreSelects(2)

        // The EventComponent is fetched from Koin's global container, and the lambda sets only
        // setOriginalSize on the property being sent.
        GlobalContext.get().get<EventComponent>().setImageProperty { setOriginalSize = true }
        idle()
        // single() fails unless exactly one image event was sent, so a duplicate send would fail
        // the test as well.
        val sent = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == Events.KTEventTypeImage.value }
        assertEquals(true, (sent.single().args[1] as ImageProperty).setOriginalSize)
    }
}
