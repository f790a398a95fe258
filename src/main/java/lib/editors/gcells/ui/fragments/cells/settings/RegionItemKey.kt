/*
 * Turns an item-based key function into an index-based one by looking up items[index].
 */
package lib.editors.gcells.ui.fragments.cells.settings

private class RegionItemKey(
    private val key: (Any?) -> Any?,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
