/*
 * Immutable state for table wrapping options, defaulting to inline style, left alignment, zero
 * distance and no moving with text.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.models.enums.align
import lib.editors.gbase.models.types.CTableAnchorPosition
import lib.editors.gbase.mvp.models.TableWrapStyle

data class TableWrapState(
    val wrapStyle: TableWrapStyle = TableWrapStyle.INLINE,
    val moveWithText: Boolean =false,
    val distanceFromText: Double = 0.0,
    val internalPosition: CTableAnchorPosition = CTableAnchorPosition(),
    val alignment: align = align.Left
)
