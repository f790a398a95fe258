/*
 * Limits a source sequence to its first count items. It folds further drop and take calls into one
 * wrapper over the original sequence instead of nesting wrappers.
 */
package sequence

import kotlin.sequences.Sequence

internal class TakeSequence<T> : DropTakeSequence<T> {
    private val sequence: Sequence<T>
    private val count: Int

    constructor(sequence: Sequence<T>, count: Int) {
        this.sequence = sequence
        this.count = count

        // A negative count throws IllegalArgumentException.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Dropping count or more items leaves nothing, so no SubSequence is built.
     */
    override fun drop(n: Int): Sequence<T> = if (n >= count) emptySequence() else SubSequence(sequence, n, count)

    /**
     * For example, take(7) on a count of 5 returns this, and take(3) returns a new TakeSequence of
     * 3 over the same source.
     */
    override fun take(n: Int): Sequence<T> = if (n >= count) this else TakeSequence(sequence, n)

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count

        val iterator = sequence.iterator()

        override fun next(): T {
            if (left == 0)
                throw NoSuchElementException()
            left--
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            // Both limits apply, so a source shorter than count ends early.
            return left > 0 && iterator.hasNext()
        }
    }
}
