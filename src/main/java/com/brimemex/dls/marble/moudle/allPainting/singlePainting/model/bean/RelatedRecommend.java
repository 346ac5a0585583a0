/*
 * Bean for one related recommendation entry, filled by fastjson from six JSON keys of the same
 * names. Every field is a String and is passed through its getter and setter unchanged.
 */
package com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RelatedRecommend {

    @JSONField(name = "icon")
    private String icon;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    /**
     * oid and stype are held as raw strings; nothing in this class interprets them.
     */
    @JSONField(name = "oid")
    private String oid;
    @JSONField(name = "stype")
    private String stype;
    @JSONField(name = "subtitle")
    private String subtitle;
    @JSONField(name = "title")
    private String title;

    /**
     * Any key missing from the JSON leaves its field null, so callers must handle null for each
     * getter.
     */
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
