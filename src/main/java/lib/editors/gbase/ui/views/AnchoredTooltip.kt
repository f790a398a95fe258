/*
 * Contract for tooltips that take a horizontal anchor coordinate and a placement side.
 */
package lib.editors.gbase.ui.views

interface AnchoredTooltip {
    fun setTooltipAnchor(x: Float, tooltipPosition: TooltipPosition)
}
