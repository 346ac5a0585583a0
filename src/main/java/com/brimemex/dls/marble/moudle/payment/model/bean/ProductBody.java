/*
 * Collects what a product purchase needs: a product id, a pay type, an int price, a list of
 * content month strings and the id, count and amount of a discount coin. Values go in through
 * setters and out through getters unchanged.
 */
package com.brimemex.dls.marble.moudle.payment.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Fields carry explicit JSONField keys. Renaming a field keeps its key, but editing an
 * annotation name changes it.
 */
public class ProductBody {

    /**
     * May be null or empty; nothing here checks its entries or their order.
     */
    @JSONField(name = "contentMonths")
    private List<String> contentMonths;

    /**
     * The three discount fields are longs defaulting to 0, so an unset discount coin cannot be
     * told apart from one with id 0.
     */
    @JSONField(name = "discountCoinAmount")
    private long discountCoinAmount;

    @JSONField(name = "discountCoinId")
    private long discountCoinId;

    @JSONField(name = "discountCoinNum")
    private long discountCoinNum;

    @JSONField(name = "payType")
    private String payType;

    @JSONField(name = "price")
    private int price;

    /**
     * Kept as a String although ProductSettlementResult.Product.id is a long, so filling it from
     * that bean needs a conversion.
     */
    @JSONField(name = "productId")
    private String productId;

    public List<String> getContentMonths() {
        return this.contentMonths;
    }

    public long getDiscountCoinAmount() {
        return this.discountCoinAmount;
    }

    public long getDiscountCoinId() {
        return this.discountCoinId;
    }

    public long getDiscountCoinNum() {
        return this.discountCoinNum;
    }

    public String getPayType() {
        return this.payType;
    }

    public int getPrice() {
        return this.price;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setContentMonths(List<String> contentMonths) {
        this.contentMonths = contentMonths;
    }

    public void setDiscountCoinAmount(long discountCoinAmount) {
        this.discountCoinAmount = discountCoinAmount;
    }

    public void setDiscountCoinId(long discountCoinId) {
        this.discountCoinId = discountCoinId;
    }

    public void setDiscountCoinNum(long discountCoinNum) {
        this.discountCoinNum = discountCoinNum;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
