/*
 * Holds one history entry as plain fields (title, image, time text, description, id, link and an
 * int module), read and written only through getters and setters with no checks or derived values.
 * It implements Serializable so whole instances can go through Java serialization, and @Keep stops
 * code shrinking from removing or renaming the class or its members.
 */
package com.brimemex.dls.marble.moudle.cards.otherHistory;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OtherHistoryBean implements Serializable {
    private String title;
    private String image;
    private String timeStr;
    private String desc;
    private String id;
    private String linkUrl;
    /**
     * An int, so an entry whose module was never set reads back as 0.
     */
    private int module;

    public String getDesc() {
        return desc;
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

    public int getModule() {
        return module;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setModule(int module) {
        this.module = module;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
