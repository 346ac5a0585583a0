/*
 * Describes one purchased product: cover, name, subtitle, link, id, number, product type,
 * timestamps kept as strings, and two nullable flags. Besides plain getters and setters, it offers
 * getHasFinished and getHasEbookRecorded, two boolean views of those flags that turn null into
 * false so callers can branch without unboxing. The raw getters getFinished and getHasReadRecord
 * still expose the null for callers that need to tell unknown from false.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class PremiumBoughtItemResponse {
    public static final int $stable = 8;
    @Nullable
    private String coverImage;
    @Nullable
    private String createTime;
    @Nullable
    private Boolean finished;
    @Nullable
    private Boolean hasReadRecord;
    @Nullable
    private Long id;
    @Nullable
    private String linkUrl;
    @Nullable
    private String name;
    @Nullable
    private Integer number;
    @Nullable
    private Integer productType;
    @Nullable
    private String subtitle;
    @Nullable
    private String updateTime;

    @Nullable
    public final String getCoverImage() {
        return this.coverImage;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final Boolean getFinished() {
        return this.finished;
    }

    /**
     * Reads hasReadRecord, not a separate field: null and false both give false, and true gives
     * true.
     */
    public final boolean getHasEbookRecorded() {
        // Copied to a local so the null check and the unboxing see the same value.
        Boolean hasReadRecord = this.hasReadRecord;
        if (hasReadRecord != null) {
            return hasReadRecord.booleanValue();
        }
        return false;
    }

    /**
     * Null-safe view of finished: null gives false, so an item with no finished flag counts as not
     * finished.
     */
    public final boolean getHasFinished() {
        Boolean finished = this.finished;
        if (finished != null) {
            return finished.booleanValue();
        }
        return false;
    }

    @Nullable
    public final Boolean getHasReadRecord() {
        return this.hasReadRecord;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Integer getNumber() {
        return this.number;
    }

    @Nullable
    public final Integer getProductType() {
        return this.productType;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setCoverImage(@Nullable String coverImage) {
        this.coverImage = coverImage;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    /**
     * Also changes getHasFinished, which reads this same field.
     */
    public final void setFinished(@Nullable Boolean finished) {
        this.finished = finished;
    }

    /**
     * Also changes getHasEbookRecorded, which reads this same field.
     */
    public final void setHasReadRecord(@Nullable Boolean hasReadRecord) {
        this.hasReadRecord = hasReadRecord;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNumber(@Nullable Integer number) {
        this.number = number;
    }

    public final void setProductType(@Nullable Integer productType) {
        this.productType = productType;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setUpdateTime(@Nullable String updateTime) {
        this.updateTime = updateTime;
    }
}
