/*
 * Checks FileTypeDetector and DocumentFormat on paths, bare extensions and file names. It also
 * checks FormulaLoader's formula and description catalogues, read through the Robolectric
 * application context.
 */
package app.files

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.util.FormulaLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileHelpersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun fileTypesAreDetectedFromPathsExtensionsAndNames() {
        // The upper-case last extension still counts: q1.report.XLSX is a sheet.
        assertEquals(FormatCategory.SHEET, FileTypeDetector.getFileType("/sdcard/Books/q1.report.XLSX"))
        assertEquals(DocumentFormat.Pptx, FileTypeDetector.parse(".pptx"))
        // With isFileName = true a whole name is parsed; without it, an extension with a leading
        // dot such as .pptx is parsed.
        assertEquals(DocumentFormat.Odt, FileTypeDetector.parse("notes.odt", isFileName = true))
        assertTrue(FileTypeDetector.isPdf("a/b/scan.pdf"))
        assertFalse(FileTypeDetector.isDocument("/tmp/archive"))
        // A path with no extension gives an empty extension and is not a document.
        assertEquals("", FileTypeDetector.getExtension("/tmp/archive"))
        assertEquals("docx", DocumentFormat.toExportExtension("DOC"))
        assertEquals("xlsx", DocumentFormat.toOOXML("ods"))
        assertFalse(DocumentFormat.isEditable("xls"))
        assertTrue(DocumentFormat.isProtectionUnsupported(".odt"))
    }

    @Test
    fun formulaCatalogueFallsBackToEnglish() {
        // The unknown code xx still yields a catalogue, and the expected SUM entry is the English
        // name.
        val formulas = FormulaLoader.loadFormulas(context, "xx")!!
        assertEquals("SUM", formulas.getString("SUM"))
        val description = FormulaLoader.loadDescription(context, "en")!!
        assertEquals("(number1, [number2], ...)", description.getJSONObject("SUM").getString("a"))
    }
}
