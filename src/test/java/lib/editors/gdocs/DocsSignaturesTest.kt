/*
 * Tests signing a PDF form: a picture, a typed name or a drawing on the signature dialog is saved,
 * kept as a PNG in the app's private signatures directory, and sent to the core as one inserted
 * image. tapSignatureField makes a signature content control the focused field, which opens
 * DocsSignatureFragment. layOut measures the dialog's window by hand and runs the loopers, and is
 * called again after each step that changes the dialog. Results are counted in files on disk and
 * in recorded image-insert events.
 */
package lib.editors.gdocs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.resources.CommonStrings
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.models.enums.c_oAscContentControlSpecificType
import lib.editors.gbase.models.types.CContentControlPr
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gdocs.ui.fragments.docs.editor.DocsSignatureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsSignaturesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A tap on a signature field (see focusedField); the signature dialog opens over the document. */
    private fun tapSignatureField(activity: DocsActivity, id: String): View {
        focusedField(activity, CContentControlPr(internalId = id, specificType = c_oAscContentControlSpecificType.Signature, isSignature = true))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DocsSignatureFragment>().single()
        return layOut(dialog.requireDialog().window!!.decorView)
    }

    /** Measures and lays out the dialog's window as a phone screen would (Robolectric leaves it unmeasured, so its scaffold slots stay empty). */
    private fun layOut(window: View): View {
        repeat(40) {
            if (!window.isAttachedToWindow) return window
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            window.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32))
        }
        idleEditor()
        return window
    }

    /**
     * Returns the matching node, or fails with every text on screen, which shows what the dialog
     * displayed instead.
     */
    private fun node(window: View, match: (SemanticsNode) -> Boolean) = findNode(window, match)?.second
        ?: throw AssertionError("not on screen; shown: " + window.composeTexts())

    /** Inserted images the core received (event 26003, DEInsertImage). */
    private fun insertedImages() = NativeCore.calls.filter { it.name.endsWith(".callEvent") && it.args[0] == 26003 }

    @Test
    fun aSignatureFromAPictureIsKeptInTheAppFolderAndOfferedInTheListForTheNextField() {
        // getDir creates the directory if it is missing; this test does not empty it first.
        val folder = context.getDir("signatures", Context.MODE_PRIVATE)
        val controller = openFormPdf(context, "contract.pdf")
        val activity = controller.get()

        // No signature yet: the create screen on its Image tab. A picture from the library, then Save.
        val window = tapSignatureField(activity, "signer1")
        window.clickNode(context.getString(R.string.forms_signature_image_library))
        // A 120 by 40 solid blue PNG in the cache, standing for the chosen picture.
        val png = File(context.cacheDir, "hand.png").apply {
            outputStream().use { Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Answers the pending activity-for-result with RESULT_OK and the PNG's uri, as a picker
        // would.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        layOut(window)
        window.clickNode(context.getString(CommonStrings.save))
        // After Save the dialog may close, which ends layOut early.
        layOut(window)

        assertEquals(1, folder.listFiles { f -> f.name.endsWith(".png") }!!.size)
        assertEquals(1, insertedImages().size)
        // No signature dialog is left after saving.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DocsSignatureFragment })

        // The next signature field: the saved signature is listed; choosing it fills the field.
        val list = tapSignatureField(activity, "signer2")
        // The first clickable node without a semantic role; nodes with a role, such as tabs, are
        // skipped.
        val saved = node(list) { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null }
        click(saved)
        // Three idle rounds let the insert reach the core before the second count.
        repeat(3) { idleEditor() }
        assertEquals(2, insertedImages().size)
        closeEditor(controller)
    }

    /** An empty signature folder, a form opened, its signature field tapped and the create screen's tab [tab] chosen. */
    private fun newSignatureOnTab(tab: Int, pdf: String): Triple<File, org.robolectric.android.controller.ActivityController<DocsActivity>, View> {
        val folder = context.getDir("signatures", Context.MODE_PRIVATE).apply { listFiles()?.forEach { it.delete() } }
        val controller = openFormPdf(context, pdf)
        val window = tapSignatureField(controller.get(), "signer1")
        // Picks the tab by its index among Role.Tab nodes in tree order; the tests use 1 for Draw
        // and 2 for the font tab.
        click(window.composeNodes().map { it.second }.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }[tab])
        return Triple(folder, controller, layOut(window))
    }

    /** A frame drawn (Save captures what the pad drew), Save; the signature is kept and fills the field. */
    private fun savedAndInserted(folder: File, window: View, controller: org.robolectric.android.controller.ActivityController<DocsActivity>) {
        // Renders the whole window into a 1080 by 1920 bitmap, so the pad has drawn something when
        // Save captures it.
        window.draw(android.graphics.Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        window.clickNode(context.getString(CommonStrings.save))
        layOut(window)
        repeat(3) { idleEditor() }
        // Exactly one PNG kept and one image inserted.
        assertEquals(1, folder.listFiles { f -> f.name.endsWith(".png") }!!.size)
        assertEquals(1, insertedImages().size)
        closeEditor(controller)
    }

    @Test
    fun aSignatureTypedOnTheFontTabIsKeptAndFillsTheField() {
        val (folder, controller, window) = newSignatureOnTab(2, "typed.pdf")
        // The name typed letter by letter (Save is offered from the first letter).
        listOf("A", "An", "Ann").forEach { text ->
            window.composeNodes().first { it.second.config.getOrNull(SemanticsActions.SetText) != null }.second
                .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
            // The dialog is laid out after each letter, so Save can appear once there is text.
            layOut(window)
        }
        savedAndInserted(folder, window, controller)
    }

    @Test
    fun aSignatureDrawnOnTheDrawTabIsKeptAndFillsTheField() {
        // Index 1 is the Draw tab.
        val (folder, controller, window) = newSignatureOnTab(1, "drawn.pdf")
        // A stroke across the pad: finger down, moving, up.
        val (view, pad) = window.composeNodes().first { it.second.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == context.getString(R.string.forms_signature_draw_placeholder) } == true }
        val c = pad.boundsInRoot.center
        val t = android.os.SystemClock.uptimeMillis()
        // The stroke starts at the pad's centre.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        (1..10).forEach { view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + it * 16L, android.view.MotionEvent.ACTION_MOVE, c.x + it * 20, c.y + it * 5, 0)) }
        // Ten moves 16 ms apart, each 20 px right and 5 px down, end at +200, +50, where the
        // finger lifts at 200 ms.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, c.x + 200, c.y + 50, 0))
        layOut(window)
        savedAndInserted(folder, window, controller)
    }
}
