package lib.editors.gslides

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.slides.resources.SlideId
import lib.editors.base.data.Color
import lib.editors.base.data.Image
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.StyleImage
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.gbase.ui.adapters.ColorSettingsAdapter
import lib.editors.gbase.ui.bottomScreen
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideSettingsFragment
import lib.editors.gslides.ui.views.slides.preview.SlidePopupMenu
import lib.editors.gslides.ui.views.slides.preview.SlidePreview
import lib.editors.slides.data.Slide
import lib.editors.slides.data.SlideTiming
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SlidesPropertiesTest {

    @After
    fun close() = closePresentation()

    /** Opens the editor editable with three slides and takes Edit from the active slide's popup in the strip. */
    private fun editSlide(): SlidesActivity = openPresentation().apply {
        editAsLicensed()
        coreReportsSlides(3)
        tap(findViewById<SlidePreview>(SlideId.slidesPreview)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        val popup = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(SlidePopupMenu.EDIT))
        idle()
        assertTrue(bottomScreen() is SlideSettingsFragment)
    }

    private fun SlidesActivity.screen(): View = bottomScreen()!!.requireView()

    /** The back arrow of the shown property screen's toolbar. */
    private fun SlidesActivity.back() {
        val bar = screen().findViewById<Toolbar>(lib.editors.gbase.R.id.propertyToolbar)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        idle()
    }

    /** The core's events sent with the slide screens' choices: (type, object). */
    private fun slideEvents(type: Int) = NativeCore.callsOf("CoreExtSlides.callEvent").filter { it.args[0] == type }.map { it.args[1] }

    private fun color(rgb: Int) = Color(1, 0, -1, false, (rgb shr 16).toByte(), (rgb shr 8).toByte(), rgb.toByte(), 0xFF.toByte(), null)

    @Test
    fun slideSettingsApplyThePickedThemeLayoutAndBackgroundColour() {
        val activity = editSlide()
        val settings = activity.screen()

        tap(settings.findViewById<View>(SlideId.slideThemeItem)!!)
        tap(gridCells(activity.screen())[2])
        assertEquals(listOf<Any?>(2), slideEvents(8117))
        activity.back()

        core.onStyleImages(BaseJniCallbacks.STYLE_IMAGE_JNI_LAYOUTS, Array(3) { StyleImage(it, "Layout $it", Image(4, 3, IntArray(12) { -1 })) })
        idle()
        tap(activity.screen().findViewById<View>(SlideId.slideLayoutItem)!!)
        val layouts = gridCells(activity.screen())
        assertEquals(3, layouts.size)
        tap(layouts[1])
        assertEquals(listOf<Any?>(1), slideEvents(8116))
        activity.back()

        // The document's colour scheme gives the background palette.
        core.onColorSchemes(arrayOf(SColorScheme("Office", arrayOf(color(0x336699), color(0xCC3300), color(0x00AA55)))))
        idle()
        tap(activity.screen().findViewById<View>(SlideId.slideStyleItem)!!)
        val grid = activity.screen().findViewById<RecyclerView>(lib.editors.gbase.R.id.themeColorsList)!!
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        val sent = slideEvents(20).single() as Slide
        assertEquals(Slide.FILL_TYPE_SOLID, sent.fillType)
        assertEquals(0xCC3300, Color.argbToInt(sent.fillSolid!!) and 0xFFFFFF)
        // The core reports the slide's fill: the grid marks it.
        core.onSlide(Slide().apply { fillSolid = color(0x00AA55) })
        idle()
        assertEquals(2, (grid.adapter as ColorSettingsAdapter).selectedItem)
    }

    private fun timing(block: SlideTiming.() -> Unit) = Slide().apply { timing = SlideTiming().apply(block) }

    private fun View.option(id: Int): String = findViewById<View>(id)!!.findViewById<TextView>(lib.editors.gbase.R.id.bottomOptionText)!!.text.toString()

    /** The timing of the last slide event sent to the core. */
    private fun sentTiming(): SlideTiming = (slideEvents(20).last() as Slide).timing!!

    @Test
    fun transitionScreenSetsEffectOptionDurationAndStartAndAppliesToAllSlides() {
        val activity = editSlide()
        // The core reports the slide's transition: the settings show it.
        core.onSlide(timing { transitionType = 1; transitionOption = 1; transitionDuration = 2000; slideAdvanceOnMouseClick = true; slideAdvanceAfter = false })
        idle()
        assertEquals("Fade", activity.screen().option(SlideId.slideTransitionItem))
        tap(activity.screen().findViewById<View>(SlideId.slideTransitionItem)!!)
        var screen = activity.screen()
        assertEquals("Fade", screen.option(SlideId.effectItem))
        assertEquals("Through black", screen.option(SlideId.typeItem))
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("2 ") })

        // A new effect: the core gets it with the first option; the list closes.
        tap(screen.findViewById<View>(SlideId.effectItem)!!)
        val effects = activity.screen().findViewById<RecyclerView>(lib.editors.gbase.R.id.propertyItems)!!
        tap(effects.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(listOf(2, 0), sentTiming().run { listOf(transitionType, transitionOption) })
        core.onSlide(timing { transitionType = 2; transitionOption = 0; transitionDuration = 2000; slideAdvanceOnMouseClick = true; slideAdvanceAfter = false })
        idle()
        screen = activity.screen()
        assertEquals("Push", screen.option(SlideId.effectItem))
        assertEquals("From left", screen.option(SlideId.typeItem))

        tap(screen.findViewById<View>(SlideId.typeItem)!!)
        val options = activity.screen().findViewById<RecyclerView>(lib.editors.gbase.R.id.propertyItems)!!
        assertEquals(4, options.adapter!!.itemCount)
        tap(options.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, sentTiming().transitionOption)

        screen = activity.screen()
        tap(screen.findViewById<View>(SlideId.durationItem)!!.findViewById(lib.editors.gbase.R.id.sizeUpButton)!!)
        assertEquals(3000, sentTiming().transitionDuration)
        tap(screen.findViewById<View>(SlideId.startOnClickItem)!!)
        assertEquals(false, sentTiming().slideAdvanceOnMouseClick)
        tap(screen.findViewById<View>(SlideId.delaySwitchItem)!!)
        assertEquals(true, sentTiming().slideAdvanceAfter)
        tap(screen.findViewById<View>(SlideId.applyAllSlidesButton)!!)
        assertEquals(1, slideEvents(8124).size)
    }
}
