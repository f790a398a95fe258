/*
 * A growable stack of ints. Entries are pushed as three or four values, read back by flat index or
 * popped one int at a time, and sorted in place. pushTriple stores sums with y1, while pushQuad
 * stores its values as given. sortAll quicksorts the whole buffer as three-int entries, keyed on
 * the first value and then the second. It throws when the size is not a multiple of three, which
 * quad pushes can cause.
 */
package app.sort

internal class TripleBuffer(
    capacity: Int,
) {

    private var data = IntArray(capacity)
    private var size = 0

    val currentSize: Int
        get() = size

    val isNotEmpty: Boolean
        get() = size != 0

    /**
     * i indexes the flat int array, not an entry number.
     */
    fun valueAt(i: Int): Int {
        return data[i]
    }

    /**
     * Returns the last int pushed. A triple therefore comes back as y1, then x0+y1, then y0+y1.
     */
    fun pop(): Int {
        return data[--size]
    }

    fun pushTriple(y0: Int, x0: Int, y1: Int) {
        // Stores y0 + y1, x0 + y1 and y1 as one entry.

        if (size + 3 >= data.size) {
            grow(data)
        }

        // For example, y0=2, x0=5, y1=3 stores 5, 8, 3.
        data[size++] = y0 + y1
        data[size++] = x0 + y1
        data[size++] = y1
    }

    fun pushQuad(y0: Int, x0: Int, y1: Int, x1: Int) {

        if (size + 4 >= data.size) {
            grow(data)
        }

        data[size++] = y0
        data[size++] = x0
        data[size++] = y1
        data[size++] = x1
    }

    // Orders entries by their first value, then by their second.
    private fun lessThan(i0: Int, i1: Int): Boolean {
        // When first values tie, the check uses <= on the second values, so equal entries count as
        // less. The third value is never compared.
        return data[i0] < data[i1] || (data[i0] == data[i1] && data[i0 + 1] <= data[i1 + 1])
    }

    /**
     * Lomuto partition that uses the entry starting at right as the pivot. i and j step by dim
     * through entry start indices. Returns the pivot's final start index.
     */
    private fun partition(left: Int, right: Int, dim: Int): Int {

        var j = left - dim
        run {
            var i = left
            while (i < right) {
                if (lessThan(i, right)) {
                    j += dim
                    swap(j, i)
                }
                i += dim
            }
        }

        j += dim
        swap(j, right)
        return j
    }

    // Quicksort over entries of `dim` ints each.
    private fun sortRange(low: Int, high: Int, dim: Int) {
        // low and high are entry start indices. When p-dim falls below low, or p+dim passes high,
        // the recursion stops.
        if (low < high) {
            val p: Int = partition(low, high, dim)
            sortRange(low, p - dim, dim)
            sortRange(p + dim, high, dim)
        }
    }

    fun sortAll() {
        val array_size: Int = size
        if (array_size % 3 != 0) {
            error("Array size not a multiple of 3")
        }
        // A single entry or an empty buffer is already sorted.
        if (array_size > 3) {
            val dim = 3
            sortRange(0, array_size - dim, dim)
        }
    }

    /**
     * Always moves three ints, which is why sorting handles only three-int entries.
     */
    private fun swap(index0: Int, index1: Int) {
        swapValues(data, index0, index1)
        swapValues(data, index0 + 1, index1 + 1)
        swapValues(data, index0 + 2, index1 + 2)
    }

    /**
     * Doubles the array and assigns the copy to data. Callers ignore the return value and rely on
     * that assignment.
     */
    private fun grow(a: IntArray): IntArray {
        return a.copyOf(a.size * 2).also { data = it }
    }
}

private fun swapValues(a: IntArray, i: Int, j: Int) {
    val t = a[i]
    a[i] = a[j]
    a[j] = t
}
