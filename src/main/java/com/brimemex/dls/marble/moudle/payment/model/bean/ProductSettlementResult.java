/*
 * Nested Product and PayTypes are static, so they are built on their own and attached through
 * setProduct and setPayTypes. PayTypes is also the element type of the pay list in
 * CoinSettlementResult, so edits to it change both results. Values pass through unchanged, with no
 * derived fields.
 */
package com.brimemex.dls.marble.moudle.payment.model.bean;

import java.util.List;

import paymentmodel.CoinDiscount;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Holds one product, the offered pay types, the user's coin count and a best discount coin. Every
 * field except Product.validTime is bound to an explicit JSONField key.
 */
public class ProductSettlementResult {

    /**
     * Typed with CoinDiscount from the paymentmodel package; it stays null when the key is absent.
     */
    @JSONField(name = "bestDiscountCoin")
    private CoinDiscount bestDiscountCoin;

    /**
     * Primitive int, so an absent key reads as 0; integer division by it then throws
     * ArithmeticException.
     */
    @JSONField(name = "coinNumOfOneRmb")
    private int coinNumOfOneRmb;

    @JSONField(name = "payTypeDesc")
    private String payTypeDesc;

    @JSONField(name = "payTypes")
    private List<PayTypes> payTypes;

    @JSONField(name = "product")
    private Product product;

    /**
     * purchaseNote and payTypeDesc are display strings passed through unchanged, and null when
     * absent.
     */
    @JSONField(name = "purchaseNote")
    private String purchaseNote;

    /**
     * Primitive int, so a missing value cannot be told apart from a user holding 0 coins.
     */
    @JSONField(name = "userCurrentCoin")
    private int userCurrentCoin;

    /**
     * Pairs a code with a display name; both are strings and may be null.
     */
    public static class PayTypes {

        @JSONField(name = "code")
        private String code;

        @JSONField(name = "name")
        private String name;

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Price fields mix widths: originPrice and salePrice are int, discountPrice and
     * discountCoinAmount are long, so arithmetic across them is done in long; for example
     * salePrice 100 minus discountPrice 30L yields the long 70.
     */
    public static class Product {

        /**
         * The explicit false equals the default, so an absent key and a false key read the same.
         */
        @JSONField(name = "discountCoinEnabled")
        private boolean discountCoinEnabled = false;

        @JSONField(name = "coverImage")
        private String coverImage;

        @JSONField(name = "discountCoinAmount")
        private long discountCoinAmount;

        /**
         * A long that is 0 when no key is sent, which reads the same as an explicit price of 0.
         */
        @JSONField(name = "discountPrice")
        private long discountPrice;

        /**
         * hasDiscount and discountCoinEnabled are separate flags; nothing here keeps them
         * consistent with discountPrice.
         */
        @JSONField(name = "hasDiscount")
        private boolean hasDiscount;

        /**
         * A long, while ProductBody.productId is a String, so the two must be converted when
         * copied.
         */
        @JSONField(name = "id")
        private long id;

        @JSONField(name = "name")
        private String name;

        @JSONField(name = "originPrice")
        private int originPrice;

        /**
         * productTime is a String here, but RedeemResult.Product.productTime is an int, so the two
         * are not interchangeable.
         */
        @JSONField(name = "productTime")
        private String productTime;

        @JSONField(name = "salePrice")
        private int salePrice;

        @JSONField(name = "settleDiscountNote")
        private String settleDiscountNote;

        @JSONField(name = "settleOriginPriceNote")
        private String settleOriginPriceNote;

        /**
         * settleProductNote and settleProductNote2 are two independent strings; neither is derived
         * from the other.
         */
        @JSONField(name = "settleProductNote")
        private String settleProductNote;

        @JSONField(name = "settleProductNote2")
        private String settleProductNote2;

        @JSONField(name = "settleSalePriceNote")
        private String settleSalePriceNote;

        @JSONField(name = "subtitle")
        private String subtitle;

        @JSONField(name = "summary")
        private String summary;

        /**
         * The only field in this class without a JSONField key. Unlike its neighbours,
         * renaming the field can change how it is bound.
         */
        private String validTime;

        public String getCoverImage() {
            return this.coverImage;
        }

        public long getDiscountCoinAmount() {
            return this.discountCoinAmount;
        }

        /**
         * Uses the get prefix for a boolean, unlike isHasDiscount; both still derive the property
         * names discountCoinEnabled and hasDiscount, matching the keys on their fields.
         */
        public boolean getDiscountCoinEnabled() {
            return this.discountCoinEnabled;
        }

        public long getDiscountPrice() {
            return this.discountPrice;
        }

        public long getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public int getOriginPrice() {
            return this.originPrice;
        }

        public String getProductTime() {
            return this.productTime;
        }

        public int getSalePrice() {
            return this.salePrice;
        }

        public String getSettleDiscountNote() {
            return this.settleDiscountNote;
        }

        public String getSettleOriginPriceNote() {
            return this.settleOriginPriceNote;
        }

        public String getSettleProductNote() {
            return this.settleProductNote;
        }

        public String getSettleProductNote2() {
            return this.settleProductNote2;
        }

        public String getSettleSalePriceNote() {
            return this.settleSalePriceNote;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public String getSummary() {
            return this.summary;
        }

        public String getValidTime() {
            return this.validTime;
        }

        public boolean isHasDiscount() {
            return this.hasDiscount;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setDiscountCoinAmount(long discountCoinAmount) {
            this.discountCoinAmount = discountCoinAmount;
        }

        public void setDiscountCoinEnabled(boolean discountCoinEnabled) {
            this.discountCoinEnabled = discountCoinEnabled;
        }

        public void setDiscountPrice(long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setHasDiscount(boolean hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public void setProductTime(String productTime) {
            this.productTime = productTime;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public void setSettleDiscountNote(String settleDiscountNote) {
            this.settleDiscountNote = settleDiscountNote;
        }

        public void setSettleOriginPriceNote(String settleOriginPriceNote) {
            this.settleOriginPriceNote = settleOriginPriceNote;
        }

        public void setSettleProductNote(String settleProductNote) {
            this.settleProductNote = settleProductNote;
        }

        public void setSettleProductNote2(String settleProductNote2) {
            this.settleProductNote2 = settleProductNote2;
        }

        public void setSettleSalePriceNote(String settleSalePriceNote) {
            this.settleSalePriceNote = settleSalePriceNote;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }

    public CoinDiscount getBestDiscountCoin() {
        return this.bestDiscountCoin;
    }

    public int getCoinNumOfOneRmb() {
        return this.coinNumOfOneRmb;
    }

    public String getPayTypeDesc() {
        return this.payTypeDesc;
    }

    public List<PayTypes> getPayTypes() {
        return this.payTypes;
    }

    public Product getProduct() {
        return this.product;
    }

    public String getPurchaseNote() {
        return this.purchaseNote;
    }

    public int getUserCurrentCoin() {
        return this.userCurrentCoin;
    }

    /**
     * Stores the reference given, so a later change to that CoinDiscount is visible through
     * getBestDiscountCoin.
     */
    public void setBestDiscountCoin(CoinDiscount bestDiscountCoin) {
        this.bestDiscountCoin = bestDiscountCoin;
    }

    public void setCoinNumOfOneRmb(int coinNumOfOneRmb) {
        this.coinNumOfOneRmb = coinNumOfOneRmb;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    /**
     * Keeps the caller's list itself, so later additions or removals on it show through
     * getPayTypes.
     */
    public void setPayTypes(List<PayTypes> payTypes) {
        this.payTypes = payTypes;
    }

    /**
     * Stores the given Product reference as is; callers mutating it afterwards change this result
     * too.
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    public void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public void setUserCurrentCoin(int userCurrentCoin) {
        this.userCurrentCoin = userCurrentCoin;
    }
}
