/*
 * Covers document protection in the documents editor and the brush settings of the slides ink
 * overlay, each checked by what reaches the core. The protection test walks the protection
 * screens, working each time on the last shown fragment. It fills each text field, presses the
 * top-right clickable and decodes the CValue sent with asc_setDocumentProtection. The brush test
 * sets a colour, size and opacity and draws a horizontal stroke. It then reads pixels of the
 * bitmap passed to insertImage.
 */
package lib.editors.gbase.ui

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.slides.resources.SlideId
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.R
import lib.editors.gbase.databinding.FragmentAddPagerBinding
import lib.editors.gbase.idleUntil
import lib.editors.gbase.models.enums.c_oAscEDocProtect
import lib.editors.gbase.models.types.CDocProtect
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.ui.fragments.common.fragments.draw.BrushSettingsFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.DOCX_TYPE
import lib.editors.gdocs.closeEditor
import lib.editors.gdocs.openInEditor
import lib.editors.gdocs.shownFragments
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import lib.editors.gdocs.writeDocx
import lib.editors.gslides.core
import lib.editors.gslides.coreReportsSlides
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextPr
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.gslides.idle
import lib.editors.gslides.ui.fragments.slides.editors.add.AddElementPagerFragment
import lib.editors.gslides.ui.fragments.slides.editors.add.InsertOptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore

/**
 * Native graphics mode gives the stroke bitmap real pixels to read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareProtectBrushTest {

    @Test
    fun protectingTheDocumentSendsTheChosenEditTypeAndPasswordToTheCore() {
        val controller = openInEditor(context, writeDocx(context, "locked.docx"), DOCX_TYPE)
        val activity = controller.get()
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        // Protection is reached from the documents settings screen.
        activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView().clickNode(context.getString(R.string.context_protection_title))
        // Each step opens a new screen on top, so the last shown fragment is the current one.
        fun screen() = activity.shownFragments().last().requireView()
        screen().clickNode(context.getString(R.string.context_protection_protect_document))
        // The tracked-changes option is found by its EditAccess title.
        screen().clickNode(context.getString(EditAccess.TrackedChanges.title))
        screen().clickNode(context.getString(R.string.context_protection_require_password))
        // Every node that accepts SetText gets the same text, so any confirmation field matches
        // the first.
        screen().composeNodes().map { it.second }.filter { it.config.contains(SemanticsActions.SetText) }
            .forEach { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("s3cret")) }
        idle()
        // Picks the clickable highest on screen and, among equals, the rightmost one, since the
        // right edge is negated. For example, at the same top, right edges 300 and 40 give -300
        // and -40, so the one ending at 300 wins.
        screen().clickables().minWith(compareBy({ it.second.boundsInRoot.top }, { -it.second.boundsInRoot.right })).second
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Uses the sync call; the single element of its argument array is the protection as a
        // CValue.
        val sent = (NativeCore.callsOf("Native.callFunctionSync").last { it.args[0] == "asc_setDocumentProtection" }.args[1] as Array<*>).single() as CValue
        val protect = CDocProtect.fromCValue(sent)
        assertEquals(listOf(c_oAscEDocProtect.TrackedChanges, "s3cret"), listOf(protect.edit, protect.temporaryPassword))
        closeEditor(controller)
    }

    @Test
    fun theBrushColourSizeAndOpacityChosenAreWhatTheInsertedStrokeUses() {
        val activity = openSlides()
        editAsLicensed()
        coreReportsSlides(1)
        // The core reports where the user tapped on the slide: its properties, the keyboard hidden, the selection.
        core.onTextPr(TextPr())
        core.onParagraphPr(ParagraphPr())
        core.onImageProperty(ImageProperty())
        NativeCore.fireCallback(BaseJniCallbacks.EVENT_JNI_CODE_KEYBOARD_HIDE)
        core.onStack(intArrayOf())
        val ink = activity.findViewById<View>(SlideId.slidesDrawView)!!
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Add"))
        FragmentAddPagerBinding.bind(activity.shown<AddElementPagerFragment>().requireView()).tabLayout.run { getTabAt(tabCount - 1)!!.view.performClick() }
        idle()
        activity.shown<InsertOptionsFragment>().requireView().clickNode(context.getString(R.string.settings_add_draw))
        idleUntil("the ink overlay") { ink.isShown }

        activity.window.decorView.tapNode(tag = TestTags.QuickPanel.button("DrawBrush"))
        val brush = activity.shown<BrushSettingsFragment>().requireView()
        // The colour tiles are one row of equal squares; the sixth is red.
        val tiles = brush.clickables().groupBy { it.second.boundsInRoot.top }.values.maxBy { it.size }.sortedBy { it.second.boundsInRoot.left }
        tiles[5].let { (v, n) -> tap(v, n) }
        // Nodes with SetProgress are the sliders; the zip below takes them as size, then opacity.
        val sliders = brush.composeNodes().map { it.second }.filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The largest size, then half opacity, one after the other.
        sliders.zip(listOf(1f, 0.5f)).forEach { (slider, value) -> slider.config[SemanticsActions.SetProgress].action!!.invoke(value); idle() }
        // Back leaves the brush sheet before the stroke is drawn.
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()

        val t = SystemClock.uptimeMillis()
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40f, 100f, 0))
        // The stroke is a straight line at y = 100 from x = 40 to x = 160, so a vertical
        // cross-section meets it once.
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100f, 100f, 0).apply { addBatch(t + 20, 160f, 100f, 1f, 1f, 0) })
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 160f, 100f, 0))
        idleUntil("the stroke inserted") { NativeCore.callsOf("Native.callFunction").any { it.args[0] == "insertImage" } }
        // The first element of the call's argument array is the image as a CValue, decoded to a
        // Bitmap.
        val image = ((NativeCore.callsOf("Native.callFunction").last { it.args[0] == "insertImage" }.args[1] as Array<*>)[0] as CValue).toBitmap()!!
        // A cross-section of the stroke, 40 px after its start: as thick as the largest brush, red at half opacity.
        val column = (0 until image.height).map { image.getPixel(104, it) }.filter { Color.alpha(it) > 0 }
        // The expected thickness is 64 with a delta of 2, so 62 to 66 px pass.
        assertEquals(64f, column.size.toFloat(), 2f)
        // The middle pixel of the cross-section stays clear of the stroke's soft edges.
        val middle = column[column.size / 2]
        // Half opacity gives 0.5 × 255 = 127.5, truncated to alpha 127, with full red.
        assertEquals(listOf(127, 255), listOf(Color.alpha(middle), Color.red(middle)))
        // Green and blue may reach 3 to allow for rounding.
        assertTrue(Color.green(middle) <= 3 && Color.blue(middle) <= 3)
    }
}
