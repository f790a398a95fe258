/*
 * Adapts a two-argument key function to an index lookup: it fetches items[index] and returns what
 * key gives for that index and item.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

class DocsLayoutFragmentFormatScreen3ItemsIndexed1(
    private val key: Function2<Int, Any?, Any?>,
    private val items: Array<out Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws before key is called.
        return key.invoke(index, items[index])
    }
}
