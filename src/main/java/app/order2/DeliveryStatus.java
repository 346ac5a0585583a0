package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.l_2;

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
    @l_2
    private Integer deliverStatus;
    @l_2
    private String deliverStatusText;
    @l_2
    private String expressCompany;
    @l_2
    private String expressNo;


    /**
     * All fields start null, unlike the empty-string defaults of the order request classes, so
     * getters return null until set.
     */
    @l_2
    public final Integer getDeliverStatus() {
        return deliverStatus;
    }

    @l_2
    public final String getDeliverStatusText() {
        return deliverStatusText;
    }

    @l_2
    public final String getExpressCompany() {
        return expressCompany;
    }

    @l_2
    public final String getExpressNo() {
        return expressNo;
    }

    /**
     * The numeric status and its text are set separately; nothing here keeps them consistent.
     */
    public final void setDeliverStatus(@l_2 Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public final void setDeliverStatusText(@l_2 String deliverStatusText) {
        this.deliverStatusText = deliverStatusText;
    }

    public final void setExpressCompany(@l_2 String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public final void setExpressNo(@l_2 String expressNo) {
        this.expressNo = expressNo;
    }
}
