/*
 * Holds drawing settings; the copy helpers switch tool and reset colour and opacity.
 */
package lib.editors.gbase.rx

import android.graphics.Color

data class DrawState(
    val enabled: Boolean = false,
    val paused: Boolean = false,
    val mode: DrawMode = DrawMode.Pen,
    val color: Int = Color.BLACK,
    val scale: Float = 0.5f,
    val opacity: Float = 1f
) {
    /**
     * Drawing needs to be enabled and not paused.
     */
    val canDraw get() = enabled && !paused
    fun copyPenMode() = copy(mode = DrawMode.Pen, color = Color.BLACK, opacity = 1f)
    /**
     * Scale is kept when switching to the highlighter.
     */
    fun copyHighlighterMode() = copy(mode = DrawMode.Highlighter, color = -940, opacity = 0.3f)
}
