/*
 * Shows the signature drawing panel: completed strokes and the stroke in progress are drawn from
 * the view model's state, and each tap and drag on the canvas is forwarded to the view model. All
 * panel content is recorded into one shared graphics layer on every draw pass. When a save event
 * for the draw tab arrives, that layer is turned into an Android bitmap and handed back to the
 * view model, so the export holds whatever was last drawn.
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.views.signature.SignatureEvent
import lib.editors.gdocs.mvvm.signature.DrawPanelState
import lib.editors.gdocs.mvvm.signature.SignatureDrawState
import lib.editors.gdocs.mvvm.signature.SignatureDrawViewModel
import theme.getDialogContentColor

/**
 * Links the view model to the stateless content: it collects both state flows with lifecycle
 * awareness and owns the layer that the content records into and the save handler reads.
 */
@Composable
fun DrawTab(
        vm: SignatureDrawViewModel
) {
    val state by vm.state.collectAsStateWithLifecycle()
    val panelState by vm.panelState.collectAsStateWithLifecycle()
    // One remembered layer is shared by the drawing modifier and the save handler, so the bitmap
    // comes from the same recording that is on screen.
    val graphicsLayer = rememberGraphicsLayer()

    EventCollector(vm.events) {
        // Save events for other tabs are ignored, so only a save while this tab's index is current
        // exports the drawing.
        if (it is SignatureEvent.SaveClicked && it.tabInd == CreateSignatureScreenTab.Draw.index) {
            val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
            vm.submitBitmap(bitmap)
        }
    }

    DrawTabContent(
        state,
        panelState,
        graphicsLayer,
        vm::onDragStart,
        vm::onDragEnd,
        vm::onDragCancel,
        vm::onDrag,
        vm::onTapGesture
    )
}

@Composable
private fun DrawTabContent(
    state: SignatureDrawState,
    panelState: DrawPanelState,
    graphicsLayer: GraphicsLayer,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (Offset) -> Unit,
    onTapGesture: (Offset) -> Unit
) {
    val currentSize = panelState.currentSize
    // The stroke width is the panel's current size, and the Stroke is rebuilt only when that size
    // changes.
    val stroke = remember(currentSize) { Stroke(panelState.currentSize) }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .border(1.dp, MaterialTheme.colors.getDialogContentColor())
            .drawWithContent {
                // Capture the drawn content into the layer so it can be exported as a bitmap
                graphicsLayer.record {
                    // The qualified receiver reaches the outer drawWithContent scope, so the
                    // Surface's whole content, placeholder text included, goes into the layer.
                    this@drawWithContent.drawContent()
                }
                // Recording alone does not paint the screen, so the layer is drawn back here to
                // keep the content visible.
                drawLayer(graphicsLayer)
            }
    ) {
        Box {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .pointerInput(Unit, remember(onTapGesture) {
                        // Taps and drags use separate pointerInput modifiers keyed on Unit, and
                        // each handler is remembered against its callbacks so one detector does
                        // not consume the other's gestures.
                        PointerInputEventHandler {
                            detectTapGestures(
                                onTap = onTapGesture
                            )
                        }
                    })
                    .pointerInput(
                        Unit,
                        remember(onDragStart, onDragEnd, onDragCancel, onDrag) {
                            PointerInputEventHandler {
                                // Only the drag amount reaches the view model, and the pointer
                                // change is discarded.
                                detectDragGestures(
                                    onDragStart = onDragStart,
                                    onDragEnd = onDragEnd,
                                    onDragCancel = onDragCancel,
                                    onDrag = { _, offset ->
                                        onDrag(offset)
                                    }
                                )
                            }
                        }
                    ),
                onDraw = {
                    state.paths.forEach {
                        // Finished paths use the panel's current colour, so changing the colour
                        // recolours every stroke already drawn.
                        drawPath(it, panelState.currentColor, style = stroke)
                    }

                    val currentPath = state.currentPath
                    if (currentPath != null && state.currentPathRef > 0) {
                        // The in-progress path is drawn only when it exists and currentPathRef is
                        // positive, so a null path or a ref of 0 shows nothing.
                        drawPath(currentPath, panelState.currentColor, style = stroke)
                    }
                })

            // The hint is placed after the Canvas in the Box, so it draws on top of the white
            // background.
            if (state.showPlaceholder) {
                Text(
                    text = stringResource(id = R.string.forms_signature_draw_placeholder),
                    color = colorResource(id = R.color.draw_placeholder_text),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
