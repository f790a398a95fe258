/*
 * Shared helpers and an insert-menu test for the slides editor. type finds the first Compose node
 * that offers a SetText action and invokes it directly. coreEvents and jsCalls filter the stub
 * core's recorded calls by event code or by script function name. The test walks the insert menu's
 * tabs in turn for a shape, an image, a comment and a drawing, checking each result among the
 * recorded calls. The image and drawing steps wait with idleUntil because their results arrive
 * only after further work.
 */
package lib.editors.gslides

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.slides.resources.SlideId
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.InsertImage
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.clickables
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.shown
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gbase.ui.views.common.draw.DrawView
import lib.editors.gslides.ui.activities.SlidesActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.documents.shared.MessengerService
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

/** Types [text] into the first text field under this view, as the keyboard does. */
internal fun View.type(text: String) {
    // composeNodes yields (view, node) pairs. first throws if no node under this view has a
    // SetText action, and the text is set in one call rather than key by key.
    composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsActions.SetText) != null }.second
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idle()
}

/** Taps the accept button: the last button of the screen's top bar. */
internal fun View.accept() = tap(clickables().filter { it.second.boundsInRoot.top < 100 }.maxBy { it.second.boundsInRoot.left })

/**
 * In a recorded callEvent, args[0] is the event code and args[1] is its payload, which the tests
 * cast to the expected data class.
 */
internal fun coreEvents(event: Events) = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == event.value }

/**
 * args[0] is the script function name; args[1] holds its arguments, which are read as an array for
 * asc_addComment.
 */
internal fun jsCalls(name: String) = NativeCore.callsOf("Native.callFunction").filter { it.args[0] == name }

@RunWith(RobolectricTestRunner::class)
class SlidesInsertTest {

    @After
    fun close() = closePresentation()

    @Test
    fun theInsertMenuInsertsShapesImagesCommentsAndDrawings() {
        val activity = openPresentation()
        editAsLicensed()
        coreReportsSlides(1)

        // Shapes: the picked shape goes in and the menu closes.
        var menu = activity.insertMenu(1)
        // The match is on a substring of the content description, so the first node whose
        // description includes rect is the one taken.
        val (view, rect) = menu.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("rect") == true }
        tap(view to rect)
        // The recorded arguments are exactly the event code followed by the shape name.
        assertEquals(listOf<Any>(Events.KTEventTypeInsertShape.value, "rect"), coreEvents(Events.KTEventTypeInsertShape).single().args)
        // When no dialog window is left, the insert menu closed after the pick.
        assertTrue(activity.dialogWindows().isEmpty())

        // Images: a picture picked from the files goes in.
        menu = activity.insertMenu(2)
        menu.clickNode(activity.getString(R.string.shape_fill_image_insert_title))
        // Four known bytes are written so the inserted data can be compared byte for byte below.
        val picture = File(context.cacheDir, "picture.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The picker result carries a file Uri to that picture, the form a file chooser returns.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The image reaches the core only after the picked file is read, so the test waits on the
        // condition instead of doing a single idle.
        lib.editors.gbase.idleUntil("the image inserted") { coreEvents(Events.KTEventTypeInsertImage).isNotEmpty() }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), (coreEvents(Events.KTEventTypeInsertImage).single().args[1] as InsertImage).binaryData)

        // Comments: the typed comment goes to the core (the host's messenger service bound as the system binds it).
        val messenger = Robolectric.buildService(MessengerService::class.java).create().get().onBind(Intent())
        shadowOf(context as Application).setComponentNameAndServiceForBindService(ComponentName(context, MessengerService::class.java), messenger)
        menu = activity.insertMenu(3)
        menu.clickNode(activity.getString(R.string.collaboration_add_comment))
        val comment = activity.shown<AddCommentFragment>().requireView()
        comment.type("Check the figures")
        comment.accept()
        // The comment object is the last element of the argument array: a CValue whose text
        // property holds what was typed.
        val sent = (jsCalls("asc_addComment").single().args[1] as Array<*>).last() as CValue
        assertEquals("Check the figures", sent.getProperty("text").toString())

        // Draw: the menu closes on a drawing surface; a stroke drawn on it goes in as a picture.
        menu = activity.insertMenu(3)
        menu.clickNode(activity.getString(R.string.settings_add_draw))
        val draw = activity.findViewById<DrawView>(SlideId.slidesDrawView)!!
        assertTrue(draw.isShown)
        // A diagonal stroke, with x used for both coordinates, from (40, 40) through (80, 80) to
        // (120, 120); the main looper is advanced 20 ms after each event.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 120f).forEach { (action, x) ->
            draw.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, x, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // The clock moves on a further 800 ms before the test waits for the insertImage script
        // call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        lib.editors.gbase.idleUntil("the drawing inserted") { jsCalls("insertImage").isNotEmpty() }
    }
}
