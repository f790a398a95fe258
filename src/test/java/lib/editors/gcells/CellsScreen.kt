package lib.editors.gcells

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.Color
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Font
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.layoutCompose
import lib.editors.gbase.stopInfiniteAnimations
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.windowRoots
import lib.editors.gcells.ui.activities.CellsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore
import stubs.core.ShadowEditorGLSurfaceView

/** Opens files in CellsActivity as a file manager does (ACTION_VIEW) and reads its screen. */
abstract class CellsScreen {

    val context: Context = ApplicationProvider.getApplicationContext()

    fun open(file: File, type: String): CellsActivity {
        // The core's answers for an unprotected workbook (read when the document is ready).
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals(CellsActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        stopInfiniteAnimations()
        val activity = Robolectric.buildActivity(CellsActivity::class.java, intent.setClass(context, CellsActivity::class.java)).setup().get()
        idle()
        return activity
    }

    fun openXlsx(): CellsActivity = open(writeXlsx(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")

    /** A one-sheet workbook package: content types, the package relation and the workbook part. */
    private fun writeXlsx(): File = File(context.cacheDir, "book.xlsx").apply {
        val ns = "http://schemas.openxmlformats.org"
        ZipOutputStream(outputStream()).use { zip ->
            fun put(name: String, text: String) { zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
            put("[Content_Types].xml", "<?xml version=\"1.0\"?><Types xmlns=\"$ns/package/2006/content-types\">" +
                "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/></Types>")
            put("_rels/.rels", "<?xml version=\"1.0\"?><Relationships xmlns=\"$ns/package/2006/relationships\">" +
                "<Relationship Id=\"rId1\" Type=\"$ns/officeDocument/2006/relationships/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>")
            put("xl/workbook.xml", "<?xml version=\"1.0\"?><workbook xmlns=\"$ns/spreadsheetml/2006/main\"><sheets><sheet name=\"Sheet1\" sheetId=\"1\"/></sheets></workbook>")
        }
    }

    fun idle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ShadowEditorGLSurfaceView.idleGl()
            Thread.sleep(10)
            layoutCompose()
        }
    }

    val core get() = NativeCore.callbacks as CellJniCallbacks

    /** A cell as the core reports it (the panel shows a cell with font colour and number format). */
    fun cell() = CellInfo(font = Font(name = "Arial", size = 11.0, color = Color(0, 0, 0, false, 0, 0, 0, -1, null)), numFormat = "General", numFormatType = 0)

    /** The core reports [cell] selected and its colour scheme (the palettes show its colours). */
    fun coreReports(cell: CellInfo = cell()) {
        core.onCellInfo(cell)
        core.onColorSchemes(arrayOf(SColorScheme("Office", arrayOf(Color(0, 0, 0, false, 255.toByte(), 0, 0, -1, null)))))
        idle()
    }

    /** An editable workbook whose core reported [cell] selected and its colour scheme; the cell's panel open. */
    fun openCellPanel(cell: CellInfo = cell()): CellsActivity = openXlsx().apply {
        editAsLicensed()
        coreReports(cell)
        openPanel()
    }

    /** What the core got with its event [event], oldest first. */
    fun sent(event: Int) = NativeCore.callsOf("CoreExtCells.callEvent").filter { it.args[0] == event }.map { it.args[1] }

    fun sent(event: SEEvents) = sent(event.value)

    fun sentCellInfo() = sent(SEEvents.KTSEEventTypeSetCellInfo).map { it as CellInfo }

    /** The cell's panel, opened afresh (as a tap outside closes what the bottom shows). */
    fun CellsActivity.openPanel() {
        hideBottom()
        idle()
        showSettingsDialog()
        idle()
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun texts(view: View): List<String> = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    fun roots(): List<View> = windowRoots()

    /** Clicks what shows [text] on screen: a View (its clickable ancestor) or a Compose node with a click action. */
    fun click(text: String) {
        for (root in roots().reversed()) for (view in views(root).filter { it.isShown }) {
            if (view is TextView && view.text.toString() == text) {
                generateSequence(view as View) { it.parent as? View }.first { it.isClickable }.performClick()
                return idle()
            }
            val node = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { nodes(it) }?.firstOrNull {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.contains(SemanticsActions.OnClick)
            }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                return idle()
            }
        }
        throw AssertionError("Nothing shows \"$text\": " + roots().flatMap { texts(it) })
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
