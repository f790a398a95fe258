package lib.editors.base.data

/** A rectangle in view pixels, as the core reports it. */
data class Rect(val left: Int, val top: Int, val right: Int, val bottom: Int)
