/*
 * Shipping details of an order: a numeric delivery status, its display text, the courier company
 * and the tracking number. Every field is nullable and starts as null.
 */
package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

/**
 * 描述: 订单物流信息
 */
@StabilityInferred(parameters = 0)
public final class DeliveryStatus {
    public static final int $stable = 8;

    /**
     * deliverStatus	int	发货状态
     * deliverStatusText	string	物流状态
     * expressCompany	string	快递公司
     * expressNo	string	单号
     */
    @Nullable
    private Integer deliverStatus;
    @Nullable
    private String deliverStatusText;
    @Nullable
    private String expressCompany;
    @Nullable
    private String expressNo;


    /**
     * The boxed Integer lets a missing status (null) be told apart from a status of 0.
     */
    @Nullable
    public final Integer getDeliverStatus() {
        return deliverStatus;
    }

    @Nullable
    public final String getDeliverStatusText() {
        return deliverStatusText;
    }

    @Nullable
    public final String getExpressCompany() {
        return expressCompany;
    }

    @Nullable
    public final String getExpressNo() {
        return expressNo;
    }

    /**
     * Null is accepted and clears the status.
     */
    public final void setDeliverStatus(@Nullable Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public final void setDeliverStatusText(@Nullable String deliverStatusText) {
        this.deliverStatusText = deliverStatusText;
    }

    public final void setExpressCompany(@Nullable String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public final void setExpressNo(@Nullable String expressNo) {
        this.expressNo = expressNo;
    }
}
