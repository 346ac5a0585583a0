/*
 * Minimal kept bean with a title, sub text and link, each starting null and stored exactly as set;
 * @Keep stops code shrinking from removing or renaming it.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.annotation.Keep;

@Keep
public class PlaceHolder {

    private String linkUrl;
    private String subText;
    private String title;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSubText() {
        return subText;
    }

    public String getTitle() {
        return title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
