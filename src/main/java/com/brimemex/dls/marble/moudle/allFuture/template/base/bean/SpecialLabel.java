/*
 * A label entry with icons, a level, a type, a title, a position and a banner flag; all accessors
 * read or write the fields unchanged.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

public class SpecialLabel implements Serializable {

    public String iconCheckedUrl;
    public String iconUrl;
    public String level;
    /**
     * Any int is accepted, including negatives; nothing here checks it against a list size.
     */
    public int position;
    public boolean showBanner;
    public String title;
    public String type;

    /**
     * Unlike Channel's icon getters, these return the stored URL without adding an "https:"
     * scheme, so a protocol-relative value comes back as is.
     */
    public String getIconCheckedUrl() {
        return iconCheckedUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setIconCheckedUrl(String iconCheckedUrl) {
        this.iconCheckedUrl = iconCheckedUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
