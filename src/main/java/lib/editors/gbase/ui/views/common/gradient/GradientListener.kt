/*
 * Receives gradient edits: seek start, seek stop with the result, thumb colour changes.
 */
package lib.editors.gbase.ui.views.common.gradient

interface GradientListener {
    fun onSeekStart()
    fun onSeekStop(gradient: Gradient)
    fun onColorChange(thumbIndex: Int, isAddThumb: Boolean)
}
