/*
 * Holds one collected entry as a mutable bean. Unlike ArticleItem, its starting values come from
 * field initializers rather than from a constructor. The text fields start as empty strings,
 * dataType at 0 and collectTimestamp at 0L, while image and video start null. Every setter stores
 * its argument as given, including null, so these starting values hold only until a setter
 * replaces them. Media is kept through ImageStruct and VideoItem references.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

@StabilityInferred(parameters = 0)
public final class CollectItem {

    public static final int $stable = 8;

    @Nullable
    private String id = "";

    @Nullable
    private ImageStruct image;

    @Nullable
    private Integer dataType = 0;

    /**
     * Kept as a String, beside the Integer dataType; this class does not tie the two values to
     * each other.
     */
    @Nullable
    private String collectType = "";

    @Nullable
    private String title = "";

    @Nullable
    private String subText = "";

    @Nullable
    private String linkUrl = "";

    @Nullable
    private String iconType = "";

    /**
     * Boxed Long with a 0L start, so a fresh item reports 0 rather than null.
     */
    @Nullable
    private Long collectTimestamp = 0L;

    @Nullable
    private VideoItem video;

    @Nullable
    public final Long getCollectTimestamp() {
        return collectTimestamp;
    }

    @Nullable
    public final String getCollectType() {
        return collectType;
    }

    @Nullable
    public final Integer getDataType() {
        return dataType;
    }

    @Nullable
    public final String getIconType() {
        return iconType;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final ImageStruct getImage() {
        return image;
    }

    @Nullable
    public final String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public final String getSubText() {
        return subText;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final VideoItem getVideo() {
        return video;
    }

    public final void setCollectTimestamp(@Nullable Long collectTimestamp) {
        this.collectTimestamp = collectTimestamp;
    }

    public final void setCollectType(@Nullable String collectType) {
        this.collectType = collectType;
    }

    public final void setDataType(@Nullable Integer dataType) {
        this.dataType = dataType;
    }

    public final void setIconType(@Nullable String iconType) {
        this.iconType = iconType;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    /**
     * The parameter imageInfo is stored straight into image.
     */
    public final void setImage(@Nullable ImageStruct imageInfo) {
        image = imageInfo;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setSubText(@Nullable String subText) {
        this.subText = subText;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * The parameter videoItem is stored straight into video, with no null check.
     */
    public final void setVideo(@Nullable VideoItem videoItem) {
        video = videoItem;
    }
}
