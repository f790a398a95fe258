package app.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore
import stubs.core.ShadowEditorGLSurfaceView
import java.io.File
import kotlin.system.exitProcess

/**
 * The host's part of opening a document, as a file manager does it: an ACTION_VIEW intent for the file,
 * resolved through the manifest, the resolved Activity launched under Robolectric. Prints the screen's
 * view tree and saves a PNG of it. Not a test: run by `mvn -q test-compile exec:exec@open -Dfile=PATH`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenFile {

    @Test
    fun open() {
        val path = System.getProperty("file").orEmpty()
        val file = File(path).absoluteFile
        if (path.isEmpty() || !file.isFile) return fail("No such file: '$path'")
        val type = MIME_TYPES[file.extension.lowercase()]
            ?: return fail("Unknown document type: '.${file.extension}' (${file.name})")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resolved = context.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: return fail("No editor in the manifest opens $type (${file.name})")
        println("Opening ${file.name} ($type) in ${resolved.name}")
        @Suppress("UNCHECKED_CAST")
        val activityClass = runCatching { Class.forName(resolved.name) as Class<out Activity> }.getOrNull()
            ?: return fail("${resolved.name} is declared in the manifest but not built (build/not-yet-built.txt)")
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(activityClass, intent.setClassName(context, resolved.name)).create()
        // One that finishes in onCreate is started no further; one that hands the document on (DocsActivity a PDF without
        // a form to PdfActivity) has started the next one.
        val next = shadowOf(controller.get()).nextStartedActivity?.takeIf { controller.get().isFinishing }
        if (next != null) {
            controller.destroy()
            println("Handed on to ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).create()
        }
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        val activity = controller.get()
        // Ready: the screen has settled (no new core call for a second, short of a snackbar's time); failed: the Activity finished.
        val deadline = System.currentTimeMillis() + 15_000
        var seen = -1
        var settledAt = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && !activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            ShadowEditorGLSurfaceView.idleGl()
            Thread.sleep(20)
            if (NativeCore.calls.size != seen) { seen = NativeCore.calls.size; settledAt = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - settledAt > 1_000) break
        }
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}:")
        printTree(root, "  ")
        windowRoots().filter { it !== root }.forEach { println("Window over it:"); printTree(it, "  ") }
        save(root, File(System.getProperty("png.dir", "target/open"), file.nameWithoutExtension + ".png"))
        println("Core calls (the native core's stand-in record):")
        synchronized(NativeCore.calls) { NativeCore.calls.toList() }.forEach { call ->
            println("  ${call.name}${call.args.map { if (it is Array<*>) it.contentDeepToString() else it }}".take(160))
        }
    }

    /** The root views of the app's windows (the Activity's, then dialogs and popups), as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        .let { g -> (g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<View>).toList() }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" }.orEmpty()}$text " +
            "[${view.left},${view.top}-${view.right},${view.bottom}]")
        (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { printNode(it, "$indent  ") }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }

    private fun printNode(node: SemanticsNode, indent: String) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        if (!text.isNullOrBlank()) println("$indent\"$text\"")
        node.children.forEach { printNode(it, if (text.isNullOrBlank()) indent else "$indent  ") }
    }

    private fun save(view: View, png: File) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.path}")
    }

    /** Ends the run as a failure; main() reads the run's result (this class runs in Robolectric's sandbox, not main's). */
    private fun fail(message: String): Nothing = throw AssertionError(message)

    companion object {
        /** Extension to MIME type, as the host's file manager names document types. */
        private val MIME_TYPES = mapOf(
            "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "doc" to "application/msword",
            "odt" to "application/vnd.oasis.opendocument.text",
            "rtf" to "application/rtf",
            "txt" to "text/plain",
            "html" to "text/html",
            "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "xls" to "application/vnd.ms-excel",
            "ods" to "application/vnd.oasis.opendocument.spreadsheet",
            "csv" to "text/csv",
            "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "ppt" to "application/vnd.ms-powerpoint",
            "odp" to "application/vnd.oasis.opendocument.presentation",
            "potx" to "application/vnd.openxmlformats-officedocument.presentationml.template",
            "pdf" to "application/pdf",
            "docxf" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document.docxf",
            "oform" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document.oform",
        )

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(OpenFile::class.java)
            // A user's mistake (fail()) is its one-line message; anything else its stack trace.
            result.failures.forEach { System.err.println(if (it.exception is AssertionError) it.message else it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
