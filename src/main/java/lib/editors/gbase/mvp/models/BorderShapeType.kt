/*
 * Maps border dash styles to the drawable resources that preview them, with a lookup from a dash
 * value back to its drawable.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oDashType

class BorderShapeType(val res: Int, val type: Int) {

    companion object {

        /**
         * There is one entry per listed dash type, and array order is the order in which entries
         * are found and listed.
         */
        val borderTypes = arrayOf(
            BorderShapeType(R.drawable.drawable_border_type_1, c_oDashType.solid.value),
            BorderShapeType(R.drawable.drawable_border_type_3, c_oDashType.sysDot.value),
            BorderShapeType(R.drawable.drawable_border_type_4, c_oDashType.sysDash.value),
            BorderShapeType(R.drawable.drawable_border_type_5, c_oDashType.sysDashDot.value),
            BorderShapeType(R.drawable.drawable_border_type_6, c_oDashType.lgDash.value),
            BorderShapeType(R.drawable.drawable_border_type_7, c_oDashType.lgDashDot.value),
            BorderShapeType(R.drawable.drawable_border_type_8, c_oDashType.lgDashDotDot.value)
        )

        /**
         * Returns the drawable of the first entry whose dash value matches. Any dash type not in
         * the array yields null.
         */
        fun getDrawableByType(type: Int): Int? {
            return borderTypes.find { it.type == type }?.res
        }
    }
}
