/*
 * Tests the PDF viewer activity: sharing, printing, a password-protected file and a PDF opened
 * from a file manager. Each test writes a minimal two-page PDF to the cache dir with writePdf. It
 * opens PdfActivity on that file and runs the main looper with the local idle() so the pages load.
 * ShadowPrints replaces PrintManager.print and records each job's name and adapter in a list held
 * in its companion. forgetPrintJobs empties that list before every test. The print checks read the
 * list and call the adapter's onWrite directly, as the system print service would.
 */
package lib.editors.gbase.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.time.Duration
import lib.editors.gbase.R
import lib.editors.gbase.ui.activities.PdfActivity
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gbase.ui.utils.ShareRequestCodes
import lib.editors.gbase.views
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode gives the rendered page bitmap real pixels, which the page test reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PdfViewerTest.ShadowPrints::class])
class PdfViewerTest {

    /** The system print service: records the jobs handed to it. */
    @Implements(PrintManager::class)
    class ShadowPrints {
        /**
         * Returns no PrintJob; the tests only read the recorded name and adapter.
         */
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? = null.also { jobs += name to adapter }
        /**
         * The list lives in the companion and is shared by every test in the class, hence the
         * clear before each one.
         */
        companion object { val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>() }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Clearing here lets single() see only the current test's job.
     */
    @Before
    fun forgetPrintJobs() = ShadowPrints.jobs.clear()

    /** Two US Letter pages; the renderer stand-in reads the page objects and their MediaBoxes. */
    private fun writePdf(name: String = "two-pages.pdf", trailer: String = ""): File = File(context.cacheDir, name).apply {
        // ISO-8859-1 writes each character as one byte, so this text is exactly the file's bytes.
        // The trailer argument is placed inside the trailer dictionary, which is how the password
        // test adds /Encrypt.
        writeText(
            "%PDF-1.4\n" +
                "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
                "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n" +
                "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >> endobj\n" +
                "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >> endobj\n" +
                "trailer << /Root 1 0 R $trailer>>\n%%EOF\n",
            Charsets.ISO_8859_1,
        )
    }

    /**
     * Twenty rounds of 50 ms of looper time give 1 s in all. A 10 ms real sleep between rounds
     * lets background work post back to the main thread before the next round.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Filters the views returned by views(view) down to image views.
     */
    private fun images(view: View): List<ImageView> = views(view).filterIsInstance<ImageView>()

    /**
     * setup() takes the activity through create, start and resume; the trailing idle() lets the
     * file load.
     */
    private fun open(file: File): PdfActivity = Robolectric.buildActivity(PdfActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(context, PdfActivity::class.java)).setup().get().also { idle() }

    @Test
    fun shareSendsTheFileAndPrintHandsTheSystemAJobThatWritesIt() {
        val file = writePdf()
        val activity = open(file)
        activity.findViewById<View>(R.id.sharePdfButton)!!.performClick()
        // Share starts a chooser for result; the send intent sits inside the chooser as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShareRequestCodes.SHARE, chooser.requestCode)
        @Suppress("DEPRECATION") val send = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION") assertEquals(Uri.fromFile(file), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        activity.findViewById<View>(R.id.printPdfButton)!!.performClick()
        // One print click must give exactly one job, named after the file.
        val (name, adapter) = ShadowPrints.jobs.single()
        assertEquals("two-pages.pdf", name)
        // The print service asks the job for its pages: it writes the whole file.
        val out = File(context.cacheDir, "printed.pdf")
        // A descriptor for the job to write into; use closes it once onWrite returns.
        ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY).use {
            // The cancellation signal is null and the callback ignores the result. The copy must
            // already be complete when onWrite returns, because the bytes are compared right
            // after.
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), it, null, object : PrintDocumentAdapter.WriteResultCallback() {})
        }
        assertArrayEquals(file.readBytes(), out.readBytes())
    }

    @Test
    fun aPdfGivenAsTheSourceExtraIsTheOneSharedAndPrinted() {
        val file = writePdf()
        // There is no data URI here: the file comes only through the TAG_PDF_SOURCE_URI extra.
        val activity = Robolectric.buildActivity(PdfActivity::class.java, Intent(context, PdfActivity::class.java)
            .putExtra(PdfActivity.TAG_PDF_SOURCE_URI, Uri.fromFile(file))).setup().get().also { idle() }
        activity.findViewById<View>(R.id.sharePdfButton)!!.performClick()
        @Suppress("DEPRECATION") val send = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION") assertEquals(Uri.fromFile(file), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        activity.findViewById<View>(R.id.printPdfButton)!!.performClick()
        // The job name still comes from the file's name.
        assertEquals("two-pages.pdf", ShadowPrints.jobs.single().first)
    }

    @Test
    fun aPasswordProtectedPdfAsksForThePasswordAndOpensWithIt() {
        // An /Encrypt entry in the trailer marks the file as encrypted.
        val activity = open(writePdf("locked.pdf", "/Encrypt 5 0 R "))
        val pager = activity.findViewById<ViewPager2>(R.id.pdfPager)!!
        // No pages yet: the adapter is either null or empty until the password is given.
        assertNull(pager.adapter?.itemCount?.takeIf { it > 0 })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog holds exactly one text field, which takes the password.
        val field = views(dialog.window!!.decorView).filterIsInstance<EditText>().single()
        field.setText("secret")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Once the password is entered, the two pages load.
        assertEquals(2, pager.adapter!!.itemCount)
    }

    @Test
    fun aPdfOpenedFromTheFileManagerShowsItsPages() {
        val file = writePdf()
        // As a file manager opens it: ACTION_VIEW on the file, resolved through the manifest to the text editor, which hands
        // a PDF without a form on to the viewer.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // resolveActivity consults the manifest, and the documents editor must be the match for a
        // PDF view intent.
        val resolved = context.packageManager.resolveActivity(intent, 0)?.activityInfo
        assertEquals(DocsActivity::class.java.name, resolved?.name)
        // Only create() runs on the editor, which is enough for it to pass the file on. It is
        // destroyed once its next started activity has been read.
        val editor = Robolectric.buildActivity(DocsActivity::class.java, intent.setClassName(context, resolved!!.name)).create()
        val next = shadowOf(editor.get()).nextStartedActivity
        editor.destroy()
        assertEquals(PdfActivity::class.java.name, next.component?.className)
        val activity = Robolectric.buildActivity(PdfActivity::class.java, next).setup().get()
        idle()

        assertFalse(activity.isFinishing)
        // The toolbar title is the file name.
        assertEquals("two-pages.pdf", activity.findViewById<TextView>(R.id.toolbarTitleText)!!.text.toString())
        val pager = activity.findViewById<ViewPager2>(R.id.pdfPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        val indicator = activity.findViewById<TextView>(R.id.pageIndicator)!!
        assertEquals(View.VISIBLE, indicator.visibility)
        // The indicator reads current / total, counting from 1.
        assertEquals("1 / 2", indicator.text.toString())

        // The first page is on screen as a bitmap as wide as the display, in the page's proportions.
        val page = images(pager).firstOrNull { it.drawable is BitmapDrawable }
        assertNotNull("no page shown", page)
        val bitmap = (page!!.drawable as BitmapDrawable).bitmap
        val width = context.resources.displayMetrics.widthPixels
        assertEquals(width, bitmap.width)
        // The height keeps the MediaBox ratio of 792 to 612. For example, a 1080 px wide display
        // gives 1080 × 1.294… = 1397.6, which is truncated to 1397.
        assertEquals((width * (792f / 612f)).toInt(), bitmap.height)
        // The pages have no content, so the centre of the page is white.
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))

        // Swiping to the second page moves the indicator.
        pager.setCurrentItem(1, false)
        idle()
        assertEquals("2 / 2", indicator.text.toString())
    }
}
