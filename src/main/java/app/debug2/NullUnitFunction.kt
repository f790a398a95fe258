/*
 * Single shared function that ignores its argument and always returns null.
 */
package app.debug2

object NullUnitFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
