package com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean;

import app.annotations2.b_2;

/**
 * One related-recommendation entry. Every field is a String that stays null until set, and none is
 * checked or converted here.
 */
public class RelatedRecommend {

    @b_2(name = "icon")
    private String icon;
    @b_2(name = "imageUrl")
    private String imageUrl;
    @b_2(name = "oid")
    private String oid;
    /**
     * Kept as raw Strings, so any comparison must match the exact text.
     */
    @b_2(name = "stype")
    private String stype;
    @b_2(name = "subtitle")
    private String subtitle;
    @b_2(name = "title")
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOid() {
        return oid;
    }

    public String getStype() {
        return stype;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
