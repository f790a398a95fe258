/*
 * Maps border presets to the CBorders value the editor accepts and reads one drawn border back out
 * of an existing CBorders. getCBorders builds a single-line border and places it on the edges a
 * preset names. It leaves the other edges null, except that an unknown id clears all six.
 * getInitialBorder scans the edges in a fixed order for the first one that is actually drawn.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.models.enums.border
import lib.editors.gbase.models.types.CBorders
import lib.editors.gbase.models.types.asc_CColor
import lib.editors.gbase.models.types.asc_CTextBorder

/**
 * The ids are not in declaration order (ALL is 1, NONE is 0), so callers must match on id, never
 * on ordinal.
 */
enum class TableBorderStyle(val id: Int, val iconRes: String) {

    ALL(1, "ic_border_all"),
    NONE(0, "ic_border_no"),
    INSIDE(6, "ic_border_inside"),
    OUTSIDE(9, "ic_border_outside"),
    LEFT(4, "ic_border_left"),
    INNER_VERTICAL(7, "ic_border_inside_vert"),
    RIGHT(5, "ic_border_right"),
    TOP(3, "ic_border_top"),
    INNER_HORIZONTAL(8, "ic_border_inside_hrz"),
    BOTTOM(2, "ic_border_bottom");

    companion object {

        /**
         * style is compared with the preset ids. NONE's 0 has no branch of its own, so it falls to
         * else along with any unknown value.
         */
        fun getCBorders(style: Int, size: Double? = null, color: asc_CColor? = null): CBorders {
            // Without a size, the width is BorderSize.PT_0_5 passed through toMm. space is always
            // 0.
            val border = asc_CTextBorder(
                color = color,
                size = size ?: with(BorderSize) { BorderSize.PT_0_5.toMm() },
                propvalue = lib.editors.gbase.models.enums.border.Single,
                space = 0.0
            )
            // Same color, but zero size and None type. Only the else branch uses it, writing it to
            // every edge so that all borders get removed.
            val blankBorder = border.copy(size = 0.0, propvalue = lib.editors.gbase.models.enums.border.None)

            return when (style) {
                BOTTOM.id -> CBorders(bottom = border)
                TOP.id -> CBorders(top = border)
                LEFT.id -> CBorders(left = border)
                RIGHT.id -> CBorders(right = border)
                // Sets only the two inner lines and leaves the outer edges null.
                INSIDE.id -> CBorders(insideH = border, insideV = border)
                INNER_VERTICAL.id -> CBorders(insideV = border)
                INNER_HORIZONTAL.id -> CBorders(insideH = border)
                OUTSIDE.id -> CBorders(
                    top = border,
                    bottom = border,
                    left = border,
                    right = border,
                )

                ALL.id -> CBorders(
                    top = border,
                    bottom = border,
                    left = border,
                    right = border,
                    insideH = border,
                    insideV = border
                )

                else -> CBorders(
                    top = blankBorder,
                    bottom = blankBorder,
                    left = blankBorder,
                    right = blankBorder,
                    insideH = blankBorder,
                    insideV = blankBorder
                )
            }
        }

        /**
         * Checks left, top, right, bottom, insideH and insideV in turn, returning the first one
         * that is non-null and not None. Example: if left is None and top is Single, it returns
         * top. A null input, or edges that are all null or None, gives null.
         */
        fun getInitialBorder(borders: CBorders?): asc_CTextBorder? = when {
            borders == null -> null
            borders.left != null && borders.left.propvalue != border.None -> borders.left
            borders.top != null && borders.top.propvalue != border.None -> borders.top
            borders.right != null && borders.right.propvalue != border.None -> borders.right
            borders.bottom != null && borders.bottom.propvalue != border.None -> borders.bottom
            borders.insideH != null && borders.insideH.propvalue != border.None -> borders.insideH
            borders.insideV != null && borders.insideV.propvalue != border.None -> borders.insideV
            else -> null
        }
    }
}
