/*
 * Holds shared numeric thresholds, map keys and step lists for timeline layout, plus three pixel
 * sizes converted from dp once during class initialization. Every member is static, and each
 * getter returns the same object its public field holds.
 */
package app.pillar;

import app.util.ResUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.annotation2.NonNull;

public final class TimelineConstants {
    public static final float BELOW_FIVE_HUNDRED = 499.0f;
    public static final float FIFTY = 50.0f;
    public static final float FIVE_HUNDRED = 500.0f;
    public static final float FIVE_HUNDRED_ONE = 501.0f;
    public static final float HUNDRED = 100.0f;
    public static final float ONE_FLOAT = 1.0f;
    public static final float TWELVE_FLOAT = 12.0f;
    public static final float ZERO = 0.0f;
    public static final int MINUS_ONE = -1;
    public static final int ONE = 1;
    public static final int ZERO_INT = 0;
    public static final int TWELVE = 12;
    public static final int largeGapPx;
    public static final float labelSize;
    public static final int smallGapPx;
    @NonNull
    public static final String NODE_KEY = "node";
    @NonNull
    public static final String YEAR_KEY = "year";
    @NonNull
    public static final List<Integer> sparseSteps = CollectionsKt.listOf(new Integer[]{Integer.valueOf(ONE), Integer.valueOf(ONE), Integer.valueOf(ONE), Integer.valueOf(ONE), 2, 4});
    @NonNull
    public static final List<Integer> offsets = CollectionsKt.listOf(new Integer[]{-4000, -3000, -2000, -1000, ONE, 1000});
    @NonNull
    public static final List<Integer> descendingZoomLevels = CollectionsKt.listOf(new Integer[]{1000, 500, 200, 100, 50, 25, 10, 5, 2, Integer.valueOf(ONE)});
    @NonNull
    public static final List<Integer> ascendingSteps = CollectionsKt.listOf(new Integer[]{Integer.valueOf(ONE), 2, 5, 10, 20, 40, 100, 200, 500, 1000});

    static {
        // Computed once at class load through ResUtils. Because the fields are static final, the
        // pixel values stay fixed afterward even if display metrics change.
        smallGapPx = ResUtils.dpToPxInt(3.0f);
        labelSize = ResUtils.dpToPx(12.0f);
        largeGapPx = ResUtils.dpToPxInt(60.0f);
    }

    /**
     * Returns the same 60dp pixel gap as largeGapPx.
     */
    public static final int access$getLargeGapPx$p() {
        return largeGapPx;
    }

    /**
     * Float result of the 12dp conversion, unlike the two int gaps.
     */
    public static final float access$getLabelSize$p() {
        return labelSize;
    }

    public static final int access$getSmallGapPx$p() {
        return smallGapPx;
    }

    @NonNull
    public static final String getNodeKey() {
        return NODE_KEY;
    }

    @NonNull
    public static final String getYearKey() {
        return YEAR_KEY;
    }

    @NonNull
    public static final List<Integer> getAscendingSteps() {
        return ascendingSteps;
    }

    @NonNull
    public static final List<Integer> getDescendingZoomLevels() {
        return descendingZoomLevels;
    }

    @NonNull
    public static final List<Integer> getOffsets() {
        return offsets;
    }

    @NonNull
    public static final List<Integer> getSparseSteps() {
        return sparseSteps;
    }
}
