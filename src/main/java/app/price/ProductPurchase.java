/*
 * Mutable holder for a product purchase: product id, price, star number, pay type string, pay
 * display code, a list of month strings, a user address id and two real-name strings. productId,
 * starNum and userAddressId start at 0, while the other fields start at null; every setter accepts
 * null.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ProductPurchase {
    public static final int $stable = 8;
    /**
     * List of strings kept by reference; getContentMonths returns the same list, so edits through
     * it show here.
     */
    @Nullable
    private List<String> contentMonths;
    @Nullable
    private Integer payDisplay;
    /**
     * A String, not an Integer like payDisplay.
     */
    @Nullable
    private String payType;
    /**
     * Integer with no default, unlike starNum which starts at 0; price and starNum are stored
     * independently.
     */
    @Nullable
    private Integer price;
    /**
     * The 0L default means an unset id reads 0, so a null check alone will not tell whether it was
     * set.
     */
    @Nullable
    private Long productId = 0L;
    @Nullable
    private Integer starNum = 0;
    @Nullable
    private String userEnRealName;
    @Nullable
    private String userRealName;
    @Nullable
    private Long userAddressId = 0L;

    @Nullable
    public final List<String> getContentMonths() {
        return this.contentMonths;
    }

    @Nullable
    public final Integer getPayDisplay() {
        return this.payDisplay;
    }

    @Nullable
    public final String getPayType() {
        return this.payType;
    }

    @Nullable
    public final Integer getPrice() {
        return this.price;
    }

    @Nullable
    public final Long getProductId() {
        return this.productId;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final Long getUserAddressId() {
        return this.userAddressId;
    }

    @Nullable
    public final String getUserEnRealName() {
        return this.userEnRealName;
    }

    @Nullable
    public final String getUserRealName() {
        return this.userRealName;
    }

    public final void setContentMonths(@Nullable List<String> contentMonths) {
        this.contentMonths = contentMonths;
    }

    public final void setPayDisplay(@Nullable Integer payDisplay) {
        this.payDisplay = payDisplay;
    }

    public final void setPayType(@Nullable String payType) {
        this.payType = payType;
    }

    public final void setPrice(@Nullable Integer price) {
        this.price = price;
    }

    public final void setProductId(@Nullable Long productId) {
        this.productId = productId;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }

    public final void setUserAddressId(@Nullable Long userAddressId) {
        this.userAddressId = userAddressId;
    }

    public final void setUserEnRealName(@Nullable String userEnRealName) {
        this.userEnRealName = userEnRealName;
    }

    public final void setUserRealName(@Nullable String userRealName) {
        this.userRealName = userRealName;
    }
}
