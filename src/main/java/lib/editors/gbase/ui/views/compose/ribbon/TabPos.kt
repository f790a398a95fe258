/*
 * Holds a tab's left edge and width in Dp, with right derived as their sum. Equality and hashCode
 * use only left and width, so two instances with the same geometry compare equal.
 */
package lib.editors.gbase.ui.views.compose.ribbon

import androidx.compose.ui.unit.Dp

/**
 * Позиция вкладки в ряду: левый край и ширина.
 */
class TabPos(val left: Dp, val width: Dp) {
    val right: Dp
        get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPos) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
