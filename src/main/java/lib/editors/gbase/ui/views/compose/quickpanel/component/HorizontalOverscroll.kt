/*
 * Implements a horizontal overscroll effect that lets a scrolling container be dragged past its
 * ends with resistance and then springs back. Each drag delta first shrinks any existing offset,
 * then goes to the scroll, and whatever the scroll leaves unconsumed grows the offset. Flings
 * spring the offset back to zero. The offset lives in one Animatable that is changed from
 * coroutines launched in the given scope and read by the modifier that shifts the content.
 */
package lib.editors.gbase.ui.views.compose.quickpanel.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.math.sign

@OptIn(ExperimentalFoundationApi::class)
class HorizontalOverscroll(
    private val scope: CoroutineScope,
    private val isRtl: Boolean = false,
    private val resistance: Float = 2f / 10f,
    private val velocityDecay: Float = 0.4f,
) : OverscrollEffect {
    /**
     * Current shift in pixels; zero means at rest, and its sign says which end was over-dragged.
     */
    private var overscrollX = Animatable(0f)

    /**
     * Values of half a pixel or less count as nothing, so rounding leftovers neither start nor
     * keep an overscroll.
     */
    private fun isDeltaValid(delta: Float) = delta.absoluteValue > 0.5

    /**
     * The value is read inside the placement lambda, so each animation frame re-places the content
     * without recomposing.
     */
    override val effectModifier: Modifier =
        Modifier.offset {
            IntOffset(overscrollX.value.roundToInt(), 0)
        }

    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    ) {
        // Only velocity the scroll leaves over, cut by velocityDecay, drives the spring. Example:
        // 1000 px/s in and 600 consumed leaves 400, times 0.4 gives 160 px/s as the start velocity
        // toward zero.
        val consumed = performFling(velocity)
        val horizontalDelta = velocity - consumed
        val velocityLeft = horizontalDelta * velocityDecay

        val finalVelocity = velocityLeft.x.let {
            if (isRtl) -it else it
        }
        overscrollX.animateTo(
            0f, spring(dampingRatio = 0.75f, stiffness = 50f), finalVelocity
        )
    }

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset {
        // Mirrored in right-to-left layout so the offset math uses one sign convention; the delta
        // is mirrored back before performScroll.
        val deltaX =
            if (isRtl) -delta.x else delta.x

        // True only when the drag points against the current offset and that offset exceeds half a
        // pixel.
        val overscrollActive = sign(deltaX) != sign(overscrollX.value) && isDeltaValid(overscrollX.value)

        // Dragging back against an active overscroll first reduces the overscroll offset;
        // if the drag crosses zero, the overscroll is animated back to rest.
        val overScrollXDelta = when {
            !overscrollActive -> 0f
            sign(overscrollX.value) != sign(overscrollX.value + deltaX) -> {
                scope.launch {
                    overscrollX.animateTo(0f)
                }
                overscrollX.value + deltaX
            }
            else -> {
                scope.launch {
                    overscrollX.snapTo(overscrollX.value + deltaX * resistance)
                }
                deltaX
            }
        }

        val remainingDelta = deltaX - overScrollXDelta

        val dragConsumed = performScroll(
            Offset(if (isRtl) -remainingDelta else remainingDelta, 0f)
        )

        val newRemainingDelta = remainingDelta -
                (if (isRtl) {
                    -dragConsumed.x
                } else {
                    dragConsumed.x
                })

        // Only drag input grows the offset; fling leftovers go to applyToFling. Example: 20 px
        // unconsumed at resistance 0.2 adds 4 px.
        if (isDeltaValid(newRemainingDelta) && source == NestedScrollSource.Drag) {
            scope.launch {
                overscrollX.snapTo(overscrollX.value + newRemainingDelta * resistance)
            }
        }

        return Offset(overScrollXDelta + dragConsumed.x, 0f)
    }

    /**
     * Stays true until the offset is exactly zero, including during the spring-back.
     */
    override val isInProgress: Boolean
        get() = overscrollX.value != 0f
}
