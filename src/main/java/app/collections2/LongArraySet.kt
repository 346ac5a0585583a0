package app.collections2

import androidx.compose.ui.input.pointer.PointerId

/**
 * A set of [Long] based on a simple [LongArray] structure to avoid boxing of [Long] object.
 */
internal class LongArraySet {
    /**
     * Starts with room for two values, and set() doubles it as needed. Only the first size slots
     * hold members.
     */
    private var values = LongArray(2)
    var size: Int = 0
        private set

    /**
     * @return true if [value] was added.
     */
    fun add(value: Long): Boolean {
        return if (!isPresent(value)) {
            // Writing at index size appends, and set() grows the array when it is full.
            this[size] = value
            true // added.
        } else {
            false // is already present
        }
    }

    fun insert(value: Long): Boolean {
        return add(value)
    }

    fun clear() {
        // Keeps the array and its old contents. Reads stop at size, so leftover values are never
        // seen.
        size = 0
    }

    fun isPresent(value: Long): Boolean {
        // Linear scan, so every add and remove costs O(size). This suits small sets such as active
        // pointer ids.
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }

        return false
    }

    fun contains(value: Long): Boolean {
        return isPresent(value)
    }

    operator fun get(index: Int): Long {
        return PointerId(values[index]).value
    }

    fun lastIndex(): Int {
        return size - 1
    }

    fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * Removes the given [Long] from this [LongArraySet], if present.
     *
     * @return `true` if the [Long] was removed from this set.
     */
    fun remove(value: Long): Boolean {
        for (i in 0 until size) {
            if (value == get(i)) {
                removeAt(i)
                return true // removed.
            }
        }

        return false // not present.
    }

    fun discard(value: Long): Boolean {
        return remove(value)
    }

    fun removeAt(index: Int): Boolean {
        if (index < size) {
            // Example: [5, 7, 9] with size 3, then removeAt(0), gives [7, 9, 9] with size 2. The
            // last slot keeps a stale copy.
            for (i in index until lastIndex()) { // shift everything down 1
                values[i] = values[i + 1]
            }
            size--
            return true
        }

        return false
    }

    /**
     * Set the value given at the specified [index].
     */
    operator fun set(index: Int, value: Long) {
        if (index >= values.size) { // increase capacity if we need to
            // Example: capacity 2, then set(2), gives copyOf(max(3, 4)) = 4. From capacity 4,
            // set(10) gives 11.
            values = values.copyOf(maxOf(index + 1, values.size * 2))
        }
        // Set the value.
        values[index] = value

        // Update the size to be the max
        // if we are inserting at the end
        if (index >= size) {
            // Example: size 1, then set(3, x), gives size 4. Slots 1 and 2 keep whatever the array
            // already held.
            size = index + 1
        }
    }

    fun putAt(index: Int, value: Long) {
        set(index, value)
    }

}
