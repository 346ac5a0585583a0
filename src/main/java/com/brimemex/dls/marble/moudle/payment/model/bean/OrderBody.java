/*
 * Holds an order number, a pay-type string and an int price under explicit JSONField keys, with
 * plain getters and setters.
 */
package com.brimemex.dls.marble.moudle.payment.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderBody {

    @JSONField(name = "orderNum")
    private String orderNum;

    @JSONField(name = "payType")
    private String payType;

    /**
     * An int, unlike some long prices in the other beans; a missing key leaves it 0.
     */
    @JSONField(name = "price")
    private int price;

    public String getOrderNum() {
        return this.orderNum;
    }

    public String getPayType() {
        return this.payType;
    }

    public int getPrice() {
        return this.price;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
