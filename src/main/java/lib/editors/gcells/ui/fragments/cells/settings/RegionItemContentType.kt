/*
 * Adapts an item-based content-type function into an index-based one by looking up items[index].
 */
package lib.editors.gcells.ui.fragments.cells.settings

private class RegionItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
