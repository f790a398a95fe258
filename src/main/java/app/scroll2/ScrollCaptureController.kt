/*
 * This controller is the listener of each CaptureSession it creates, so the session's start and
 * stop calls flip the capturing flag. Because the flag is Compose state, code that reads
 * isCapturing during composition is recomposed when the flag changes. requestCapture gathers
 * capture nodes, picks one and binds it to a session in a new scope built from the caller's
 * context. It then builds the platform target from that node's bounds.
 */
package app.scroll2

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.roundToIntRect
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks whether a scroll capture is running and hands a scroll capture target for the
 * best capture node of the semantics tree to the consumer.
 */
class ScrollCaptureController : CaptureSession.Listener {
    private var capturing by mutableStateOf(false)

    override fun start() {
        capturing = true
    }

    override fun stop() {
        capturing = false
    }

    fun isCapturing(): Boolean = capturing

    fun requestCapture(
        view: View,
        semanticsOwner: SemanticsOwner,
        context: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>,
    ) {
        // If the tree holds no capture node, lastOrNull below returns null, and the consumer is
        // never called.
        val nodes = mutableVectorOf<CaptureNode>()
        visitCaptureNodes(semanticsOwner.unmergedRootSemanticsNode, onNode = nodes::add)

        // The last node after sorting is the deepest one, ties broken by the tallest viewport.
        nodes.sortWith(compareBy<CaptureNode>({ it.depth }, { it.rect.height }))
        // For example, a node at depth 1 with height 900 and one at depth 2 with height 300 sort
        // in that order, so the shorter depth-2 node is chosen.
        val targetNode = nodes.lastOrNull() ?: return
        // The scope shares the caller's context, including its Job if the context has one.
        val captureScope = CoroutineScope(context)
        val captureSession = CaptureSession(
            node = targetNode.node,
            rect = targetNode.rect,
            scope = captureScope,
            listener = this,
            view = view,
        )

        // The root-relative bounds become the target's local rect, and the top-left of rect is the
        // position offset.
        val localBounds = targetNode.coordinates.boundsInRoot()
        val windowOffset = targetNode.rect.topLeft
        val captureTarget = ScrollCaptureTarget(
            view,
            localBounds.roundToIntRect().toAndroidRect(),
            Point(windowOffset.x, windowOffset.y),
            captureSession,
        )

        captureTarget.setScrollBounds(targetNode.rect.toAndroidRect())
        consumer.accept(captureTarget)
    }
}
