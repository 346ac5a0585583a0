/*
 * Models a purchase offer as parsed by fastjson: whether it can be used, text for its
 * introduction, privilege and title, and a list of Products entries. Each entry carries sale and
 * original prices, an icon, a product time, an id, a tag and a default-selection flag. The two
 * trial values, isTrial and remainTrialTimeMills, have no JSONField name, so JSON binding reaches
 * them only through their getter and setter names.
 */
package com.brimemex.dls.marble.moudle.chronology.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class PurchasedSituation {
    @JSONField(name = "canUsed")
    private boolean canUsed;
    @JSONField(name = "introduction")
    private String introduction;
    @JSONField(name = "privilegeText")
    private String privilegeText;
    /**
     * Stays null when the key is missing from the JSON, so check it before iterating.
     */
    @JSONField(name = "products")
    private List<Products> products;
    @JSONField(name = "title")
    private String title;
    /**
     * Unlike the fields above, this has no JSONField annotation.
     */
    private boolean isTrial;

    public boolean isCanUsed() {
        return canUsed;
    }

    public void setCanUsed(boolean canUsed) {
        this.canUsed = canUsed;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPrivilegeText() {
        return privilegeText;
    }

    public void setPrivilegeText(String privilegeText) {
        this.privilegeText = privilegeText;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so a JSON parser can create instances without an enclosing
     * PurchasedSituation; one is built for each element of the products array.
     */
    public static class Products {
        @JSONField(name = "salePrice")
        private int salePrice;
        @JSONField(name = "saleIcon")
        private String saleIcon;
        @JSONField(name = "productTime")
        private int productTime;
        /**
         * Stored as long, wider than the int fields, so large ids from the JSON fit.
         */
        @JSONField(name = "id")
        private long id;
        @JSONField(name = "tag")
        private String tag;
        /**
         * Read from its own key, not computed by comparing salePrice with originPrice.
         */
        @JSONField(name = "hasDiscount")
        private boolean hasDiscount;
        @JSONField(name = "originPrice")
        private int originPrice;
        @JSONField(name = "appleProductId")
        private String appleProductId;
        @JSONField(name = "name")
        private String name;
        //是否为默认选中
        @JSONField(name = "defaulted")
        private boolean defaulted;

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public String getSaleIcon() {
            return saleIcon;
        }

        public void setSaleIcon(String saleIcon) {
            this.saleIcon = saleIcon;
        }

        public int getProductTime() {
            return productTime;
        }

        public void setProductTime(int productTime) {
            this.productTime = productTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isHasDiscount() {
            return hasDiscount;
        }

        public void setHasDiscount(boolean hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isDefaulted() {
            return defaulted;
        }

        public void setDefaulted(boolean defaulted) {
            this.defaulted = defaulted;
        }
    }

    /**
     * The backing field below has no JSONField annotation, so parsing fills it through this
     * setter's name; it stays 0 when the JSON omits it.
     */
    public long getRemainTrialTimeMills() {
        return remainTrialTimeMills;
    }

    public void setRemainTrialTimeMills(long remainTrialTimeMills) {
        this.remainTrialTimeMills = remainTrialTimeMills;
    }

    private long remainTrialTimeMills;


    /**
     * Because the accessors are named isTrial and setTrial, bean-style binding treats the property
     * name as trial rather than isTrial.
     */
    public boolean isTrial() {
        return isTrial;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }
}
