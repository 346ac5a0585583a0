/*
 * Holds one titled group of premium content items with a numeric data type. Every field may be
 * null, and the accessors get and set them with no checks or defaults. HomepagePremiumFreeInfo
 * keeps a list of these groups.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class HomepagePremiumFreeContent {
    public static final int $stable = 8;
    @Nullable
    private Integer dataType;
    @Nullable
    private List<PremiumContentItem> list;
    @Nullable
    private String title;

    @Nullable
    public final Integer getDataType() {
        return this.dataType;
    }

    @Nullable
    public final List<PremiumContentItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setDataType(@Nullable Integer dataType) {
        this.dataType = dataType;
    }

    public final void setList(@Nullable List<PremiumContentItem> list) {
        this.list = list;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
