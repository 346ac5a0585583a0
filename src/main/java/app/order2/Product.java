/*
 * Holds one product's catalogue data in mutable fields with direct getters and setters, plus an
 * isSelected flag that callers toggle. Prices are Integer and times are String here, unlike the
 * Long prices and times in OrderDetail, so values moving between the two must be converted.
 * Setters store what they receive, including null and the caller's own itemIds list. No method
 * checks that salePrice, originPrice and hasDiscount agree with one another.
 */
package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

/**
 * 商品信息
 */
@StabilityInferred(parameters = 0)
public final class Product {
    public static final int $stable = 8;
    /**
     * 对应 App Store Connect 中商品的 id
     */
    @Nullable
    private String appleProductId;

    /**
     * 购买按钮文案
     */
    @Nullable
    private String buyButtonText;

    /**
     * 封面图
     */
    @Nullable
    private String coverImage;

    /**
     * A String that nothing here parses; it is compared and shown only as the text it was set to.
     */
    @Nullable
    private String createTime;

    /**
     * 打折结束时间
     */
    @Nullable
    private String discountEndTime;

    /**
     * Free text kept apart from hasDiscount and the discount times; none of them updates it.
     */
    @Nullable
    private String discountNote;

    /**
     * 打折开始时间
     */
    @Nullable
    private String discountStartTime;

    /**
     * 展示信息标签
     */
    @Nullable
    private String displayLabel;

    /**
     * 是否有折扣
     */
    @Nullable
    private Boolean hasDiscount = false;

    /**
     * A String id, unlike the numeric ids in OrderItem; starts null.
     */
    @Nullable
    private String id;

    /**
     * Starts null rather than empty; setItemIds keeps the passed list itself.
     */
    @Nullable
    private List<String> itemIds;

    @Nullable
    private String name;

    /**
     * 原价
     */
    @Nullable
    private Integer originPrice;

    /**
     * Kept apart from originPrice; changing the price does not refresh this note.
     */
    @Nullable
    private String originPriceNote;

    /**
     * 商品状态
     */
    @Nullable
    private Integer productStatus;

    /**
     * 售卖单元
     */
    @Nullable
    private Integer productTime;

    /**
     * 商品类型
     */
    @Nullable
    private String productType;

    /**
     * 售价
     */
    @Nullable
    private Integer salePrice;

    /**
     * Kept apart from salePrice, just as originPriceNote is kept apart from originPrice.
     */
    @Nullable
    private String salePriceNote;

    @Nullable
    private String subtitle;

    @Nullable
    private String summary;
    /**
     * A String like createTime, held as given with no format check.
     */
    @Nullable
    private String updateTime;
    /**
     * The only field that is a primitive and not nullable. It starts false and is not touched by
     * any other setter.
     */
    private boolean isSelected;

    @Nullable
    public final String getAppleProductId() {
        return appleProductId;
    }

    @Nullable
    public final String getBuyButtonText() {
        return buyButtonText;
    }

    @Nullable
    public final String getCoverImage() {
        return coverImage;
    }

    @Nullable
    public final String getCreateTime() {
        return createTime;
    }

    @Nullable
    public final String getDiscountEndTime() {
        return discountEndTime;
    }

    @Nullable
    public final String getDiscountNote() {
        return discountNote;
    }

    @Nullable
    public final String getDiscountStartTime() {
        return discountStartTime;
    }

    @Nullable
    public final String getDisplayLabel() {
        return displayLabel;
    }

    @Nullable
    public final Boolean getHasDiscount() {
        // Can return null after setHasDiscount(null), even though the field starts false.
        return hasDiscount;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final List<String> getItemIds() {
        return itemIds;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final Integer getOriginPrice() {
        return originPrice;
    }

    @Nullable
    public final String getOriginPriceNote() {
        return originPriceNote;
    }

    @Nullable
    public final Integer getProductStatus() {
        return productStatus;
    }

    @Nullable
    public final Integer getProductTime() {
        return productTime;
    }

    @Nullable
    public final String getProductType() {
        return productType;
    }

    @Nullable
    public final Integer getSalePrice() {
        // Returns null until set, since salePrice has no starting value.
        return salePrice;
    }

    @Nullable
    public final String getSalePriceNote() {
        return salePriceNote;
    }

    @Nullable
    public final String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public final String getSummary() {
        return summary;
    }

    @Nullable
    public final String getUpdateTime() {
        return updateTime;
    }

    /**
     * Reads the selection flag, which holds no catalogue data; named isSelected rather than
     * getSelected because it is a primitive boolean.
     */
    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAppleProductId(@Nullable String s) {
        appleProductId = s;
    }

    public final void setBuyButtonText(@Nullable String s) {
        buyButtonText = s;
    }

    public final void setCoverImage(@Nullable String s) {
        coverImage = s;
    }

    public final void setCreateTime(@Nullable String s) {
        createTime = s;
    }

    public final void setDiscountEndTime(@Nullable String s) {
        discountEndTime = s;
    }

    public final void setDiscountNote(@Nullable String s) {
        discountNote = s;
    }

    public final void setDiscountStartTime(@Nullable String s) {
        discountStartTime = s;
    }

    public final void setDisplayLabel(@Nullable String s) {
        displayLabel = s;
    }

    public final void setHasDiscount(@Nullable Boolean bool) {
        hasDiscount = bool;
    }

    public final void setId(@Nullable String s) {
        id = s;
    }

    /**
     * Stores the list reference without copying it.
     */
    public final void setItemIds(@Nullable List<String> list) {
        itemIds = list;
    }

    public final void setName(@Nullable String s) {
        name = s;
    }

    public final void setOriginPrice(@Nullable Integer value) {
        originPrice = value;
    }

    public final void setOriginPriceNote(@Nullable String s) {
        originPriceNote = s;
    }

    public final void setProductStatus(@Nullable Integer value) {
        productStatus = value;
    }

    public final void setProductTime(@Nullable Integer value) {
        productTime = value;
    }

    public final void setProductType(@Nullable String s) {
        productType = s;
    }

    public final void setSalePrice(@Nullable Integer value) {
        salePrice = value;
    }

    public final void setSalePriceNote(@Nullable String s) {
        salePriceNote = s;
    }

    /**
     * Changes only the flag; no other field depends on it.
     */
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final void setSubtitle(@Nullable String s) {
        subtitle = s;
    }

    public final void setSummary(@Nullable String s) {
        summary = s;
    }

    public final void setUpdateTime(@Nullable String s) {
        // Stores the text as given, null included.
        updateTime = s;
    }
}
