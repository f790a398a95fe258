/*
 * Holds a composable lambda that shows BrushScreen against a local DrawState instead of
 * DrawSubject. Each callback replaces that state with a copy that changes one field.
 */
package lib.editors.gbase.ui.fragments.common.fragments.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.ui.views.common.draw.DrawView
import app.ui.AppScaffold

object ComposableSingletonsBrushSettingsFragmentKt {

    // Brush screen backed by a local state that starts with the first palette color
    internal val lambda_2: @Composable () -> Unit = {
        AppScaffold {
            // Only the color is set, to the first palette color, so scale and opacity start from
            // DrawState's defaults; remember keeps the state across recompositions.
            val state = remember { mutableStateOf(DrawState(color = DrawView.colors[0].toInt())) }

            // BrushScreen seeds its sliders and color once, so later changes to this state do not
            // reset what it shows.
            BrushScreen(
                brushColor = state.value.color,
                brushScale = state.value.scale,
                brushOpacity = state.value.opacity,
                onColorChange = { state.value = state.value.copy(color = it) },
                onScaleChange = { state.value = state.value.copy(scale = it) },
                onOpacityChange = { state.value = state.value.copy(opacity = it) }
            )
        }
    }
}
