/*
 * Describes one ranked section: a title, a background image, a link and an integer icon type, plus
 * the list of BoardItem entries it ranks. No field has a default, so the strings and the list
 * start null and iconType starts at 0.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import java.util.List;

public class BoardSection {

    private String backgroundImage;
    private int iconType;
    private String linkUrl;
    private String title;
    /**
     * Stored and returned by reference, so changes a caller makes to the list show through
     * getTopList.
     */
    private List<BoardItem> topList;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getIconType() {
        return iconType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<BoardItem> getTopList() {
        return topList;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopList(List<BoardItem> topList) {
        this.topList = topList;
    }
}
