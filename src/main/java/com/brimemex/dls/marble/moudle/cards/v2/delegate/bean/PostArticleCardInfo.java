/*
 * Carries a post or article card and implements BaseUserNavigationPage, whose methods are the
 * getters marked @Override here: author avatar and name, comment and like counts, creation
 * timestamp, feed type, tail icon and name, and title. Most fields are protected, so subclasses
 * can read and set them directly. Action, avatar, feedType and subTitle are private and reachable
 * only through their accessors. The card holds both a single image and an images list, and the
 * class does not keep the two in step. The only fields that start non-null are hasNewerEdit, set
 * to 0, and feedType, which as a primitive int also starts at 0.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import androidx.annotation.Keep;

import feed.BaseUserNavigationPage;

import java.util.List;

@Keep
public class PostArticleCardInfo implements BaseUserNavigationPage {
    private String action;
    protected String authorAvatar;
    /**
     * A Long here, while ArticleItem keeps authorId as an Integer, so moving an id between the two
     * types needs an explicit conversion.
     */
    protected Long authorId;
    protected String authorName;
    /**
     * Separate from authorAvatar; only authorAvatar backs the interface getter.
     */
    private String avatar;
    protected Integer commentNum;
    protected String content;
    protected Long createTimestamp;
    private int feedType;
    protected ImageStruct image;
    /**
     * Held by reference and starting null, separate from the single image field.
     */
    protected List<ImageStruct> images;
    protected Boolean isLike;
    protected Integer likeNum;
    protected String linkUrl;
    protected LabelInfo qualityLabel;
    private String subTitle;
    protected String tailIcon;
    protected String tailName;
    protected String title;
    protected VideoItem video;
    /**
     * Plain int that starts at 0; this class stores it and gives no meaning to any value.
     */
    protected int hasNewerEdit = 0;

    public String getAction() {
        return action;
    }

    @Override
    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public Long getAuthorId() {
        return authorId;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public Integer getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    @Override
    public Long getCreateTimestamp() {
        return createTimestamp;
    }

    @Override
    public int getFeedType() {
        return feedType;
    }

    public int getHasNewerEdit() {
        return hasNewerEdit;
    }

    public ImageStruct getImage() {
        return image;
    }

    public List<ImageStruct> getImages() {
        return images;
    }

    /**
     * Named getLike rather than isLike, and returns the boxed Boolean, which may be null.
     */
    public Boolean getLike() {
        return isLike;
    }

    @Override
    public Integer getLikeNum() {
        return likeNum;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public LabelInfo getQualityLabel() {
        return qualityLabel;
    }

    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public String getTailIcon() {
        return tailIcon;
    }

    @Override
    public String getTailName() {
        return tailName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public VideoItem getVideo() {
        return video;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTimestamp(Long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setHasNewerEdit(int hasNewerEdit) {
        this.hasNewerEdit = hasNewerEdit;
    }

    public void setImage(ImageStruct image) {
        this.image = image;
    }

    public void setImages(List<ImageStruct> images) {
        this.images = images;
    }

    /**
     * The parameter like replaces the isLike field directly.
     */
    public void setLike(Boolean like) {
        isLike = like;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setQualityLabel(LabelInfo qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTailIcon(String tailIcon) {
        this.tailIcon = tailIcon;
    }

    public void setTailName(String tailName) {
        this.tailName = tailName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(VideoItem video) {
        this.video = video;
    }
}
