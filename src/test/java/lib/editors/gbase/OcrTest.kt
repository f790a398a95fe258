/*
 * Checks that a page image placed at OCR/scan.png in the cache folder is recognised into text and
 * inserted into the document once the docs editor's document is ready. photo draws the given lines
 * in black on a white 640x480 bitmap and saves it as PNG. The test then reads the script from the
 * last native_eval call that NativeCore recorded and pulls out each AddText argument. It expects
 * one argument per paragraph, a waiting dialog with the recognising title, and the scan file
 * deleted afterwards.
 */
package lib.editors.gbase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import lib.editors.base.cvalue.CValue
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gdocs.mvvm.base.DocsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A photo of a printed page: [paragraphs] of lines in black on white. */
    private fun photo(vararg paragraphs: List<String>): File {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 40f; typeface = Typeface.DEFAULT }
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        // y is the text baseline. Each line moves it down by 55 and each paragraph adds 60 more.
        // For the test page, "Budget 2026" sits at 70, "Draft" at 125, and "Send notes by May" at
        // 240.
        var y = 70f
        paragraphs.forEach { lines -> lines.forEach { canvas.drawText(it, 30f, y, paint); y += 55f }; y += 60f }
        // The file has a fixed path, so mkdirs creates the OCR folder first. PNG is lossless, so
        // the quality value of 100 has no effect.
        return File(context.cacheDir, "OCR/scan.png").apply { parentFile!!.mkdirs(); outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun aScannedPageIsRecognisedIntoTheNewDocument() {
        val scan = photo(listOf("Budget 2026", "Draft"), listOf("Send notes by May"))
        // The asc_GetOForm answer is stubbed with an empty "roles" array, as in the other
        // docs-editor tests.
        NativeCore.syncAnswers["asc_GetOForm"] = java.util.function.Function { CValue.createObject().apply { setProperty("roles", CValue.createArray(0)) } }
        val koin = startDocsKoin()
        val editor = koin.get<DocsViewModel>()
        val events = koin.collectEvents(editor)
        val view = DocNativeView(context)
        editor.subscribeNativeEvent(view.eventsFlow)
        BaseJniCallbacks(view).onEvents(BaseJniCallbacks.EVENT_JNI_CODE_DOCUMENT_READY)

        idleUntil("the recognised text inserted") { NativeCore.callsOf("CoreExtBase.callFunction").any { it.args[0] == "native_eval" } }
        // The second argument is a JSON call; its "args" array holds the script as its first
        // element.
        val call = Json.parseToJsonElement(NativeCore.callsOf("CoreExtBase.callFunction").last { it.args[0] == "native_eval" }.args[1] as String)
        val script = call.jsonObject["args"]!!.jsonArray[0].jsonPrimitive.content
        // This captures the text between the quotes of each AddText("...") call in the script's
        // order. The pattern stops at the first inner quote.
        val added = Regex("AddText\\(\"([^\"]*)\"\\)").findAll(script).map { it.groupValues[1] }.toList()
        // The lines of a paragraph are expected to be joined by a single space.
        assertEquals(listOf("Budget 2026 Draft", "Send notes by May"), added) // one paragraph per block
        assertTrue(events.any { it is BaseEditorEvent.ShowDialog && it.config == DialogConfig.Waiting(context.getString(R.string.dialog_recognizing_title), false) })
        // The scan is deleted after recognition, so this waits until the file no longer exists.
        idleUntil("the scan removed") { !scan.exists() }
    }
}
