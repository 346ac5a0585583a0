/*
 * Search and geometry helpers over ascending lists and plain numbers. Binary searches find an
 * exact match, the closest value, and the neighbour on either side of a value; other helpers count
 * digits, scale a value proportionally and test two rectangles for overlap. The searches assume
 * the list is sorted ascending, and findNeighborIndex takes its direction from the ModeDef
 * constants. All methods are static and keep no state.
 */
package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SearchUtils {

    /**
     * Returns the index of an element equal to value, or -1 when the list is empty or value is
     * absent; with duplicates, any matching index may come back.
     */
    public static <T extends Comparable> int binarySearch(List<T> list, T value) {
        if (CollectionUtils.isCollectionEmpty(list)) {
            return -1;
        }

        int min = 0;
        int max = list.size() - 1;
        int middle;

        while (min <= max) {
            middle = (min + max) / 2;

            if (list.get(middle).equals(value)) {
                return middle;
            }

            if (list.get(middle).compareTo(value) < 0) {
                min = middle + 1;
            } else {
                max = middle - 1;
            }
        }

        return -1;
    }

    public static int findClosestIndex(List<Integer> list, int value) {
        if (CollectionUtils.isCollectionEmpty(list)) {
            return -1;
        } else if (list.size() == 1) {
            return 0;
        }

        int min = 0;
        int max = list.size() - 1;
        int middle;

        while (min <= max) {
            middle = (min + max) / 2;

            if (list.get(middle).equals(value)) {
                return middle;
            }

            if (list.get(middle).compareTo(value) < 0) {
                min = middle + 1;
            } else {
                max = middle - 1;
            }
        }

        // When the loop ends, min is the insertion point and max is min - 1. E.g. [10, 20, 30]
        // with 24 ends at min 2, max 1; |30-24| = 6 > |20-24| = 4, so 1 is returned. A value below
        // the first element leaves max at -1 and returns 0.
        if (min < 0 || max < 0) {
            return 0;
        }

        // A value above the last element pushes min past the end, so max, the last index, is
        // returned; on a tie in distance, min wins.
        if (min <= list.size() - 1 && max <= list.size() - 1
                && Math.abs(list.get(min) - value) <= Math.abs(list.get(max) - value)) {
            return min;
        } else {
            return max;
        }
    }

    /**
     * centerIndex is compared as a value, not used as an index. MODE_TWO returns the first index
     * whose element is greater than it, and MODE_ONE the last index whose element is smaller, or
     * -1 when there is none.
     */
    public static int findNeighborIndex(List<Integer> list, int centerIndex, @ModeDef int mode) {
        int min = 0;
        int max = list.size() - 1;
        int middle;

        if (max < 0) {
            return -1;
        }

        if (centerIndex < list.get(0)) {
            return mode == ModeDef.MODE_TWO ? 0 : -1;
        } else if (centerIndex > list.get(max)) {
            return mode != ModeDef.MODE_ONE ? -1 : max;
        }

        while (min <= max) {
            middle = (min + max) / 2;

            if (list.get(middle) > centerIndex) {
                max = middle - 1;
            } else if (list.get(middle) < centerIndex) {
                min = middle + 1;
            } else {
                // On an exact hit the adjacent index in the chosen direction is returned, or -1 at
                // that end of the list.
                return mode == ModeDef.MODE_TWO ? (middle != list.size() - 1
                        ? middle + 1
                        : -1) : (middle != 0
                        ? middle - 1
                        : -1);
            }
        }

        // With no hit, min is the first greater element and max the last smaller one: [10, 20, 30]
        // with 25 gives 2 for MODE_TWO and 1 for MODE_ONE.
        return mode == ModeDef.MODE_TWO ? min : max;
    }

    /**
     * Counts decimal digits, e.g. 1234 gives 4; 0 and negative values give 0.
     */
    public static int countDigits(int value) {
        int count = 0;

        while (value > 0) {
            value /= 10;
            count += 1;
        }

        return count;
    }

    /**
     * Scales value by height/width and truncates: width 1080, height 720 and value 540 give 360.
     * Any non-positive argument returns -1.
     */
    public static final int computeProportionalValue(int width, int height, int value) {
        if (width <= 0 || height <= 0 || value <= 0) {
            return -1;
        }

        return (int) (height * value * 1.f / width);
    }

    /**
     * Takes y as growing upward, so top exceeds bottom. Returns true only for an overlap of
     * positive area; rectangles that just share an edge give area 0 and return false.
     */
    public static boolean rectanglesIntersect(double left1, double top1, double right1, double bottom1,
                                              double left2, double top2, double right2, double bottom2) {
        double maxLeft = Math.max(left1, left2);
        double maxBottom = Math.max(bottom1, bottom2);
        double minRight = Math.min(right1, right2);
        double minTop = Math.min(top1, top2);

        if (maxLeft > minRight) {
            return false;
        } else if (maxBottom > minTop) {
            return false;
        }

        // 相交部分的面积
        double area = (minRight - maxLeft) * (minTop - maxBottom);

        return area > 0.0;
    }

    /**
     * Source-only marker for the mode argument of findNeighborIndex.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeDef {
        int MODE_ONE = 0;
        int MODE_TWO = 1;
    }
}
