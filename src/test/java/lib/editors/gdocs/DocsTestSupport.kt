package lib.editors.gdocs

import lib.editors.gbase.stopInfiniteAnimations
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import lib.editors.base.cvalue.CValue
import lib.editors.gdocs.ui.activities.DocsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.core.NativeCore
import stubs.core.ShadowEditorGLSurfaceView

/** A small DOCX (a zip with word/document.xml), as a user's file. */
internal fun writeDocx(context: Context, name: String): File = File(context.cacheDir, name).also { docx ->
    ZipOutputStream(docx.outputStream()).use { zip ->
        zip.putNextEntry(ZipEntry("word/document.xml"))
        zip.write("<w:document><w:body><w:p><w:r><w:t>Hello</w:t></w:r></w:p></w:body></w:document>".toByteArray())
    }
}

/** As the file manager opens a file: ACTION_VIEW resolved through the manifest; the editor then runs a while. */
internal fun openInEditor(context: Context, file: File, type: String): ActivityController<DocsActivity> {
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val resolved = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
    assertEquals(DocsActivity::class.java.name, resolved.name)
    stopInfiniteAnimations()
    val controller = Robolectric.buildActivity(DocsActivity::class.java, intent.setClassName(context, resolved.name)).setup()
    idleEditor()
    return controller
}

/** The editor closes as when the user leaves it (its onDestroy stops Koin); what is still queued runs. */
internal fun closeEditor(controller: ActivityController<DocsActivity>) {
    controller.pause().stop().destroy()
    idleEditor()
}

/** Arguments (as JSON) of the core's script calls of that name: the sync ones, the others, or (by default) both. */
internal fun scriptCallJsons(name: String, sync: Boolean? = null): List<String> =
    listOfNotNull("Native.callFunctionSync".takeIf { sync != false }, "Native.callFunction".takeIf { sync != true }).flatMap { NativeCore.callsOf(it) }
        .filter { it.args[0] == name }.map { c -> (c.args[1] as Array<*>).joinToString(",", "[", "]") { (it as CValue).toJSON() } }

internal fun idleEditor() = repeat(30) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    ShadowEditorGLSurfaceView.idleGl()
    Thread.sleep(10)
}

/** Every text on screen: views and Compose semantics. */
internal fun screenTexts(view: View): List<String> {
    val own = listOfNotNull((view as? TextView)?.text?.toString()) + composeRoots(view).flatMap { nodes(it) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
    return own + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { screenTexts(g.getChildAt(it)) } } ?: emptyList())
}

private fun composeRoots(view: View): List<SemanticsNode> =
    listOfNotNull((view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode)

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The Compose view under [root] holding a node that [match]es, with that node. */
internal fun findNode(root: View, match: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode>? {
    composeRoots(root).flatMap { nodes(it) }.firstOrNull(match)?.let { return root to it }
    return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findNode(g.getChildAt(it), match) } }
}

/** A finger tap on the centre of [node], as touch events to its Compose view. */
internal fun tap(view: View, node: SemanticsNode) {
    val c = node.boundsInRoot.center
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
    idleEditor()
}

/** A click on [node] as accessibility services make it (for nodes in windows not laid out under Robolectric). */
internal fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idleEditor()
}
