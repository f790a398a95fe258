/*
 * Hands out source items lazily and stops for good at the first item the predicate rejects.
 * calcNext pulls at most one item ahead and parks it in nextItem, and hasNext and next share
 * nextState so that repeated hasNext calls never consume extra source items.
 */
package sequence

import kotlin.sequences.Sequence

internal class FilteredSequence<T>(
    private val source: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: Any? = null

        // Yields items only while the predicate holds; the first failing item ends the sequence.
        private fun calcNext() {
            if (iterator.hasNext()) {
                // The rejected item is still consumed here. Source 1, 2, 5, 3 with a predicate of
                // it < 4 yields 1 and 2, while 5 is dropped and 3 is never read.
                val item = iterator.next()
                if (predicate(item) == true) {
                    nextState = 1
                    nextItem = item
                    return
                }
            }
            // A state of 0 is final, so later calls never touch the source again.
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            nextItem = null
            // Resetting to -1 makes the next call fetch a fresh item, and clearing nextItem
            // releases the returned one.
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
