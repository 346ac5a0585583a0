/*
 * Mutable holder of a payment outcome: order id, order number, a separate order pay number, a pay
 * behaviour type code and a result string.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class OrderPayResult {
    public static final int $stable = 8;
    /**
     * Starts at 0L rather than null, so a new instance reports 0 until set; the setter still
     * accepts null.
     */
    @Nullable
    private Long orderId = 0L;
    @Nullable
    private String orderNum;
    /**
     * Distinct from orderNum; both are plain strings set independently.
     */
    @Nullable
    private String orderPayNum;
    /**
     * Raw Integer code with no default and no check against any constant.
     */
    @Nullable
    private Integer payBehaviorType;
    @Nullable
    private String result;

    @Nullable
    public final Long getOrderId() {
        return this.orderId;
    }

    @Nullable
    public final String getOrderNum() {
        return this.orderNum;
    }

    @Nullable
    public final String getOrderPayNum() {
        return this.orderPayNum;
    }

    @Nullable
    public final Integer getPayBehaviorType() {
        return this.payBehaviorType;
    }

    @Nullable
    public final String getResult() {
        return this.result;
    }

    public final void setOrderId(@Nullable Long orderId) {
        this.orderId = orderId;
    }

    public final void setOrderNum(@Nullable String orderNum) {
        this.orderNum = orderNum;
    }

    public final void setOrderPayNum(@Nullable String orderPayNum) {
        this.orderPayNum = orderPayNum;
    }

    public final void setPayBehaviorType(@Nullable Integer payBehaviorType) {
        this.payBehaviorType = payBehaviorType;
    }

    public final void setResult(@Nullable String result) {
        this.result = result;
    }
}
