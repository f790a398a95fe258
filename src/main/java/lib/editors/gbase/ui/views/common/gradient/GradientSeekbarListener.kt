/*
 * Receives a gradient seekbar's drag start and end, preview refreshes and color-edit requests.
 */
package lib.editors.gbase.ui.views.common.gradient

interface GradientSeekbarListener {

    fun onSeekStart()
    fun onSeekStop(gradient: GradientColors)
    fun updatePreview(gradient: GradientColors)
    fun onColorChange(thumbIndex: Int, isAddThumb: Boolean = false)
}
