/*
 * Holds one article entry as a mutable bean: every field is a nullable boxed value reached through
 * a plain getter and setter, with no checks and no derived state. The no-argument constructor
 * gives each counter, flag and text field a non-null starting value (zero, false or an empty
 * string), so a fresh instance reads as an empty article rather than as a set of nulls. Only image
 * and video start out null. Setters may still store null at any time, so the starting values hold
 * only until a setter replaces them. Media is held through ImageStruct and VideoItem references,
 * which the setters store as given.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

@StabilityInferred(parameters = 0)
public final class ArticleItem {
    public static final int $stable = 8;
    @Nullable
    private String authorAvatar;
    @Nullable
    private Integer authorId;
    @Nullable
    private String authorName;
    @Nullable
    private String avatarFrame;
    @Nullable
    private Integer collectNum;
    @Nullable
    private Integer commentNum;
    @Nullable
    private Integer dataType;
    @Nullable
    private Integer grade;
    @Nullable
    private String iconType;
    @Nullable
    private String id = "";
    @Nullable
    private ImageStruct image;
    @Nullable
    private Boolean isCollect;
    @Nullable
    private Boolean isLike;
    @Nullable
    private Integer likeNum;
    @Nullable
    private String linkUrl;
    @Nullable
    private String resourceType;
    @Nullable
    private String subText;
    @Nullable
    private Long timestamp;
    @Nullable
    private String title;
    @Nullable
    private VideoItem video;
    @Nullable
    private Integer viewNum;

    public ArticleItem() {
        // One boxed zero is shared by every Integer counter; Integer values are immutable and each
        // setter replaces the reference, so the sharing never leaks a change from one counter to
        // another.
        Integer zero = 0;
        this.dataType = zero;
        this.title = "";
        this.resourceType = "";
        this.subText = "";
        this.linkUrl = "";
        this.iconType = "";
        this.viewNum = zero;
        this.likeNum = zero;
        this.commentNum = zero;
        this.collectNum = zero;
        // Boolean.FALSE is likewise shared by both flags, which are only ever replaced and never
        // mutated.
        Boolean falseValue = Boolean.FALSE;
        this.isLike = falseValue;
        this.isCollect = falseValue;
        this.authorId = zero;
        this.authorName = "";
        this.authorAvatar = "";
        this.avatarFrame = "";
        // 0L is autoboxed to a Long, so a fresh item reports a timestamp of 0 rather than null.
        this.timestamp = 0L;
        this.grade = zero;
    }

    @Nullable
    public final String getAuthorAvatar() {
        return this.authorAvatar;
    }

    @Nullable
    public final Integer getAuthorId() {
        return this.authorId;
    }

    @Nullable
    public final String getAuthorName() {
        return this.authorName;
    }

    @Nullable
    public final String getAvatarFrame() {
        return this.avatarFrame;
    }

    @Nullable
    public final Integer getCollectNum() {
        return this.collectNum;
    }

    @Nullable
    public final Integer getCommentNum() {
        return this.commentNum;
    }

    @Nullable
    public final Integer getDataType() {
        return this.dataType;
    }

    @Nullable
    public final Integer getGrade() {
        return this.grade;
    }

    @Nullable
    public final String getIconType() {
        return this.iconType;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final ImageStruct getImage() {
        return this.image;
    }

    @Nullable
    public final Integer getLikeNum() {
        return this.likeNum;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getResourceType() {
        return this.resourceType;
    }

    @Nullable
    public final String getSubText() {
        return this.subText;
    }

    @Nullable
    public final Long getTimestamp() {
        return this.timestamp;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final VideoItem getVideo() {
        return this.video;
    }

    @Nullable
    public final Integer getViewNum() {
        return this.viewNum;
    }

    /**
     * Returns the boxed flag, which is null after setCollect(null); unboxing that straight into a
     * boolean throws NullPointerException.
     */
    @Nullable
    public final Boolean isCollect() {
        return this.isCollect;
    }

    @Nullable
    public final Boolean isLike() {
        return this.isLike;
    }

    public final void setAuthorAvatar(@Nullable String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public final void setAuthorId(@Nullable Integer authorId) {
        this.authorId = authorId;
    }

    public final void setAuthorName(@Nullable String authorName) {
        this.authorName = authorName;
    }

    public final void setAvatarFrame(@Nullable String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    /**
     * Pairs with isCollect(); together they read and write the isCollect field.
     */
    public final void setCollect(@Nullable Boolean isCollect) {
        this.isCollect = isCollect;
    }

    public final void setCollectNum(@Nullable Integer collectNum) {
        this.collectNum = collectNum;
    }

    public final void setCommentNum(@Nullable Integer commentNum) {
        this.commentNum = commentNum;
    }

    public final void setDataType(@Nullable Integer dataType) {
        this.dataType = dataType;
    }

    public final void setGrade(@Nullable Integer grade) {
        this.grade = grade;
    }

    public final void setIconType(@Nullable String iconType) {
        this.iconType = iconType;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    /**
     * The parameter is named imageInfo but is stored unchanged into image.
     */
    public final void setImage(@Nullable ImageStruct imageInfo) {
        this.image = imageInfo;
    }

    /**
     * Pairs with isLike(); like setCollect, this setter drops the "is" prefix.
     */
    public final void setLike(@Nullable Boolean isLike) {
        this.isLike = isLike;
    }

    public final void setLikeNum(@Nullable Integer likeNum) {
        this.likeNum = likeNum;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setResourceType(@Nullable String resourceType) {
        this.resourceType = resourceType;
    }

    public final void setSubText(@Nullable String subText) {
        this.subText = subText;
    }

    public final void setTimestamp(@Nullable Long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setVideo(@Nullable VideoItem videoItem) {
        this.video = videoItem;
    }

    public final void setViewNum(@Nullable Integer viewNum) {
        this.viewNum = viewNum;
    }
}
