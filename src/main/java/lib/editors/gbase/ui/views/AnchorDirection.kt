/*
 * Two anchor sides, each with a vertical pivot fraction: 0 for top, 1 for bottom.
 */
package lib.editors.gbase.ui.views

enum class AnchorDirection(val pivotY: Float) {
    Top(0f), Bottom(1f)
}
