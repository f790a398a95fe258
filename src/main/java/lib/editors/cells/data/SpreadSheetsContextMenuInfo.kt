package lib.editors.cells.data

import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Rect

/**
 * The spreadsheet context menu info.
 */
class SpreadSheetsContextMenuInfo : ContextMenuInfo {
    /** Defining what was selected NONE - neither the range nor a row|column nor a range of rows | columns was selected
     * ROW - it is a row
     * COLUMN - it is a column
     * ROW_COLUMN - it is a rows | columns  */
    var isRowColumn: Int = NONE

    /** Is it possible to clear */
    var clear: Boolean

    /** Is it possible to fill */
    var fill: Boolean

    /** Is it possible to wrap text */
    var wrap: Boolean

    /** Is it possible to remove text wrapping  */
    var unWrap: Boolean

    /** Is it possible to paste format  */
    var pasteFormat: Boolean

    /** Is it possible to Autofit column | row height  */
    var autoFit: Boolean

    /** Do we have to insert column  | row left | above */
    var insertLeft: Boolean

    /** Do we have to insert column  | row above */
    var insertAbove: Boolean

    /** Is it possible to set column width  | row height */
    var setWidth: Boolean

    /** Is it possible to set row height  */
    var setHeight: Boolean

    /** True if the caption editor is open(false otherwise)  */
    var isTextEditing: Boolean

    /**
     * The flags have no initializers, so each constructor must assign all of them; this one
     * disables every action.
     */
    constructor() {
        isRowColumn = NONE
        clear = false
        fill = false
        wrap = false
        unWrap = false
        pasteFormat = false
        autoFit = false
        insertLeft = false
        insertAbove = false
        setWidth = false
        setHeight = false
        isTextEditing = false
    }

    /**
     * Sets the base-class fields and the spreadsheet flags.
     */
    constructor(
        copy: Boolean,
        cut: Boolean,
        paste: Boolean,
        delete: Boolean,
        select: Boolean,
        selectAll: Boolean,
        rect: Rect,
        clear: Boolean,
        fill: Boolean,
        wrap: Boolean,
        unWrap: Boolean,
        pasteFormat: Boolean,
        autoFit: Boolean,
        insertLeft: Boolean,
        insertAbove: Boolean,
        setWidth: Boolean,
        setHeight: Boolean,
        isTextEditing: Boolean
    ) {
        this.copy = copy
        this.cut = cut
        this.paste = paste
        this.delete = delete
        this.select = select
        this.selectAll = selectAll
        // rect is the only non-Boolean argument and cannot be null.
        this.rect = rect
        this.clear = clear
        this.fill = fill
        this.wrap = wrap
        this.unWrap = unWrap
        this.pasteFormat = pasteFormat
        this.autoFit = autoFit
        this.insertLeft = insertLeft
        this.insertAbove = insertAbove
        this.setWidth = setWidth
        this.setHeight = setHeight
        this.isTextEditing = isTextEditing
    }

    /**
     * Values for isRowColumn; ROW_COLUMN means a range of several rows or columns.
     */
    companion object {
        const val NONE: Int = 0
        const val ROW: Int = 1
        const val COLUMN: Int = 2
        const val ROW_COLUMN: Int = 3
    }
}
