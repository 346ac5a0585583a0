package app.payment;

/** A placed order or signing request: the order number, the pay type (COIN, ALI_PAY, WEIXIN), the pay information to hand to the payment channel and the signing agreement number. payType is set from the request. */
public class PaymentResult {

    private String orderNum;
    private String payType;
    private String result;
    private String agreementNo;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }
}
