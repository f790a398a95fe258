/*
 * Applies the transformer to each source item only when it is pulled, so 1, 2, 3 with it * 2
 * yields 2, 4, 6 without an intermediate list.
 */
package sequence

import kotlin.sequences.Sequence

internal class TransformingSequence<T, R>
constructor(private val source: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = source.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }

    /**
     * Gives FlatteningSequence the source and transformer directly rather than this wrapper.
     */
    fun <E> combineWith(iterator: (R) -> Iterator<E>): Sequence<E> {
        return FlatteningSequence(source, transformer, iterator)
    }
}
