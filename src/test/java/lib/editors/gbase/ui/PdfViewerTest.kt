package lib.editors.gbase.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.time.Duration
import lib.editors.gbase.R
import lib.editors.gbase.ui.activities.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfViewerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Two US Letter pages; the renderer stand-in reads the page objects and their MediaBoxes. */
    private fun writePdf(): File = File(context.cacheDir, "two-pages.pdf").apply {
        writeText(
            "%PDF-1.4\n" +
                "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
                "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n" +
                "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >> endobj\n" +
                "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >> endobj\n" +
                "trailer << /Root 1 0 R >>\n%%EOF\n",
            Charsets.ISO_8859_1,
        )
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPdfOpenedFromTheFileManagerShowsItsPages() {
        val file = writePdf()
        // As a file manager opens it: ACTION_VIEW on the file, resolved through the manifest.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resolved = context.packageManager.resolveActivity(intent, 0)?.activityInfo
        assertEquals(PdfActivity::class.java.name, resolved?.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(resolved!!.name) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, intent.setClassName(context, resolved.name)).setup().get()
        idle()

        assertFalse(activity.isFinishing)
        assertEquals("two-pages.pdf", activity.findViewById<TextView>(R.id.toolbarTitleText)!!.text.toString())
        val pager = activity.findViewById<ViewPager2>(R.id.pdfPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        val indicator = activity.findViewById<TextView>(R.id.pageIndicator)!!
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals("1 / 2", indicator.text.toString())

        // The first page is on screen as a bitmap as wide as the display, in the page's proportions.
        val page = images(pager).firstOrNull { it.drawable is BitmapDrawable }
        assertNotNull("no page shown", page)
        val bitmap = (page!!.drawable as BitmapDrawable).bitmap
        val width = context.resources.displayMetrics.widthPixels
        assertEquals(width, bitmap.width)
        assertEquals((width * (792f / 612f)).toInt(), bitmap.height)
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))

        // Swiping to the second page moves the indicator.
        pager.setCurrentItem(1, false)
        idle()
        assertEquals("2 / 2", indicator.text.toString())
    }
}
