/*
 * Tracks an element's window bounds in Compose state. Each time the bounds change, an effect
 * restarts and listens to the onboarding tooltip event stream from the component in the current
 * Koin scope. It answers each request for the element's id with the bounds rounded to whole
 * pixels. The clone helpers copy a rectangle's four edges into a new instance.
 */
package lib.editors.gbase.compose

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import kotlinx.coroutines.flow.filter
import lib.editors.gbase.di.OnboardingTooltipEventComponent
import org.koin.compose.currentKoinScope

// Reports the element's window bounds to the onboarding tooltip component.
fun Modifier.onboardingTooltip(tooltipId: String?): Modifier = composed {
    // In edit-mode previews, or when there is no id, the modifier is returned unchanged, with no
    // tracking.
    if (LocalView.current.isInEditMode || tooltipId == null) {
        return@composed this
    }

    // Starts at Rect.Zero, which showOnboardingTooltip treats as not yet laid out.
    val coordinates = remember { mutableStateOf(Rect.Zero) }
    val scope = currentKoinScope()

    // The null key never changes, so the component is resolved again only when the scope changes.
    val component = remember(null, scope) {
        scope.get<OnboardingTooltipEventComponent>()
    }

    // Keyed on the bounds value. A changed Rect cancels the running collection and starts a new
    // one, while equal bounds keep the current collection running.
    LaunchedEffect(coordinates.value) {
        showOnboardingTooltip(
            component = component,
            coordinates = coordinates,
            id = tooltipId
        )
    }

    // The callback is remembered, so the same instance is passed on every recomposition.
    onGloballyPositioned(remember {
        { layoutCoordinates: LayoutCoordinates ->
            coordinates.value = layoutCoordinates.boundsInWindow().clone()
        }
    })
}


// Once the element has bounds, each tooltip request for [id] is prepared with them.
private suspend fun showOnboardingTooltip(component: OnboardingTooltipEventComponent, coordinates: State<Rect>, id: String) {
    if (coordinates.value == Rect.Zero) return
    // collect suspends until the effect is cancelled. Each coordinate is rounded, so 10.4 becomes
    // 10 and 20.6 becomes 21.
    component.event.filter { it.tooltipId == id }.collect { it.onTooltipPrepared(coordinates.value.roundToIntRect()) }
}

fun IntRect.clone(): IntRect = IntRect(
    left = left,
    top = top,
    right = right,
    bottom = bottom,
)


fun Rect.clone(): Rect = Rect(
    left = left,
    top = top,
    right = right,
    bottom = bottom,
)
