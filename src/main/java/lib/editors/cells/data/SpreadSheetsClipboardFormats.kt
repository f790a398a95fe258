/*
 * Extends the shared clipboard formats with a spreadsheet HTML text, and is built either empty or
 * with all four values at once.
 */
package lib.editors.cells.data

import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.InsertImage

class SpreadSheetsClipboardFormats : ClipboardFormats {

    /**
     * Stays null when the no-argument constructor is used.
     */
    var htmlUnicode: String? = null

    constructor()

    /**
     * Fills the inherited fields, then sets the spreadsheet-only HTML text.
     */
    constructor(doct: String, textUnicode: String, htmlUnicode: String, insertImage: InsertImage) {
        this.doct = doct
        this.textUnicode = textUnicode
        this.htmlUnicode = htmlUnicode
        this.insertImage = insertImage
    }
}
