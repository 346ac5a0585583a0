/*
 * Collects the stair list's layout constants and the geometry of its two view shapes, with pixel
 * sizes converted from dp once when the class is initialised. LEFT_POINTS and RIGHT_POINTS each
 * hold seven (x, y) points, with point i at [2i] and [2i + 1]. getPointX and getPointY pick the
 * array by view type and, for section end points, return a second set of coordinates.
 * getScaleRatio, getOffsetForIndex and getWidthForIndex derive a slope and sizes from those points
 * through INSTANCE. compareToEdge tells on which side of a scaled line a point lies, and the
 * remaining getters hand out the static values.
 */
package com.brimemex.dls.marble.moudle.stairs.view;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.IntRange;

import app.annotation2.NonNull;

import app.util.ResUtils;

/**
 * 登天梯 list 布局参数
 */
@StabilityInferred(parameters = 0)
public final class StairLayoutConfig {
    /**
     * 动画时间
     */
    public static final long ANIMATION_DURATION = 500L;

    /**
     * 小章下标
     */
    public static final int STATE_INDEX_FIRST = 0;
    /**
     * STATE_INDEX_FIRST through STATE_INDEX_SEVENTH span 0 to 6, the same index range that
     * getPointX and getPointY accept.
     */
    public static final int STATE_INDEX_SECOND = 1;
    public static final int STATE_INDEX_THIRD = 2;
    public static final int STATE_INDEX_FOURTH = 3;
    public static final int STATE_INDEX_FIFTH = 4;
    public static final int STATE_INDEX_SIXTH = 5;
    public static final int STATE_INDEX_SEVENTH = 6;

    /**
     * 视图类型
     */
    public static final int VIEW_TYPE_SECTION = 1;
    /**
     * Only VIEW_TYPE_SECTION is treated specially in point lookups; VIEW_TYPE_LEVEL, like any
     * other value, reads RIGHT_POINTS.
     */
    public static final int VIEW_TYPE_LEVEL = 2;

    /**
     * 方向类型（上、下）
     */
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;

    /**
     * 偏移量常量
     */
    public static final float OFFSET_NEG_LARGE = -10f;
    public static final float OFFSET_NEG_SMALL = -5f;
    public static final float OFFSET_ZERO = 0f;
    public static final float OFFSET_POS_SMALL = 5f;
    public static final float OFFSET_POS_LARGE = 10f;
    public static final float OFFSET_XL = 20f;
    public static final float OFFSET_XXL = 30f;

    /**
     * 对齐方式常量
     */
    public static final int ALIGN_START = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_END = 3;

    public static final int NO_INDEX = -1;
    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;

    public static final int SECTION_COUNT = 8;

    public static final int ITEM_COUNT_LIMIT = 10;
    public static final int STAIR_COUNT_LIMIT = 50;

    @NonNull
    public static final StairLayoutConfig INSTANCE = new StairLayoutConfig();

    /**
     * These pixel sizes are computed once through ResUtils.dpToPx during class initialisation and
     * are never recomputed afterwards.
     */
    public static final float SECTION_WIDTH_LARGE = ResUtils.dpToPx(116.0f);
    public static final float SECTION_WIDTH_SMALL = ResUtils.dpToPx(66.0f);
    /**
     * 146 dp matches the largest x in RIGHT_POINTS, just as the 116 dp of SECTION_WIDTH_LARGE
     * matches the largest x in LEFT_POINTS.
     */
    public static final float SECTION_WIDTH_WIDE = ResUtils.dpToPx(146.0f);
    public static final float ROW_HEIGHT = ResUtils.dpToPx(80.0f);
    public static final float CONTAINER_WIDTH = ResUtils.dpToPx(375.0f);
    public static final float BOTTOM_HEIGHT = ResUtils.dpToPx(80.0f);
    public static final float TOP_HEIGHT = ResUtils.dpToPx(150.0f);
    public static final float LINE_WIDTH = ResUtils.dpToPx(1.0f);
    public static final float MARKER_SIZE = ResUtils.dpToPx(30.0f);
    public static final float MARKER_OFFSET_A = ResUtils.dpToPx(38.5f);
    public static final float MARKER_OFFSET_B = ResUtils.dpToPx(44.5f);
    public static final float DOT_RADIUS = ResUtils.dpToPx(7.0f);
    public static final float DOT_OFFSET = ResUtils.dpToPx(17.5f);
    public static final float SMALL_GAP = ResUtils.dpToPx(6.5f);
    public static final float STROKE_WIDTH = ResUtils.dpToPx(3.0f);
    public static final float TEXT_GAP = ResUtils.dpToPx(8.3f);
    public static final float TEXT_SIZE_SMALL = ResUtils.dpToPx(4.0f);
    public static final float ICON_SIZE_A = ResUtils.dpToPx(54f);
    public static final float ICON_SIZE_B = ResUtils.dpToPx(23f);
    public static final float ICON_SIZE_C = ResUtils.dpToPx(53f);
    public static final float ICON_SIZE_D = ResUtils.dpToPx(40f);
    public static final float ICON_SIZE_E = ResUtils.dpToPx(21f);
    public static final float ICON_PADDING = ResUtils.dpToPx(7f);
    public static final float LABEL_TOP = ResUtils.dpToPx(57f);
    public static final float HEIGHT_A = ResUtils.dpToPx(66f);
    public static final float HEIGHT_B = ResUtils.dpToPx(56f);
    public static final float HEIGHT_C = ResUtils.dpToPx(38f);
    /**
     * Equals the pixel values of 66 dp and 38 dp added together. It must stay below both fields,
     * because a static initialiser cannot read a field declared later.
     */
    public static final float COMBINED_HEIGHT = HEIGHT_A + HEIGHT_C;
    public static final float LARGE_SIZE = ResUtils.dpToPx(70f);
    public static final float CARD_HEIGHT = ResUtils.dpToPx(70f);
    /**
     * CARD_HEIGHT plus the pixels of 25 dp, so 70 dp and 25 dp of pixels in total. For the same
     * ordering reason as COMBINED_HEIGHT, it must stay below CARD_HEIGHT.
     */
    public static final float HEADER_OFFSET = CARD_HEIGHT + ResUtils.dpToPx(25f);
    public static final float SHADOW_OFFSET = ResUtils.dpToPx(10f);
    public static final float SHADOW_RADIUS = ResUtils.dpToPx(8f);

    /**
     * In dp, the section shape's seven points are (0,33), (0,45), (43,53), (43,66), (116,21),
     * (116,33) and (73,0). getPointX reads the even slots and getPointY the odd ones.
     */
    @NonNull
    public static final float[] LEFT_POINTS = {
            0f,
            ResUtils.dpToPx(33f),
            0f,
            ResUtils.dpToPx(45f),
            ResUtils.dpToPx(43f),
            ResUtils.dpToPx(53f),
            ResUtils.dpToPx(43f),
            ResUtils.dpToPx(66f),
            ResUtils.dpToPx(116f),
            ResUtils.dpToPx(21f),
            ResUtils.dpToPx(116f),
            ResUtils.dpToPx(33f),
            ResUtils.dpToPx(73f),
            0f
    };

    /**
     * In dp, the points for every non-section view type are (0,32), (0,47), (73,65), (73,80),
     * (146,32), (146,47) and (73,0). The array is public and writable, so a write changes every
     * later lookup.
     */
    @NonNull
    public static final float[] RIGHT_POINTS = {
            0f,
            ResUtils.dpToPx(32f),
            0f,
            ResUtils.dpToPx(47f),
            ResUtils.dpToPx(73f),
            ResUtils.dpToPx(65f),
            ResUtils.dpToPx(73f),
            ResUtils.dpToPx(80f),
            ResUtils.dpToPx(146f),
            ResUtils.dpToPx(32f),
            ResUtils.dpToPx(146f),
            ResUtils.dpToPx(47f),
            ResUtils.dpToPx(73f),
            0f
    };

    /**
     * getPointX 的默认参数版本，isStart 默认为 true
     */
    public static float getPointX$default(StairLayoutConfig config, int viewType, int index, boolean isStart, int mask, Object handler) {
        // Bit 4 of mask stands for isStart, the third optional argument. When the bit is set, true
        // replaces the passed value; viewType and index are always used as given, and handler is
        // ignored.
        return config.getPointX(viewType, index, (mask & 4) != 0 ? true : isStart);
    }

    /**
     * getPointY 的默认参数版本，isStart 默认为 true
     */
    public static float getPointY$default(StairLayoutConfig config, int viewType, int index, boolean isStart, int mask, Object handler) {
        // As in getPointX$default, bit 4 forces isStart to true.
        return config.getPointY(viewType, index, (mask & 4) != 0 ? true : isStart);
    }

    /**
     * compareToEdge 的默认参数版本，padding 默认为 1
     */
    public static int compareToEdge$default(StairLayoutConfig config, float start, float end, float lineStartX, float lineStartY, float lineEndX, float lineEndY, float padding, int mask, Object handler) {
        // Bit 0x40 marks padding, the seventh argument after config. When the bit is set, padding
        // becomes 1, which leaves the line unscaled.
        return config.compareToEdge(start, end, lineStartX, lineStartY, lineEndX, lineEndY, (mask & 0x40) != 0 ? 1.0f : padding);
    }

    /**
     * The instance getters below return the static constants unchanged, so callers can reach them
     * through INSTANCE.
     */
    public final float getHeaderOffset() {
        return HEADER_OFFSET;
    }

    public final float getLargeSize() {
        return LARGE_SIZE;
    }

    public final float getHeightA() {
        return HEIGHT_A;
    }

    public final float getLabelTop() {
        return LABEL_TOP;
    }

    public final float getCombinedHeight() {
        return COMBINED_HEIGHT;
    }

    public final float getHeightC() {
        return HEIGHT_C;
    }

    public final float getHeightB() {
        return HEIGHT_B;
    }

    public final float getIconSizeE() {
        return ICON_SIZE_E;
    }

    public final float getIconPadding() {
        return ICON_PADDING;
    }

    public final float getIconSizeC() {
        return ICON_SIZE_C;
    }

    public final float getIconSizeD() {
        return ICON_SIZE_D;
    }

    public final float getIconSizeA() {
        return ICON_SIZE_A;
    }

    public final float getIconSizeB() {
        return ICON_SIZE_B;
    }

    /**
     * 小章视图斜边斜率
     */
    public final float getScaleRatio() {
        // Uses the start points 1 and 3 of the section shape. In dp this gives (66 − 45) / (43 −
        // 0) = 21 / 43, about 0.49.
        int viewType = 1;
        float deltaY = INSTANCE.getPointY(viewType, 3, true) - INSTANCE.getPointY(viewType, 1, true);
        return deltaY / (INSTANCE.getPointX(viewType, 3, true) - INSTANCE.getPointX(viewType, 1, true));
    }

    /**
     * 返回x轴坐标
     *
     * @param viewType 视图类型 1 小章， 2 level
     * @param index    下标（0~6）
     * @param isStart  是否是起始点
     * @return x轴坐标
     */
    public final float getPointX(int viewType, @IntRange(from = 0, to = 6) int index, boolean isStart) {
        // Section end points: index 0 and 1 give x 0, index 2 and 3 give 116 − 43 = 73 dp, index 4
        // and 5 give 116 dp, and the default (6 or any other index) gives 116 − 73 = 43 dp.
        if (!isStart && viewType == VIEW_TYPE_SECTION) {
            switch (index) {
                case 0:
                case 1:
                    return 0.0f;
                case 2:
                case 3:
                    return SECTION_WIDTH_LARGE - LEFT_POINTS[4];
                case 4:
                case 5:
                    return LEFT_POINTS[8];
                default:
                    return SECTION_WIDTH_LARGE - LEFT_POINTS[12];
            }
        }
        if (viewType == VIEW_TYPE_SECTION) {
            // Start points of sections read the even slot; an index of 7 or more runs past the
            // 14-slot array and throws.
            return LEFT_POINTS[index * 2];
        }
        // isStart is ignored here, so start and end points of non-section views are the same.
        return RIGHT_POINTS[index * 2];
    }

    /**
     * 返回y轴坐标
     *
     * @param viewType 视图类型 1 小章， 2 level
     * @param index    下标（0~6）
     * @param isStart  是否是起始点
     * @return y轴坐标
     */
    public final float getPointY(int viewType, @IntRange(from = 0, to = 6) int index, boolean isStart) {
        // Section end y values are 21, 33, 53, 66, 33, 45 and 0 dp for index 0 to 6. Points 0, 1
        // and 4, 5 swap their start heights, while 2, 3 and 6 keep theirs.
        if (!isStart && viewType == VIEW_TYPE_SECTION) {
            switch (index) {
                case 0:
                    return LEFT_POINTS[9];
                case 1:
                    return LEFT_POINTS[11];
                case 2:
                case 3:
                    return LEFT_POINTS[(index * 2) + 1];
                case 5:
                    return LEFT_POINTS[3];
                case 6:
                    return 0.0f;
                // Reached for index 4 and for any index outside 0 to 6, returning 33 dp.
                default:
                    return LEFT_POINTS[1];
            }
        }
        if (viewType == VIEW_TYPE_SECTION) {
            return LEFT_POINTS[(index * 2) + 1];
        }
        return RIGHT_POINTS[(index * 2) + 1];
    }

    public final float getShadowRadius() {
        return SHADOW_RADIUS;
    }

    public final float getShadowOffset() {
        return SHADOW_OFFSET;
    }

    public final float getBottomHeight() {
        return BOTTOM_HEIGHT;
    }

    public final float getTopHeight() {
        return TOP_HEIGHT;
    }

    public final float getContainerWidth() {
        return CONTAINER_WIDTH;
    }

    public final float getRowHeight() {
        return ROW_HEIGHT;
    }

    @NonNull
    public final float[] getRightPoints() {
        // Returns the shared static array, not a copy.
        return RIGHT_POINTS;
    }

    public final float getSectionWidthWide() {
        return SECTION_WIDTH_WIDE;
    }

    public final float getMarkerSize() {
        return MARKER_SIZE;
    }

    public final float getSectionWidthSmall() {
        return SECTION_WIDTH_SMALL;
    }

    @NonNull
    public final float[] getLeftPoints() {
        // Returns the shared static array, not a copy, so writes through it alter what getPointX
        // and getPointY return.
        return LEFT_POINTS;
    }

    public final float getSectionWidthLarge() {
        return SECTION_WIDTH_LARGE;
    }

    public final float getLineWidth() {
        return LINE_WIDTH;
    }

    public final float getTextGap() {
        return TEXT_GAP;
    }

    public final float getTextSizeSmall() {
        return TEXT_SIZE_SMALL;
    }

    public final float getSmallGap() {
        return SMALL_GAP;
    }

    public final float getStrokeWidth() {
        return STROKE_WIDTH;
    }

    public final float getMarkerOffsetA() {
        return MARKER_OFFSET_A;
    }

    public final float getDotRadius() {
        return DOT_RADIUS;
    }

    public final float getMarkerOffsetB() {
        return MARKER_OFFSET_B;
    }

    public final float getDotOffset() {
        return DOT_OFFSET;
    }

    public final float getOffsetForIndex(int index) {
        // The index argument is also passed as the viewType. Index 1 gives 66 − 33 = 33 dp, and
        // any other value gives 80 − 32 = 48 dp, from RIGHT_POINTS[1].
        float base = index == INDEX_SECOND ? SECTION_WIDTH_SMALL : ROW_HEIGHT;
        return base - INSTANCE.getPointY(index, 0, true);
    }

    public final float getWidthForIndex(int index) {
        // Again the index is used as the viewType: 1 gives 43 − 0 = 43 dp, and any other value
        // gives 73 − 0 = 73 dp.
        return INSTANCE.getPointX(index, 2, true) - INSTANCE.getPointX(index, 0, true);
    }

    public final float getCardHeight() {
        return CARD_HEIGHT;
    }

    /**
     * 判断点 (start, end) 位于按 padding 缩放后的直线之上、之下还是线上
     */
    public final int compareToEdge(float start, float end, float lineStartX, float lineStartY, float lineEndX, float lineEndY, float padding) {
        // Only the line's start point is scaled in place; the end point is scaled inside the
        // formula below, so every coordinate is multiplied by padding before the comparison.
        lineStartX *= padding;
        lineStartY *= padding;
        // Computes the line's y at x = start. For example, a line from (0,0) to (10,10) with
        // padding 1 at start 5 gives 5.
        start = (lineEndY * padding - lineStartY) * (start - lineStartX) / (lineEndX * padding - lineStartX) + lineStartY;
        if (start < end) {
            return 1;
        }

        // Returns 1 when the line's y is below end and -1 when above. If both ends share the same
        // scaled x, the division yields infinity or NaN, and NaN falls through to 0.
        return start > end ? -1 : 0;
    }
}
