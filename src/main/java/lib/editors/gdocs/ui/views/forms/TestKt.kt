/*
 * Places a single child at a fixed pixel offset inside a custom Layout that takes the child's
 * measured size, and lifts the child to a margin above the bottom when that offset is too low. The
 * measure policy is remembered and reads only the constant offset and density, so placement does
 * not change across recompositions. A preview composable hosts the screen in a full-width Surface.
 */
package lib.editors.gdocs.ui.views.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun TestScreen() {
    // The offset is in raw pixels, while the margins below are in dp, so whether the clamp applies
    // depends on screen density.
    val coordinates = IntOffset(300, 2000)
    Layout(
        modifier = Modifier
            .background(Color.LightGray)
            // Drag gestures are received but ignored
            .pointerInput(Unit) {
                detectDragGestures { change, _ -> }
            }
            .pointerInput(Unit) {
                detectDragGestures { change, _ -> }
            },
        measurePolicy = remember {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurable: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Only the first child is measured and placed, using the parent's constraints
                    // unchanged, so the content must emit at least one child.
                    val placeable = measurable[0].measure(constraints)
                    return layout(
                        width = placeable.width,
                        height = placeable.height
                    ) {
                        // Example: if the child measures 300dp tall, the threshold is 300dp -
                        // 400dp, which is negative. So y = 2000 always takes the first branch, and
                        // the child is placed at 300 - 400 - 16 = -116dp, above the layout's top.
                        val handleHeightMargin = 400.dp.roundToPx()
                        // Near the bottom the child is lifted to a fixed margin above it
                        if (coordinates.y >= placeable.height - handleHeightMargin) {
                            val handleBottomMargin = 16.dp.roundToPx()
                            placeable.place(
                                coordinates.x,
                                placeable.height - handleHeightMargin - handleBottomMargin,
                                zIndex = 1f
                            )
                        } else {
                            // Here the child sits at exactly the fixed offset. Because the layout
                            // is only as large as the child, the child can extend past the
                            // layout's right or bottom edge.
                            placeable.place(
                                coordinates.x,
                                coordinates.y,
                                zIndex = 1f
                            )
                        }
                    }
                }
            }
        },
        content = {
            val alpha = remember { Animatable(0f) }
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so the 500 ms animation from 0 to 1 starts once
                // when the content enters composition and does not restart on recomposition.
                alpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 500)
                )
            }
            AnimatedVisibility(visible = true) {
                Text(
                    modifier = Modifier.height(300.dp).background(Color.LightGray),
                    text = "Yoyoyoy",
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

@Preview
@Composable
private fun TestScreenPreview() {
    Surface(
        modifier = Modifier.fillMaxWidth()
    ) {
        TestScreen()
    }
}
