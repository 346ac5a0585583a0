/*
 * Holds one card of the entry-and-other type and implements BaseUserNavigationPage, so
 * CardLabel.bind can show its author name and tail icon and label. It carries a title, content,
 * one image and an image list, a video, counts, an author name and avatar, a creation timestamp, a
 * quality label and an edit marker. getFeedType returns whatever setFeedType stored. Several
 * interface getters are marked @Nullable because their boxed or String fields are null until set.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import feed.BaseUserNavigationPage;

import java.util.List;

/**
 * =======================================
 * Description:CARD_TYPE_ENTRY_AND_OTHER 卡片bean信息
 * =======================================
 */
@Keep
public class EntryAndOtherCardInfo implements BaseUserNavigationPage {

    private String authorName;
    private String tailName;
    private String tailIcon;
    private String title;
    private ImageStruct image;
    private String linkUrl;
    private List<ImageStruct> images;
    private VideoItem video;
    private String content;
    /**
     * The boxed counts return null, not 0, when the data lacks them, so unboxing them directly
     * throws a NullPointerException.
     */
    private Integer commentNum;
    private Long createTimestamp;
    /**
     * A primitive int, so getFeedType reads 0 until setFeedType is called.
     */
    private int feedType;
    private Integer likeNum;
    private String authorAvatar;
    /**
     * An int marker that starts at 0; this class gives its values no other meaning.
     */
    private int hasNewerEdit = 0;

    public LabelInfo getQualityLabel() {
        return qualityLabel;
    }

    public void setQualityLabel(LabelInfo qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    /**
     * Declared after its accessors, which does not change how they read or write it.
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

    @Override
    public int getFeedType(){
        return this.feedType;
    }

    @Nullable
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

    @Nullable
    @Override
    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    @Nullable
    @Override
    public String getAuthorAvatar() {
        return this.authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    /**
     * A null or empty value here makes CardLabel.bind hide the name view.
     */
    @Nullable
    @Override
    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * CardLabel shows its icon and label only when this icon and getTailName are both non-empty;
     * otherwise both views are hidden.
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
