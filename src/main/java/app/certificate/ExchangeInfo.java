/*
 * Exchange offer data: a note and two ProductItem slots, product and starProduct, each with its
 * own prices, star count and link. ProductItem is a static nested class, so it can be created and
 * filled without an enclosing ExchangeInfo.
 */
package app.certificate;

public class ExchangeInfo {
    private String note;
    private ProductItem product;
    private ProductItem starProduct;

    /**
     * Product entry used for both slots. Every field is a primitive or String, so unset numbers
     * read as 0, the flag as false and the strings as null.
     */
    public static class ProductItem {
        private int exchangeType;
        /**
         * Stored as a separate flag rather than computed from originPrice and salePrice; this
         * class does not check that they agree.
         */
        private boolean hasDiscount;
        private long id;
        private String linkUrl;
        private String name;
        /**
         * Prices are plain ints with no unit or scale applied here, so any conversion for display
         * is up to the reader.
         */
        private int originPrice;
        private int salePrice;
        private int starNum;

        public int getExchangeType() {
            return this.exchangeType;
        }

        public long getId() {
            return this.id;
        }

        public String getLinkUrl() {
            return this.linkUrl;
        }

        public String getName() {
            return this.name;
        }

        public int getOriginPrice() {
            return this.originPrice;
        }

        public int getSalePrice() {
            return this.salePrice;
        }

        public int getStarNum() {
            return this.starNum;
        }

        public boolean isHasDiscount() {
            return this.hasDiscount;
        }

        public void setExchangeType(int exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setHasDiscount(boolean hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }
    }

    public String getNote() {
        return this.note;
    }

    public ProductItem getProduct() {
        return this.product;
    }

    public ProductItem getStarProduct() {
        return this.starProduct;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProduct(ProductItem product) {
        this.product = product;
    }

    public void setStarProduct(ProductItem starProduct) {
        this.starProduct = starProduct;
    }
}
