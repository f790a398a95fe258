/*
 * Maps an index to the result of mapper applied to the item at that position in items.
 */
package app.debug2

class IndexedListMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
