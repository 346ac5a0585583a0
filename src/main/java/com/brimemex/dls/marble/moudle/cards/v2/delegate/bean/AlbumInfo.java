/*
 * Describes an album block: a title, a title icon, a description, a link, a type string, a hasMore
 * flag and a list of CollectionCardInfo entries. An album therefore nests collection cards, which
 * in turn nest CardItem entries. There is only plain storage with no checks, so unset strings and
 * lists are null and hasMore is false.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * =======================================
 * Description:专辑样式
 * =======================================
 */
@Keep
public class AlbumInfo {
    private String description;
    private String title;
    private String titleIcon;
    /**
     * False unless set. The getter isHasMore gives bean readers a property named hasMore.
     */
    private boolean hasMore;
    private String linkUrl;
    private String type;
    /**
     * Stored as the reference passed to setItems; it is null when never set, and no copy or empty
     * default is made.
     */
    private List<CollectionCardInfo> items;

    public String getDescription() {
        return description;
    }

    public List<CollectionCardInfo> getItems() {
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItems(List<CollectionCardInfo> items) {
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
