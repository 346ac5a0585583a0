package com.brimemex.dls.marble.moudle.payment.model.bean;

import app.annotations2.SerializedName2;

/**
 * Strings stay null and price stays 0 until set. price is an int, while ProductBody keeps its
 * discount amounts as long.
 */
public class OrderBody {

    @SerializedName2(name = "orderNum")
    private String orderNum;

    @SerializedName2(name = "payType")
    private String payType;

    @SerializedName2(name = "price")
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
