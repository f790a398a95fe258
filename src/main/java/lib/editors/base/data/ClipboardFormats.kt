/*
 * Clipboard content as two exposed strings and an optional image.
 */
package lib.editors.base.data

import com.google.gson.annotations.Expose

open class ClipboardFormats(
    @field:Expose
    var doct: String? = null,
    @field:Expose
    var textUnicode: String? = null,
    var insertImage: InsertImage? = null,
) {

    fun isEmpty() = doct.isNullOrEmpty() && textUnicode.isNullOrEmpty() && insertImage == null
    /**
     * An image alone counts as non-empty but not as text.
     */
    fun isText() = !doct.isNullOrEmpty() || !textUnicode.isNullOrEmpty()
}
