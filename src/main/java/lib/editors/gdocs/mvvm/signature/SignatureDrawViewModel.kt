/*
 * Turns touch gestures into a list of finished Compose paths for a signature, with undo, redo and
 * clear driven by panel actions. onDragStart opens a current path, onDrag extends it with smoothed
 * quadratic segments, and onDragEnd moves it into the finished list, while taps add small square
 * dots directly. Changes to the finished list go through updateUndoRedoState, which refreshes the
 * panel's button flags and tells the coordinator whether saving is allowed. submitBitmap hands the
 * rendered bitmap to the coordinator together with a padded bounding box of all strokes.
 */
package lib.editors.gdocs.mvvm.signature

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.gdocs.mvp.models.views.signature.SignatureCoordinator
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelAction
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelActionHandler
import kotlin.math.max
import kotlin.math.min

class SignatureDrawViewModel(private val coordinator: SignatureCoordinator) : ViewModel(),
    SignaturePanelActionHandler<DrawPanelState> {

    private val _state = MutableStateFlow(SignatureDrawState())
    val state: StateFlow<SignatureDrawState> = _state.asStateFlow()

    val events = coordinator.tabEvents

    // Добавляем состояние для панели
    private var _panelState = MutableStateFlow(DrawPanelState())
    override val panelState: StateFlow<DrawPanelState> = _panelState.asStateFlow()

    // Константы для определения границ
    companion object {
        // Half the side of a tap dot's square, and also the smallest inset from the bitmap edges
        // in getDrawingBounds.
        private const val DOT_SIZE = 2.5f
        private const val MIN_DISTANCE_THRESHOLD = 1f
        private const val PADDING_BOUNDS_HORIZONTAL = 40f  // Паддинг для горизонтальных границ
        private const val PADDING_BOUNDS_VERTICAL = 40f    // Паддинг для вертикальных границ
    }

    /**
     * The previous point of the stroke in progress; it is null outside a drag, which makes onDrag
     * return at once.
     */
    private val lastOffset = mutableStateOf<Offset?>(null)
    /**
     * Holds paths removed by undo, with the most recently undone one last; any new drag segment
     * empties it.
     */
    private val redoStack = mutableListOf<Path>()

    /**
     * Метод для расчета границ всех нарисованных путей
     */
    private fun getDrawingBounds(bitmap: Bitmap): Rect {
        val paths = _state.value.paths
        if (paths.isEmpty()) return Rect.Zero

        // Находим общие границы всех путей
        val totalBounds = paths.drop(1).fold(paths.first().getBounds()) { acc, path ->
            val pathBounds = path.getBounds()
            Rect(
                min(acc.left, pathBounds.left),
                min(acc.top, pathBounds.top),
                max(acc.right, pathBounds.right),
                max(acc.bottom, pathBounds.bottom)
            )
        }

        // Добавляем паддинг с учетом размеров холста
        return Rect(
            left = max(DOT_SIZE, totalBounds.left - PADDING_BOUNDS_HORIZONTAL),
            top = max(DOT_SIZE, totalBounds.top - PADDING_BOUNDS_VERTICAL),
            right = min(bitmap.width - DOT_SIZE, totalBounds.right + PADDING_BOUNDS_HORIZONTAL),
            bottom = min(
                bitmap.height - DOT_SIZE,
                totalBounds.bottom + PADDING_BOUNDS_VERTICAL
            )
        )
    }

    /**
     * Повторяет последнее отмененное действие (путь)
     */
    private fun redo() {
        if (redoStack.isNotEmpty()) {
            val path = redoStack.removeAt(redoStack.lastIndex)
            _state.update { it.copy(paths = it.paths + path) }
            updateUndoRedoState()
        }
    }

    /**
     * Отменяет последнее нарисованное действие (путь)
     */
    private fun undo() {
        // The new list is built from this snapshot rather than from the value inside update.
        val currentPaths = _state.value.paths
        if (currentPaths.isNotEmpty()) {
            val lastPath = currentPaths.last()
            redoStack.add(lastPath)
            _state.update { it.copy(paths = currentPaths.dropLast(1)) }
            updateUndoRedoState()
        }
    }

    /**
     * Обновляет состояние UI для отображения активности/неактивности кнопок Undo/Redo.
     */
    private fun updateUndoRedoState() {
        val currentPaths = _state.value.paths
        _panelState.update {
            it.copy(
                canUndo = currentPaths.isNotEmpty(),
                canRedo = redoStack.isNotEmpty(),
                canClear = currentPaths.isNotEmpty()
            )
        }

        // Добавляем управление сохранением через coordinator
        viewModelScope.launch {
            // Save is switched off at zero paths and on at exactly one; with two or more the
            // coordinator is not called and keeps its last setting.
            when {
                currentPaths.isEmpty() -> coordinator.enableSaveButton(false)
                currentPaths.size == 1 -> coordinator.enableSaveButton(true) // Включаем при первом рисовании
            }
        }
    }

    /**
     * Also empties the redo stack, so cleared strokes cannot be brought back with redo.
     */
    fun clear() {
        redoStack.clear()
        _state.update {
            it.copy(
                currentPath = null,
                paths = emptyList(),
                showPlaceholder = true
            )
        }
        lastOffset.value = null
        updateUndoRedoState()
    }

    override fun handleAction(action: SignaturePanelAction) {
        when (action) {
            SignaturePanelAction.Undo -> undo()
            SignaturePanelAction.Redo -> redo()
            SignaturePanelAction.Clear -> clear()
            is SignaturePanelAction.SetPenSettings -> {
                _panelState.update {
                    it.copy(
                        currentColor = action.color,
                        currentSize = action.size
                    )
                }
            }
            else -> Unit
        }
    }

    // offset — смещение относительно предыдущей точки
    fun onDrag(offset: Offset) {
        // Drags that arrive without a preceding onDragStart are ignored.
        val currentOffset = lastOffset.value ?: return
        // The incoming offset is relative, for example a previous point (100,100) plus (3,-4)
        // gives (103,96).
        val newOffset = Offset(currentOffset.x + offset.x, currentOffset.y + offset.y)

        // Moves shorter than 1 are dropped, not accumulated, because lastOffset is not advanced.
        if ((newOffset - currentOffset).getDistance() < MIN_DISTANCE_THRESHOLD) return

        val currentPath = _state.value.currentPath
        if (currentPath != null) {
            // Smooths the stroke: the previous point becomes the control point and the segment
            // ends at the midpoint, for example (100,100) and (103,96) end at (101.5,98).
            val newX = (currentOffset.x + newOffset.x) / 2
            val newY = (currentOffset.y + newOffset.y) / 2
            val newPos = Offset(newX, newY)
            currentPath.quadraticTo(currentOffset.x, currentOffset.y, newPos.x, newPos.y)
        }

        // The path is mutated in place, so the state would otherwise compare equal; bumping this
        // counter makes StateFlow emit a new value.
        _state.update {
            it.copy(
                currentPathRef = it.currentPathRef + 1
            )
        }
        // A fresh stroke invalidates whatever undo had set aside.
        redoStack.clear()

        lastOffset.value = newOffset
    }

    fun onDragStart(offset: Offset) {
        val newPath = Path().apply {
            moveTo(offset.x, offset.y)
        }
        _state.update {
            it.copy(
                currentPath = newPath,
                currentPathRef = it.currentPathRef + 1,
                showPlaceholder = false
            )
        }
        lastOffset.value = offset
    }

    fun onDragEnd() {
        // Without a current path this returns early and leaves lastOffset untouched.
        val newPath = _state.value.currentPath ?: return
        _state.update {
            it.copy(
                paths = it.paths + newPath,
                currentPath = null,
                currentPathRef = it.currentPathRef + 1
            )
        }
        updateUndoRedoState()
        lastOffset.value = null
    }

    /**
     * Discards the stroke in progress without touching finished paths or the redo stack.
     */
    fun onDragCancel() {
        _state.update { it.copy(currentPath = null) }
        lastOffset.value = null
    }

    fun onTapGesture(offset: Offset) {
        // A filled-looking dot is a square of side 2 × DOT_SIZE = 5 centred on the tap point.
        val dotPath = Path().apply {
            moveTo(offset.x, offset.y)
            addRect(
                Rect(
                    left = offset.x - DOT_SIZE,
                    top = offset.y - DOT_SIZE,
                    right = offset.x + DOT_SIZE,
                    bottom = offset.y + DOT_SIZE
                )
            )
        }
        // Unlike a drag, a tap neither clears the redo stack nor hides the placeholder.
        _state.update {
            it.copy(paths = it.paths + dotPath)
        }
        updateUndoRedoState()
    }

    /**
     * Рассчитывает границы всех нарисованных путей и передает их
     * вместе с растровым изображением координатору
     */
    fun submitBitmap(bitmap: Bitmap) {
        viewModelScope.launch {
            // Bounds are computed inside the coroutine, from the paths present when it runs.
            val passBounds = getDrawingBounds(bitmap)
            coordinator.submitBitmap(bitmap, passBounds)
        }
    }
}
