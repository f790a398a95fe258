package lib.editors.gdocs.mvvm.signature

import androidx.compose.ui.graphics.Color

/**
 * UI state для Draw режиму.
 *
 * @property canRedo Чи можна виконати redo
 * @property canUndo Чи можна виконати undo
 * @property canClear Чи можна очистити полотно
 * @property currentColor Поточний колір пензлика
 * @property currentSize Поточний розмір пензлика
 * @property showSettings Чи показати панель налаштувань (колір + розмір)
 */
data class DrawPanelState(
    // Action availability
    val canRedo: Boolean = false,
    val canUndo: Boolean = false,
    val canClear: Boolean = false,

    // Pen settings
    val currentColor: Color = Color.Black,
    val currentSize: Float = 5f,
    val showSettings: Boolean = false
)
