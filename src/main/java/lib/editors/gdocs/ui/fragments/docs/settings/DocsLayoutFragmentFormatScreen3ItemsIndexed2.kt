/*
 * Per-index content-type function that casts items[index] to PageFormat and returns null, so every
 * row shares one content type and a non-PageFormat entry throws.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import lib.editors.gdocs.mvp.models.docs.PageFormat

class DocsLayoutFragmentFormatScreen3ItemsIndexed2(
    private val items: Array<out Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index] as PageFormat
        return null
    }
}
