/*
 * Key lookup for lazy list items. It passes each index and its item to the supplied key function.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

private class FormatScreenItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: Array<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
