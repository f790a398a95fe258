package lib.editors.gbase.ui.views.common

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * Сохраняет битмап содержимого графического слоя в состояние.
 *
 * @param state Состояние, в которое записывается битмап
 * @param scope Графический слой для конвертации
 */
private suspend fun captureComponentToBitmap(
    state: MutableState<Bitmap?>,
    scope: GraphicsLayer
) {
    // The old bitmap stays in state until rendering of the layer finishes.
    state.value = scope.toImageBitmap()
        .asAndroidBitmap()
}
