/*
 * Wraps a list of products as fastjson maps it, each element a ProductListBean with an id, two
 * prices, a discount flag, an image, a name, a productTime value and two links. Getters and
 * setters store and return values as given, with no validation and no derived prices.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class AiTeacherProductBean {

    /**
     * Null if the key is missing; elements are typed by the generic parameter.
     */
    @JSONField(name = "productList")
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * One product entry whose primitive fields default to 0 or false and whose String fields
     * default to null when keys are absent.
     */
    public static class ProductListBean {

        @JSONField(name = "id")
        private long id;
        /**
         * Prices are plain ints with no unit or rounding applied here.
         */
        @JSONField(name = "originPrice")
        private int originPrice;
        /**
         * Not checked against the prices: salePrice is read straight from the payload, never
         * computed from originPrice and this flag.
         */
        @JSONField(name = "hasDiscount")
        private boolean hasDiscount;
        @JSONField(name = "salePrice")
        private int salePrice;
        @JSONField(name = "headImage")
        private String headImage;
        @JSONField(name = "name")
        private String name;
        /**
         * An int whose unit this class does not fix.
         */
        @JSONField(name = "productTime")
        private int productTime;
        @JSONField(name = "consultLinkUrl")
        private String consultLinkUrl;
        @JSONField(name = "settlementLinkUrl")
        private String settlementLinkUrl;

        public String getConsultLinkUrl() {
            return consultLinkUrl;
        }

        public String getHeadImage() {
            return headImage;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public int getProductTime() {
            return productTime;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public String getSettlementLinkUrl() {
            return settlementLinkUrl;
        }

        public boolean isHasDiscount() {
            return hasDiscount;
        }

        public void setConsultLinkUrl(String consultLinkUrl) {
            this.consultLinkUrl = consultLinkUrl;
        }

        public void setHasDiscount(boolean hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        /**
         * The parameter is named productId, but it sets the id field, which maps to the JSON key
         * id.
         */
        public void setId(long productId) {
            this.id = productId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public void setProductTime(int productTime) {
            this.productTime = productTime;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public void setSettlementLinkUrl(String settlementLinkUrl) {
            this.settlementLinkUrl = settlementLinkUrl;
        }
    }
}
