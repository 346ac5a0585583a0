/*
 * Price details for one product: sale and origin amounts with text notes, flags for a discount and
 * a package product, and a buyNow string. Every field starts non-null, as an empty string, false
 * or 0, but each setter accepts null, so these defaults hold only until something overwrites them.
 * No field is derived from another; for example, hasDiscount is not computed by comparing
 * salePrice with originPrice.
 */
package app.album.data;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ProductPrice {
    public static final int $stable = 8;

    /**
     * The empty-string default lets a fresh object be read without null checks, until
     * setBuyNow(null) is called.
     */
    @Nullable
    private String buyNow = "";

    /**
     * This defaults to false, but getHasDiscount() can return null after setHasDiscount(null), so
     * check it before unboxing.
     */
    @Nullable
    private Boolean hasDiscount = false;

    @Nullable
    private Boolean hasPackageProduct = false;

    @Nullable
    private String id = "";

    /**
     * Amounts default to 0, and the class fixes no currency or unit. salePrice is never checked
     * against originPrice.
     */
    @Nullable
    private Integer originPrice = 0;

    /**
     * Notes are kept separate from the amounts, so changing originPrice leaves originPriceNote as
     * it was.
     */
    @Nullable
    private String originPriceNote = "";

    @Nullable
    private Integer salePrice = 0;

    @Nullable
    private String salePriceNote = "";

    @Nullable
    public final String getBuyNow() {
        return this.buyNow;
    }

    @Nullable
    public final Boolean getHasDiscount() {
        return this.hasDiscount;
    }

    @Nullable
    public final Boolean getHasPackageProduct() {
        return this.hasPackageProduct;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Integer getOriginPrice() {
        return this.originPrice;
    }

    @Nullable
    public final String getOriginPriceNote() {
        return this.originPriceNote;
    }

    @Nullable
    public final Integer getSalePrice() {
        return this.salePrice;
    }

    @Nullable
    public final String getSalePriceNote() {
        return this.salePriceNote;
    }

    public final void setBuyNow(@Nullable String buyNow) {
        this.buyNow = buyNow;
    }

    public final void setHasDiscount(@Nullable Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public final void setHasPackageProduct(@Nullable Boolean hasPackageProduct) {
        this.hasPackageProduct = hasPackageProduct;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setOriginPrice(@Nullable Integer originPrice) {
        this.originPrice = originPrice;
    }

    public final void setOriginPriceNote(@Nullable String originPriceNote) {
        this.originPriceNote = originPriceNote;
    }

    public final void setSalePrice(@Nullable Integer salePrice) {
        this.salePrice = salePrice;
    }

    public final void setSalePriceNote(@Nullable String salePriceNote) {
        this.salePriceNote = salePriceNote;
    }
}
