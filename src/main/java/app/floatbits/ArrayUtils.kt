/*
 * Holds shared empty arrays, binary search over the sorted prefix of int and long arrays, and
 * sizing helpers that round a requested element count up to a byte size of the form 2^n - 12.
 */
package app.floatbits

import kotlin.jvm.JvmField

object ArrayUtils {
    @JvmField
    val EMPTY_INTS = IntArray(0)
    @JvmField
    val EMPTY_LONGS = LongArray(0)
    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmStatic
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        // Only the first size elements are searched, and they must be sorted ascending. With size
        // 0, hi is -1, so the loop is skipped and -1 (insertion point 0) is returned.
        var hi = size - 1
        while (lo <= hi) {
            // ushr keeps the midpoint non-negative even when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                lo = mid + 1
            } else if (midValue > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        // Not found: the bitwise complement of the insertion point
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                lo = mid + 1
            } else if (midValue > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        // Not found: the bitwise complement of the insertion point
        return lo.inv()
    }

    @JvmStatic
    fun objectEquals(a: Any?, b: Any?): Boolean {
        return a == b
    }

    // Smallest size of the form 2^n - 12 that fits the requested byte count
    @JvmStatic
    fun idealByteArraySize(need: Int): Int {
        // Example: need 20 tries i=4 (limit 4), then i=5 (limit 20), and returns 20.
        for (i in 4 until 32) {
            val limit = (1 shl i) - 12
            if (need <= limit) {
                return limit
            }
        }
        return need
    }

    @JvmStatic
    fun idealIntArraySize(need: Int): Int {
        // Example: 3 ints need 12 bytes, which rounds up to 20, so 5 ints are returned.
        return idealByteArraySize(need * 4) / 4
    }

    @JvmStatic
    fun idealLongArraySize(need: Int): Int {
        return idealByteArraySize(need * 8) / 8
    }
}
