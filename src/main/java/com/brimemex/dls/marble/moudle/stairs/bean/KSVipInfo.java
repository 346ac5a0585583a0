/*
 * Serializable holder of a membership offer and its status: expiry, titles, sale text, prices,
 * link URLs, a card id and a vip flag, with only getters and setters. Several values are boxed, so
 * they can be null as well as set.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import java.io.Serializable;

public class KSVipInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1705433785374732076L;
    /**
     * Boxed Long that is null when no expiry was set; unboxing a null value into a long throws
     * NullPointerException.
     */
    private Long expireTime;
    private String iconTitle;
    /**
     * linkUrl, newLinkUrl and renewLinkUrl are three separate strings, and nothing here chooses
     * between them.
     */
    private String linkUrl;
    /**
     * lowestPerDayPrice is an int while price is a String; each is stored on its own and neither
     * is derived from the other.
     */
    private int lowestPerDayPrice;
    private String newLinkUrl;
    private String price;
    private String renewLinkUrl;
    private String saleText;
    private String subTitle;
    private String title;
    private int totalLearnVipContentItemNum;
    /**
     * Boxed Boolean with three states, null, true and false; code that tests it as a primitive
     * must handle null first.
     */
    private Boolean vip;
    private String vipCardId;

    public Long getExpireTime() {
        return expireTime;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getLowestPerDayPrice() {
        return lowestPerDayPrice;
    }

    public String getNewLinkUrl() {
        return newLinkUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getRenewLinkUrl() {
        return renewLinkUrl;
    }

    public String getSaleText() {
        return saleText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalLearnVipContentItemNum() {
        return totalLearnVipContentItemNum;
    }

    public Boolean getVip() {
        return vip;
    }

    public String getVipCardId() {
        return vipCardId;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIconTitle(String iconTitle) {
        this.iconTitle = iconTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLowestPerDayPrice(int lowestPerDayPrice) {
        this.lowestPerDayPrice = lowestPerDayPrice;
    }

    public void setNewLinkUrl(String newLinkUrl) {
        this.newLinkUrl = newLinkUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenewLinkUrl(String renewLinkUrl) {
        this.renewLinkUrl = renewLinkUrl;
    }

    public void setSaleText(String saleText) {
        this.saleText = saleText;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalLearnVipContentItemNum(int totalLearnVipContentItemNum) {
        this.totalLearnVipContentItemNum = totalLearnVipContentItemNum;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public void setVipCardId(String vipCardId) {
        this.vipCardId = vipCardId;
    }
}
