/*
 * Describes one premium content entry: cover, titles, ids, links, prices, a total and a play
 * count. Prices are whole numbers held as Long, and the play count arrives as a string.
 * getRealPlayTimes turns that string into the displayed count through TextFormatUtils.formatCount,
 * while getPlayTimes returns the raw text. All other accessors return or store their field
 * unchanged, and every field may be null.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class PremiumContentItem {
    public static final int $stable = 8;
    @Nullable
    private String cover;
    @Nullable
    private String iconTitle;
    @Nullable
    private String itemId;
    @Nullable
    private String linkUrl;
    @Nullable
    private String listenUrl;
    /**
     * Kept alongside salePrice; neither getter compares or formats the two.
     */
    @Nullable
    private Long originPrice;
    @Nullable
    private String playTimes;
    @Nullable
    private String priceNote;
    @Nullable
    private String productId;
    @Nullable
    private Long salePrice;
    @Nullable
    private String title;
    @Nullable
    private Integer total;

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final String getIconTitle() {
        return this.iconTitle;
    }

    @Nullable
    public final String getItemId() {
        return this.itemId;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getListenUrl() {
        return this.listenUrl;
    }

    @Nullable
    public final Long getOriginPrice() {
        return this.originPrice;
    }

    @Nullable
    public final String getPlayTimes() {
        return this.playTimes;
    }

    @Nullable
    public final String getPriceNote() {
        return this.priceNote;
    }

    @Nullable
    public final String getProductId() {
        return this.productId;
    }

    /**
     * Parses playTimes with Kotlin's toIntOrNull and passes the number to formatCount with 10000
     * and "万" as arguments; TextFormatUtils decides how those shape the text. For example, "12345"
     * passes 12345, while "abc", or "3000000000" because it overflows an Int, passes 0.
     */
    @Nullable
    public final String getRealPlayTimes() {
        String playTimes = getPlayTimes();
        // a missing or non-numeric play count counts as zero
        Integer count = playTimes != null ? StringsKt.toIntOrNull(playTimes) : null;
        return TextFormatUtils.formatCount(count != null ? count : 0, 10000, "万");
    }

    @Nullable
    public final Long getSalePrice() {
        return this.salePrice;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Integer getTotal() {
        return this.total;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setIconTitle(@Nullable String iconTitle) {
        this.iconTitle = iconTitle;
    }

    public final void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setListenUrl(@Nullable String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public final void setOriginPrice(@Nullable Long originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * Changes what getRealPlayTimes produces, since that method parses this field on each call.
     */
    public final void setPlayTimes(@Nullable String playTimes) {
        this.playTimes = playTimes;
    }

    public final void setPriceNote(@Nullable String priceNote) {
        this.priceNote = priceNote;
    }

    public final void setProductId(@Nullable String productId) {
        this.productId = productId;
    }

    public final void setSalePrice(@Nullable Long salePrice) {
        this.salePrice = salePrice;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }
}
