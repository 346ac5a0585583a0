/*
 * Describes one entry in a book's recommendation list: cover, titles, item id, link, prices with a
 * note, play count, product id and total. It is a mutable bean whose constructor sets every field
 * to an empty string or zero. Its getters and setters read and write the fields directly with no
 * checks, so a field becomes null only when its setter is given null.
 */
package app.book2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class RecommendedBook {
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
    private Integer originPrice;
    @Nullable
    private Integer playTimes;
    @Nullable
    private String priceNote;
    @Nullable
    private Integer productId;
    @Nullable
    private Integer salePrice;
    @Nullable
    private String title;
    @Nullable
    private Integer total;


    /**
     * Uses one boxed zero for every Integer field, which is harmless because Integer is immutable.
     * Callers can unbox the numbers without a null check until a setter stores null.
     */
    public RecommendedBook() {
        Integer zero = 0;
        this.cover = "";
        this.iconTitle = "";
        this.itemId = "";
        this.linkUrl = "";
        // Zero doubles as the unset value, so a stored 0 price cannot be told apart from a price
        // that was never set.
        this.originPrice = zero;
        this.playTimes = zero;
        this.priceNote = "";
        this.productId = zero;
        this.salePrice = zero;
        this.title = "";
        this.total = zero;
    }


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
    public final Integer getOriginPrice() {
        return this.originPrice;
    }

    @Nullable
    public final Integer getPlayTimes() {
        return this.playTimes;
    }

    @Nullable
    public final String getPriceNote() {
        return this.priceNote;
    }

    @Nullable
    public final Integer getProductId() {
        return this.productId;
    }

    @Nullable
    public final Integer getSalePrice() {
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

    public final void setOriginPrice(@Nullable Integer originPrice) {
        this.originPrice = originPrice;
    }

    public final void setPlayTimes(@Nullable Integer playTimes) {
        this.playTimes = playTimes;
    }

    public final void setPriceNote(@Nullable String priceNote) {
        this.priceNote = priceNote;
    }

    public final void setProductId(@Nullable Integer productId) {
        this.productId = productId;
    }

    public final void setSalePrice(@Nullable Integer salePrice) {
        this.salePrice = salePrice;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Accepts null; after that, getTotal returns null and unboxing its result throws.
     */
    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }
}
