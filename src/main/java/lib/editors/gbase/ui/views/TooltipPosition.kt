package lib.editors.gbase.ui.views

/** Side of the anchor the tooltip is shown on. */
enum class TooltipPosition { TOP, BOTTOM }
