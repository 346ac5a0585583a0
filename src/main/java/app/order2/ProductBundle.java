/*
 * Groups one main Product with two lists of other Products, a tips string and a size count. All of
 * them are nullable and stored by reference through plain setters.
 */
package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

/**
 * 商品捆绑数据
 */
@StabilityInferred(parameters = 0)
public final class ProductBundle {
    public static final int $stable = 8;
    /**
     * 所属品类其他适合搭配的商品
     */
    @Nullable
    private List<Product> categoryProducts;

    /**
     * 搭配套餐
     */
    @Nullable
    private List<Product> packageProducts;

    /**
     * 捆绑商品信息
     */
    @Nullable
    private Product product;
    /**
     * Starts at 0 and is kept apart from both lists. Setting categoryProducts or packageProducts
     * does not change it, so it may not match their lengths.
     */
    @Nullable
    private Integer size = 0;

    /**
     * 捆绑商品提示语
     */
    @Nullable
    private String tips;

    @Nullable
    public final List<Product> getCategoryProducts() {
        return categoryProducts;
    }

    @Nullable
    public final List<Product> getPackageProducts() {
        return packageProducts;
    }

    @Nullable
    public final Product getProduct() {
        return product;
    }

    @Nullable
    public final Integer getSize() {
        return size;
    }

    @Nullable
    public final String getTips() {
        return tips;
    }

    public final void setCategoryProducts(@Nullable List<Product> list) {
        categoryProducts = list;
    }

    public final void setPackageProducts(@Nullable List<Product> list) {
        packageProducts = list;
    }

    /**
     * Stores the given Product itself, so changes made elsewhere to its fields, such as
     * isSelected, show through here.
     */
    public final void setProduct(@Nullable Product product) {
        this.product = product;
    }

    public final void setSize(@Nullable Integer value) {
        size = value;
    }

    public final void setTips(@Nullable String s) {
        tips = s;
    }
}
