/*
 * Narrows an untyped search result to Int and forwards it to the callback; a value of any other
 * type throws TypeCastException naming that value.
 */
package lib.editors.gbase.mvp.presenters.base

class SearchResultCallback(private val callback: (Int) -> Unit) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (result) {
            is Int -> {
                callback(result)
            }
            else -> {
                throw TypeCastException("$result is not ${Int::class.simpleName}")
            }
        }
    }
}
