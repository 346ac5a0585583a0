package app.mivenia

internal object CollectionUtils {
    /**
     * Checks if the given `index` is in the range `[0..size)`. If not, it
     * throws an [IndexOutOfBoundsException].
     */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks if the given `index` is in the range `[0..size]`. If not, it
     * throws an [IndexOutOfBoundsException].
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike checkIndex, index == size passes, as the position just after the last element.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks if the range `[fromIndex..toIndex)` lies within `[0..size)`. If not,
     * it throws an [IndexOutOfBoundsException]. Throws an [IllegalArgumentException]
     * if `fromIndex` is greater than `toIndex`.
     */
    @JvmStatic
    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so an out-of-range reversed range throws
        // IndexOutOfBoundsException. An empty range at size passes.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException(
                "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
            )
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Checks whether the two given [Collection]s are equal by content.
     * The two collections are considered to be equal if they have the same size
     * and both contain equal elements in the same iteration order.
     *
     * @param c1 The subject collection
     * @param other The other collection
     *
     * @return `true` if two collections have the same size and both contain equal
     * elements in the same order, `false` otherwise
     */
    @JvmStatic
    fun contentEquals(c1: Collection<*>, other: Collection<*>): Boolean {
        // The size check comes first, so otherIterator.next() below never runs out.
        if (c1.size != other.size) {
            return false
        }

        val otherIterator = other.iterator()
        // Order matters: equal elements in a different iteration order compare unequal.
        for (value in c1) {
            if (value != otherIterator.next()) {
                return false
            }
        }
        return true
    }

    /**
     * Generates a hash code for the given [collection], consistent with the
     * [contentEquals] method.
     *
     * @return The hash code of the given [collection], `1` for an empty collection.
     */
    @JvmStatic
    fun contentHashCode(collection: Collection<*>): Int {
        var result = 1
        // Nulls count as 0. For example, [1, 2] gives 31 * (31 * 1 + 1) + 2 = 994.
        for (element in collection) result =
            31 * result + (if (element != null) element.hashCode() else 0)
        return result
    }
}
