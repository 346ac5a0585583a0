/*
 * Holds one collection card: a background image, plus content background and font colours kept as
 * raw strings, a title and icon, a link, a type, a hasMore flag, a CardItem.Badge and a list of
 * CardItem entries. AlbumInfo holds a list of these, which gives the nesting album, then
 * collection, then item. Nothing here parses the colours or checks any other field.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * =======================================
 * Description:收藏类型卡片
 * =======================================
 */
@Keep
public class CollectionCardInfo {
    private String backgroundImage;
    /**
     * Kept as the raw string received; this class never parses or checks the colour.
     */
    private String contentBackgroundColor;
    private String linkUrl;
    private String title;
    private String titleIcon;
    /**
     * False unless set, and read through isHasMore.
     */
    private boolean hasMore;
    private String type;
    /**
     * Stored as the reference given. It is null when never set, and this class makes no copy or
     * empty default.
     */
    private List<CardItem> items;
    /**
     * Uses CardItem's nested Badge type rather than a type of its own.
     */
    private CardItem.Badge badge;
    private String fontColor;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public CardItem.Badge getBadge() {
        return badge;
    }

    public String getContentBackgroundColor() {
        return contentBackgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public List<CardItem> getItems() {
        return items;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public String getType() {
        return type;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBadge(CardItem.Badge badge) {
        this.badge = badge;
    }

    public void setContentBackgroundColor(String contentBackgroundColor) {
        this.contentBackgroundColor = contentBackgroundColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItems(List<CardItem> items) {
        this.items = items;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public void setType(String type) {
        this.type = type;
    }
}
