package com.brimemex.dls.marble.moudle.payment.model.bean;

/**
 * Outcome that PaymentActivity posts to its result LiveData: id is the product id, or the order
 * number when the page was opened by order number; result is -1 after a completed payment and 0
 * when the page is left or reloaded without one.
 */
public class PayResult {
    private String id;
    private int result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
