/*
 * Provides shared zero-length arrays and a binary search over the first size elements of an
 * ascending int array.
 */
package support.collections;

import kotlin.jvm.JvmField;

import app.annotation2.NonNull;

public final class ContainerHelpers {
    @JvmField
    public static final @NonNull int[] EMPTY_INTS = new int[0];
    @JvmField
    public static final @NonNull Object[] EMPTY_OBJECTS = new Object[0];

    public static final int binarySearch(@NonNull int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // An unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        // The complement of the insertion point is always negative: searching {2, 5, 8} for 6 ends
        // with lo = 2 and returns -3.
        return ~lo;  // value not present
    }
}
