/*
 * Maps each gutter placement to the string resource used as its title; list keeps the
 * Left-then-Top order, and get returns Top only when isTop is true, otherwise Left.
 */
package lib.editors.gdocs.ui.fragments.docs.margins

import lib.editors.gdocs.R

internal sealed class GutterPosition(val title: Int) {
    data object Left : GutterPosition(R.string.docs_margins_left)
    data object Top : GutterPosition(R.string.docs_margins_top)


    companion object {
        val list: List<GutterPosition> = listOf(Left, Top)
        fun get(isTop: Boolean): GutterPosition = if (isTop) Top else Left
    }
}
