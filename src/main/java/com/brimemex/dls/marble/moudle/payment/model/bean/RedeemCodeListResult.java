/*
 * Models a list of redeem codes with two notes, and a richer RedeemResult that adds prompt texts,
 * links, a button, benefit cards and a product list to each code's id, code, name and validity
 * note. Cards nest PrivilegeInfos with icon, text and sub-text, and RedeemResult.Product describes
 * each product with a VIP flag, a time and a type. Serializable is implemented only by
 * RedeemResult and its nested types, not by the outer result or RedeemCode.
 */
package com.brimemex.dls.marble.moudle.payment.model.bean;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No field in the outer class or in RedeemCode carries a JSONField key, so their keys follow
 * accessor names.
 */
public class RedeemCodeListResult {
    private String note;
    private String passwordNote;
    /**
     * Declared as RedeemCode, so bound elements are built as that type and lack the RedeemResult
     * fields.
     */
    private List<RedeemCode> redeemCodeList;

    /**
     * Holds one code with a long id, its name and a validity note; it is also the superclass of
     * RedeemResult.
     */
    public static class RedeemCode {
        private String code;
        private long id;
        private String name;
        private String validPeriodNote;

        public String getCode() {
            return this.code;
        }

        public long getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getValidPeriodNote() {
            return this.validPeriodNote;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValidPeriodNote(String validPeriodNote) {
            this.validPeriodNote = validPeriodNote;
        }
    }

    /**
     * Java serialization writes only fields of Serializable classes, so the inherited code, id,
     * name and validPeriodNote are not written and come back as null and 0, set up by the
     * RedeemCode no-argument constructor.
     */
    public static class RedeemResult extends RedeemCode implements Serializable {
        /**
         * Only buttonLinkUrl, buttonText, cards and title carry JSONField keys. The other
         * fields are bound by their field names alone.
         */
        private String addWechatPromptText;
        @JSONField(name = "buttonLinkUrl")
        private String buttonLinkUrl;
        @JSONField(name = "buttonText")
        private String buttonText;
        /**
         * Each card groups a title, tips and its own list of PrivilegeInfos, built in the nested
         * Cards type below.
         */
        @JSONField(name = "cards")
        private List<Cards> cards;
        private String linkUrl;
        /**
         * Inside RedeemResult, Product means RedeemResult.Product, not either settlement result's
         * Product.
         */
        private List<Product> products;
        private String promptText;
        /**
         * RedeemResult.tips and Cards.tips are separate fields; the card-level value does not feed
         * this one.
         */
        private String tips;
        @JSONField(name = "title")
        private String title;
        /**
         * wechatLinkUrl, linkUrl and buttonLinkUrl are three independent strings; nothing here
         * picks between them.
         */
        private String wechatLinkUrl;

        /**
         * Cards and PrivilegeInfos fields all carry JSONField keys, unlike the mixed fields of
         * RedeemResult.
         */
        public static class Cards implements Serializable {
            @JSONField(name = "privilegeInfos")
            private List<PrivilegeInfos> privilegeInfos;
            @JSONField(name = "tips")
            private String tips;
            @JSONField(name = "title")
            private String title;

            /**
             * One benefit line with an icon string, a main text and a sub-text; values are stored
             * unchanged.
             */
            public static class PrivilegeInfos implements Serializable {
                @JSONField(name = "icon")
                private String icon;
                @JSONField(name = "subText")
                private String subText;
                @JSONField(name = "text")
                private String text;

                public String getIcon() {
                    return this.icon;
                }

                public String getSubText() {
                    return this.subText;
                }

                public String getText() {
                    return this.text;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setSubText(String subText) {
                    this.subText = subText;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            /**
             * Returns the stored list directly, so entries keep their bound order.
             */
            public List<PrivilegeInfos> getPrivilegeInfos() {
                return this.privilegeInfos;
            }

            public String getTips() {
                return this.tips;
            }

            public String getTitle() {
                return this.title;
            }

            public void setPrivilegeInfos(List<PrivilegeInfos> privilegeInfos) {
                this.privilegeInfos = privilegeInfos;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Unannotated, so its keys come from accessor names; productTime and productType are ints
         * defaulting to 0.
         */
        public static class Product implements Serializable {
            private long id;
            /**
             * The field is isVipProduct but the accessors are isVipProduct and setVipProduct, so
             * bean-style binding names this property vipProduct rather than isVipProduct.
             */
            private boolean isVipProduct;
            private String name;
            private int productTime;
            private int productType;

            public long getId() {
                return this.id;
            }

            public String getName() {
                return this.name;
            }

            public int getProductTime() {
                return this.productTime;
            }

            public int getProductType() {
                return this.productType;
            }

            public boolean isVipProduct() {
                return this.isVipProduct;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProductTime(int productTime) {
                this.productTime = productTime;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setVipProduct(boolean isVipProduct) {
                this.isVipProduct = isVipProduct;
            }
        }

        public String getAddWechatPromptText() {
            return this.addWechatPromptText;
        }

        public String getButtonLinkUrl() {
            return this.buttonLinkUrl;
        }

        public String getButtonText() {
            return this.buttonText;
        }

        /**
         * Returns the stored list itself, or null when no cards were bound.
         */
        public List<Cards> getCards() {
            return this.cards;
        }

        public String getLinkUrl() {
            return this.linkUrl;
        }

        public List<Product> getProducts() {
            return this.products;
        }

        public String getPromptText() {
            return this.promptText;
        }

        public String getTips() {
            return this.tips;
        }

        public String getTitle() {
            return this.title;
        }

        public String getWechatLinkUrl() {
            return this.wechatLinkUrl;
        }

        public void setAddWechatPromptText(String addWechatPromptText) {
            this.addWechatPromptText = addWechatPromptText;
        }

        public void setButtonLinkUrl(String buttonLinkUrl) {
            this.buttonLinkUrl = buttonLinkUrl;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setCards(List<Cards> cards) {
            this.cards = cards;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getProducts.
         */
        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public void setPromptText(String promptText) {
            this.promptText = promptText;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWechatLinkUrl(String wechatLinkUrl) {
            this.wechatLinkUrl = wechatLinkUrl;
        }
    }

    public String getNote() {
        return this.note;
    }

    public String getPasswordNote() {
        return this.passwordNote;
    }

    public List<RedeemCode> getRedeemCodeList() {
        return this.redeemCodeList;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPasswordNote(String passwordNote) {
        this.passwordNote = passwordNote;
    }

    /**
     * Stores the list reference as given; null or empty lists are accepted unchanged.
     */
    public void setRedeemCodeList(List<RedeemCode> redeemCodeList) {
        this.redeemCodeList = redeemCodeList;
    }
}
