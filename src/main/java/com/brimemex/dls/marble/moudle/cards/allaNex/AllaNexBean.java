/*
 * Plain serializable record for one collected item: id, name, summary, image and link, collection
 * type and timestamp, a 3D flag, and time and location text. Values are stored and returned
 * exactly as set, with no parsing, formatting or validation. @Keep stops code shrinking from
 * renaming the fields and accessors that reflection-based mapping and Java serialization rely on.
 */
package com.brimemex.dls.marble.moudle.cards.allaNex;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AllaNexBean implements Serializable {
    private String collectType;
    /**
     * Stored as a raw long; nothing here converts or checks its unit, and it is zero until set.
     */
    private long collectTimestamp;
    private String id;
    private String image;
    private String linkUrl;
    private String name;
    private String summary;
    /**
     * Its getter is named isHas3d, which bean-style mappers read back as the property has3d,
     * matching this field name.
     */
    private boolean has3d;
    /**
     * timeStr and locationStr are display text kept as given; nothing here derives them from
     * collectTimestamp or any other field.
     */
    private String timeStr;
    private String locationStr;

    public long getCollectTimestamp() {
        return collectTimestamp;
    }

    public String getCollectType() {
        return collectType;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public boolean isHas3d() {
        return has3d;
    }

    public void setCollectTimestamp(long collectTimestamp) {
        this.collectTimestamp = collectTimestamp;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public void setHas3d(boolean has3d) {
        this.has3d = has3d;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
