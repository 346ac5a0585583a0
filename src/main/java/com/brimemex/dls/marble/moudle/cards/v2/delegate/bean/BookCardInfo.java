/*
 * Holds one book-style feed card and implements BaseUserNavigationPage, which CardLabel.bind reads
 * for the author name and the tail name and icon. Besides those it carries a title, subtitle,
 * content, one cover image, an image list, a video, author id and avatar, counts, a like flag, a
 * creation timestamp, a quality label and an edit marker. Apart from the feed type, the interface
 * getters return the stored fields unchanged.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import androidx.annotation.Keep;

import feed.BaseUserNavigationPage;

import java.util.List;

/**
 * =======================================
 * Description:书籍类型卡片
 * =======================================
 */

@Keep
public class BookCardInfo implements BaseUserNavigationPage {

    private String authorName;
    private String tailName;
    private String tailIcon;
    private String title;
    private String subTitle;
    /**
     * image is a single ImageStruct and images is a separate list; either one may be null on its
     * own.
     */
    private ImageStruct image;
    private String linkUrl;
    private List<ImageStruct> images;
    private VideoItem video;
    private String content;
    /**
     * The boxed Long, Integer and Boolean fields stay null when absent. Unboxing them directly, as
     * in int n = getLikeNum(), then throws a NullPointerException, so check them first.
     */
    private Long authorId;
    private Integer commentNum;
    private Long createTimestamp;
    private int feedType;
    private Boolean isLike;
    private Integer likeNum;
    private String authorAvatar;
    /**
     * An int marker that starts at 0; this class gives its values no other meaning.
     */
    private int hasNewerEdit = 0;

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public LabelInfo getQualityLabel() {
        return qualityLabel;
    }

    public void setQualityLabel(LabelInfo qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    /**
     * Declared after its accessors. The position of a Java field does not affect the
     * getQualityLabel/setQualityLabel pair above.
     */
    private LabelInfo qualityLabel;

    public ImageStruct getImage() {
        return image;
    }

    public void setImage(ImageStruct image) {
        this.image = image;
    }

    public int getHasNewerEdit() {
        return hasNewerEdit;
    }

    public void setHasNewerEdit(int hasNewerEdit) {
        this.hasNewerEdit = hasNewerEdit;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public VideoItem getVideo() {
        return video;
    }

    public void setVideo(VideoItem video) {
        this.video = video;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the boxed timestamp, which is null if it was never set.
     */
    @Override
    public Long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(Long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    /**
     * getLike/setLike wrap the isLike field, so bean tools see a Boolean property named like, not
     * isLike.
     */
    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    @Override
    public int getFeedType() {
        return 0;
    }

    /**
     * Returns null rather than 0 when no like count was set.
     */
    @Override
    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public List<ImageStruct> getImages() {
        return images;
    }

    public void setImages(List<ImageStruct> images) {
        this.images = images;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Reads the avatar string supplied through setAuthorAvatar, or null.
     */
    @Override
    public String getAuthorAvatar() {
        return this.authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    /**
     * CardLabel.bind hides its name view when this returns null or an empty string.
     */
    @Override
    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * CardLabel shows its icon and label only when this icon and getTailName are both non-empty.
     */
    @Override
    public String getTailIcon() {
        return tailIcon;
    }

    public void setTailIcon(String tailIcon) {
        this.tailIcon = tailIcon;
    }

    @Override
    public String getTailName() {
        return tailName;
    }

    public void setTailName(String tailName) {
        this.tailName = tailName;
    }
}
