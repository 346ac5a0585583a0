/*
 * Holds a coin purchase offer as bound data: the coin amount and its note, a general note, the
 * offered pay types, a list of products with sale prices, a coins-per-RMB figure and two flags.
 * Pay types reuse ProductSettlementResult.PayTypes, so both settlement results share one pay-type
 * shape, while Product here is its own smaller nested type.
 */
package com.brimemex.dls.marble.moudle.payment.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Unlike the page beans, this class is not Serializable. Its fields carry explicit JSONField
 * keys.
 */
public class CoinSettlementResult {

    /**
     * coinAmount is an int while Product.salePrice is a long, so an expression mixing them is
     * computed in long.
     */
    @JSONField(name = "coinAmount")
    private int coinAmount;

    @JSONField(name = "coinNote")
    private String coinNote;

    @JSONField(name = "coinNumOfOneRmb")
    private int coinNumOfOneRmb;

    @JSONField(name = "hasRedeemCode")
    private boolean hasRedeemCode;

    @JSONField(name = "needCheckPayed")
    private boolean needCheckPayed;

    @JSONField(name = "note")
    private String note;

    /**
     * Typed with ProductSettlementResult.PayTypes, so changing that nested class changes the code
     * and name read here too.
     */
    @JSONField(name = "payTypes")
    private List<ProductSettlementResult.PayTypes> payTypes;

    /**
     * Inside this class, Product means CoinSettlementResult.Product, not the larger
     * ProductSettlementResult.Product.
     */
    @JSONField(name = "products")
    private List<Product> products;

    /**
     * Each product gives a long id, a name, a long salePrice and its display note; it has no
     * discount fields.
     */
    public static class Product {

        @JSONField(name = "name")
        private String name;

        /**
         * A long here, while ProductBody.productId is a String, so passing it on needs a
         * conversion.
         */
        @JSONField(name = "productId")
        private long productId;

        @JSONField(name = "salePrice")
        private long salePrice;

        @JSONField(name = "salePriceNote")
        private String salePriceNote;

        public String getName() {
            return this.name;
        }

        public long getProductId() {
            return this.productId;
        }

        public long getSalePrice() {
            return this.salePrice;
        }

        public String getSalePriceNote() {
            return this.salePriceNote;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setSalePrice(long salePrice) {
            this.salePrice = salePrice;
        }

        public void setSalePriceNote(String salePriceNote) {
            this.salePriceNote = salePriceNote;
        }
    }

    public int getCoinAmount() {
        return this.coinAmount;
    }

    public String getCoinNote() {
        return this.coinNote;
    }

    public int getCoinNumOfOneRmb() {
        return this.coinNumOfOneRmb;
    }

    public String getNote() {
        return this.note;
    }

    public List<ProductSettlementResult.PayTypes> getPayTypes() {
        return this.payTypes;
    }

    public List<Product> getProducts() {
        return this.products;
    }

    /**
     * Both flags are primitives, so an absent key reads as false rather than null.
     */
    public boolean isHasRedeemCode() {
        return this.hasRedeemCode;
    }

    public boolean isNeedCheckPayed() {
        return this.needCheckPayed;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setCoinNote(String coinNote) {
        this.coinNote = coinNote;
    }

    public void setCoinNumOfOneRmb(int coinNumOfOneRmb) {
        this.coinNumOfOneRmb = coinNumOfOneRmb;
    }

    public void setHasRedeemCode(boolean hasRedeemCode) {
        this.hasRedeemCode = hasRedeemCode;
    }

    public void setNeedCheckPayed(boolean needCheckPayed) {
        this.needCheckPayed = needCheckPayed;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPayTypes(List<ProductSettlementResult.PayTypes> payTypes) {
        this.payTypes = payTypes;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
