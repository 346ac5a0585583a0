/*
 * Pairs each ranking mode with a numeric orderType code and a label from string resources. The
 * codes run opposite to the ordinals: HOT_RANK has ordinal 0 but orderType 1, and TIME_RANK has
 * ordinal 1 but orderType 0. Use getOrderType, not ordinal(), where the code is needed.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

import java.util.Objects;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 排行榜
 *
 */
public enum RankType {

    /**
     * 热度排行
     */
    HOT_RANK(1, Objects.requireNonNull(ResUtils.getString(R.string.painter_rankByHot), "getString(...) must not be null")),

    /**
     * 时间排行
     */
    TIME_RANK(0, Objects.requireNonNull(ResUtils.getString(R.string.painter_rankByTime), "getString(...) must not be null"));

    /**
     * Built once from values(). Both labels are resolved when the class initializes, so a null
     * string lookup throws at that point.
     */
    private static final EnumEntries<RankType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    RankType(int orderType, String orderName) {
        this.orderType = orderType;
        this.orderName = orderName;
    }

    public static @NonNull EnumEntries<RankType> getEntries() {
        return $ENTRIES;
    }

    private final @NonNull String orderName;

    public final @NonNull String getOrderName() {
        return orderName;
    }

    private final int orderType;

    public final int getOrderType() {
        return orderType;
    }
}
