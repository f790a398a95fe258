package lib.editors.cells.data

import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.InsertImage

class SpreadSheetsClipboardFormats : ClipboardFormats {

    var htmlUnicode: String? = null

    constructor()

    /**
     * Fills the inherited fields through base setters, then sets the spreadsheet-only HTML text.
     */
    constructor(doct: String, textUnicode: String, htmlUnicode: String, insertImage: InsertImage) {
        setDoct(doct)
        setTextUnicode(textUnicode)
        this.htmlUnicode = htmlUnicode
        setInsertImage(insertImage)
    }
}
