/*
 * Holds the table border panel state: the table's cell borders, the border used as the starting
 * one, and the chosen size and color.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.models.types.CBorders
import lib.editors.gbase.models.types.asc_CColor
import lib.editors.gbase.models.types.asc_CTextBorder
import lib.editors.gbase.mvp.models.BorderSize

data class TableBorderState(
    val borders: CBorders? = null,
    val initialBorder: asc_CTextBorder? = null,
    val selectedSize: BorderSize = BorderSize.PT_0,
    val selectedColor: asc_CColor? = null
)
