/*
 * Carries which context-menu actions to offer as mutable flags, plus an optional anchor rectangle
 * that can be converted to an Android rect.
 */
package lib.editors.base.data

open class ContextMenuInfo {

    var copy: Boolean = false
    var cut: Boolean = false
    var paste: Boolean = false
    var delete: Boolean = false
    var select: Boolean = false
    var selectAll: Boolean = false
    var rect: Rect? = null
    var comment: Boolean = false

    constructor() {}
    /**
     * Sets every field except comment, which keeps its default of false.
     */
    constructor(copy: Boolean, cut: Boolean, paste: Boolean, delete: Boolean, select: Boolean, selectAll: Boolean, rect: Rect?)  {
        this.copy = copy
        this.cut = cut
        this.paste = paste
        this.delete = delete
        this.select = select
        this.selectAll = selectAll
        this.rect = rect
    }

    /**
     * A null rect turns each edge into 0, giving an empty Rect at the origin.
     */
    fun toAndroidRec(): android.graphics.Rect =
        android.graphics.Rect(this.rect?.left ?: 0, this.rect?.top ?: 0, this.rect?.right ?: 0, this.rect?.bottom ?: 0)
}
