/*
 * Holds the drawing state in a flow subject and changes it only by copying the current DrawState
 * through update, so each setter touches just its own fields. Reads fall back to a default
 * DrawState when no value is held.
 */
package lib.editors.gbase.rx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Starts with a disabled DrawState, so subscribers always have a value.
 */
class DrawSubject : BaseFlowSubject<DrawState>() {

    init {
        emit(DrawState())
    }

    /**
     * Null emissions are skipped, so collectors see only real states.
     */
    val state: Flow<DrawState>
        get() = subject.filterNotNull()

    val mode: DrawMode
        get() = (current ?: DrawState()).mode

    val paused: Boolean
        get() = (current ?: DrawState()).paused

    fun startDrawing() {
        // Starting always clears a pause.
        update { it.copy(enabled = true, paused = false) }
    }

    /**
     * Returns true when drawing was on and has now been stopped.
     */
    fun stopDrawing(): Boolean {
        // A second call returns false and emits nothing.
        val wasDrawing = current?.enabled == true
        if (wasDrawing) update { it.copy(enabled = false, paused = false) }
        return wasDrawing
    }

    fun setMode(mode: DrawMode) {
        // Any mode other than Pen gets the highlighter copy.
        update { if (mode == DrawMode.Pen) it.copyPenMode() else it.copyHighlighterMode() }
    }

    fun setPaused(paused: Boolean) {
        update { it.copy(paused = paused) }
    }

    fun setColor(color: Int) = update { it.copy(color = color) }

    fun setScale(scale: Float) = update { it.copy(scale = scale) }

    fun setOpacity(opacity: Float) = update { it.copy(opacity = opacity) }
}
