/*
 * Picks the ribbon placement from orientation: portrait gives Below and landscape gives Inside.
 */
package lib.editors.gbase.mvp.models

enum class RibbonPosition {
    Inside, Below;

    companion object {
        fun get(isPortrait: Boolean): RibbonPosition {
            return if (isPortrait) Below else Inside
        }
    }
}
