/*
 * Content-type lookup for lazy list items.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import lib.editors.gdocs.mvp.models.docs.PageFormat

private class FormatScreenContentType(
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    // Items share no content type
    override fun invoke(index: Int): Any? {
        // Throws if the item is not a PageFormat or the index is out of range.
        items[index] as PageFormat
        return null
    }
}
