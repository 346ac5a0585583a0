/*
 * Mutable holder of request values for an exchange: a ladder id, order number, user address id and
 * two real-name strings, each nullable with no default.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ExchangeRequest {
    public static final int $stable = 8;
    /**
     * Long ids with no default, so a new request carries null here until set, unlike
     * ProductPurchase, whose userAddressId starts at 0.
     */
    @Nullable
    private Long ladderId;
    @Nullable
    private String orderNum;
    @Nullable
    private Long userAddressId;
    /**
     * Either name may be left null independently of the other.
     */
    @Nullable
    private String userEnRealName;
    @Nullable
    private String userRealName;

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final String getOrderNum() {
        return this.orderNum;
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

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setOrderNum(@Nullable String orderNum) {
        this.orderNum = orderNum;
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
