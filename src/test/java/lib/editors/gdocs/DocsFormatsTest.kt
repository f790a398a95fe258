/*
 * Opens document files of several formats through openInEditor. For each file it checks that the
 * core opened it once, the toolbar has been laid out and the file name shows on screen. The files
 * are written into the cache directory: a minimal zipped odt, an rtf, docx-based form files from
 * writeDocx and a PDF with an AcroForm. Each loop pass closes the editor and clears
 * NativeCore.calls, so the next file's call counts start from zero.
 */
package lib.editors.gdocs

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import lib.editors.gbase.ui.interfaces.EditorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore
import lib.editors.gbase.R as BaseR

/**
 * These MIME types mark a form template and a form. Being internal, they are visible to the
 * module's other tests as well.
 */
internal const val DOCXF_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.docxf"
internal const val OFORM_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.oform"

/**
 * Native graphics mode is set for the class, and the checks read the toolbar's laid-out height.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsFormatsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun odtAndRtfOpenThroughTheCoreWithTheToolbar() {
        // The odt is a zip with only a mimetype entry and a content.xml holding one paragraph.
        val odt = File(context.cacheDir, "minutes.odt").also { f ->
            ZipOutputStream(f.outputStream()).use { zip ->
                zip.putNextEntry(ZipEntry("mimetype")); zip.write("application/vnd.oasis.opendocument.text".toByteArray())
                zip.putNextEntry(ZipEntry("content.xml")); zip.write("<office:document-content><office:body><office:text><text:p>Hi</text:p></office:text></office:body></office:document-content>".toByteArray())
            }
        }
        val rtf = File(context.cacheDir, "letter.rtf").apply { writeText("{\\rtf1\\ansi Dear reader\\par}") }
        for ((file, type) in listOf(odt to "application/vnd.oasis.opendocument.text", rtf to "application/rtf")) {
            val controller = openInEditor(context, file, type)
            val activity = controller.get()
            val open = NativeCore.callsOf("CoreExtBase.open")
            // The file name labels a failed count, so it shows which format was opened a wrong
            // number of times.
            assertEquals(file.name, 1, open.size)
            // The first conversion must be of a file ending in this file's extension.
            assertTrue(NativeCore.callsOf("X2t.convertFile").first().args[0].toString().endsWith(".${file.extension}"))
            assertTrue(activity.findViewById<View>(R.id.composeToolbar)!!.height > 0)
            val screen = screenTexts(activity.window.decorView)
            // Both the file name and the license_invalid text must appear among the screen's
            // texts.
            assertTrue(screen.toString(), file.name in screen && context.getString(BaseR.string.license_invalid) in screen)
            closeEditor(controller)
            NativeCore.calls.clear()
        }
    }

    @Test
    fun formsFromTheFileManagerOpenInTheDocsEditor() {
        // A form template, a form and a PDF whose catalog holds a form (the converter names it 87, a form PDF).
        val pdf = File(context.cacheDir, "application.pdf").apply {
            // ISO_8859_1 writes each character as a single byte.
            writeText("%PDF-1.7\n1 0 obj << /Type /Catalog /AcroForm << /Fields [] >> >> endobj\n%%EOF\n", Charsets.ISO_8859_1)
        }
        val forms = listOf(writeDocx(context, "order.docxf") to DOCXF_TYPE, writeDocx(context, "order.oform") to OFORM_TYPE, pdf to "application/pdf")
        for ((file, type) in forms) {
            val controller = openInEditor(context, file, type)
            val activity = controller.get()
            // isFinishing must be false, so the activity has not closed itself on this file type.
            assertTrue(!activity.isFinishing)
            // Only the PDF opens as EditorType.Pdf; both form files open as Docs.
            assertEquals(if (file == pdf) EditorType.Pdf else EditorType.Docs, activity.editorType)
            assertEquals(file.name, 1, NativeCore.callsOf("CoreExtBase.open").size)
            assertTrue(activity.findViewById<View>(R.id.composeToolbar)!!.height > 0 && file.name in screenTexts(activity.window.decorView))
            closeEditor(controller)
            NativeCore.calls.clear()
        }
    }
}
