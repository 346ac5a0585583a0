/*
 * Carries everything a feed card needs about one post: author, circle, audit state, counters, the
 * viewer's like and collect state, display switches, media lists, vote, topic and activity data.
 * It is a passive holder in which every field is reached through a getter and setter with no
 * validation, so any int can be stored whatever code constants are declared. The int constants are
 * codes for the matching int fields, and because unset ints read as 0, a fresh bean already equals
 * each code whose value is 0. Unlike OtherHistoryBean it does not implement Serializable, and
 * @Keep stops shrinking from removing or renaming its members.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle;

import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean;
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;
import com.brimemex.dls.marble.moudle.community.circle.bean.CommentLayoutBean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

import vote.VoteBean;

@Keep
public class PostArticleBean {
    /**
     * Reference fields such as action, ids, names and URLs stay null until set, so callers must
     * check them before dereferencing.
     */
    private String action;
    private int articleCategory;
    private String auditId;
    private String auditStatus;
    private String authorAvatar;
    private int authorCircleRole;
    private boolean authorFollow;
    private String authorId;
    private String authorName;
    private String avatarFrame;
    /**
     * The counters (forwardNum, collectNum, commentNum, likeNum, viewNum) are plain ints that
     * setters overwrite; nothing here increments them or keeps them in step with isLike or
     * isCollect.
     */
    private int forwardNum;
    private String cardType;
    private String cardContentType;
    private String circleId;
    private String circleName;
    private String circleActivityTag;
    private String circleActivityUrl;
    private String circleAlias;
    private int circleRecommend;
    private int circleTop;
    private String circleTopImage;
    private int circleUserRole;
    private int collectNum;
    private long collectTimestamp;
    private String collectType;
    private int commentNum;
    /**
     * A single comment object, kept apart from commentList, which holds a list of layout entries;
     * the two are never synchronized here.
     */
    private CommunityCommentBean commentBean;
    /**
     * Codes for authorCircleRole; besides 0 to 2 they include negative and out-of-sequence values
     * (-1 and 3), so range checks such as role > 0 would also match 3.
     */
    public static final int AUTHOR_CIRCLE_ROLE_ADMIN = 1;
    public static final int AUTHOR_CIRCLE_ROLE_OWNER = 2;
    public static final int AUTHOR_CIRCLE_ROLE_GUEST = -1;
    public static final int AUTHOR_CIRCLE_ROLE_BLOCK = 3;
    public static final int AUTHOR_CIRCLE_ROLE_NORMAL = 0;

    /**
     * Codes for circleTop; a bean never given circleTop reads 0, equal to TOP_FALSE.
     */
    public static final int TOP_FALSE = 0;
    public static final int TOP_TRUE = 1;
    /**
     * Codes for feedType; the default of 0 equals FEED_TYPE_NORMAL.
     */
    public static final int FEED_TYPE_NORMAL = 0;
    public static final int FEED_TYPE_MANAGE = 1;
    public static final int FEED_TYPE_LABEL_MANAGE = 2;
    private String content;
    private String title;
    /**
     * An int code, unlike cardContentType, which is a String; the two are stored independently.
     */
    private int contentType;
    private long createTimestamp;
    private int feedType;
    private boolean focusShow;
    private int grade;
    private String id;
    private boolean isCollect;
    private boolean isLike;
    private boolean isHideMenu;
    /**
     * Compared against HAS_NEW_EDIT and HAS_NOT_NEW_EDIT below, an int rather than a boolean, so
     * values other than 0 and 1 can still be stored.
     */
    private int hasNewerEdit;

    /**
     * Default 0 for hasNewerEdit means HAS_NOT_NEW_EDIT until a setter stores 1.
     */
    public static final int HAS_NEW_EDIT = 1;
    public static final int HAS_NOT_NEW_EDIT = 0;
    private boolean isOwner;
    private int likeNum;
    private boolean notShowCircle;
    private boolean notShowSquare;
    private boolean notShowTail;
    private boolean notShowTime;
    private boolean notShowTopic;
    private boolean isShowCommentBottom;
    private String qualityLabel;
    /**
     * Stored as a String, so the int RECOMMEND_TRUE and RECOMMEND_FALSE codes cannot be compared
     * with it directly, though they share type with the int circleRecommend.
     */
    private String recommend;
    /**
     * An index the caller records with setPosInList; nothing in this class computes it, and it
     * stays 0 until set.
     */
    private int posInList;
    private String ugcId;
    private String postActivityImageUrl;
    private String postActivityId;
    private String postActivityPeriodId;
    private VoteBean vote;
    private int viewNum;
    private String topicName;
    private String topicId;

    /**
     * Another role code set covering only 0 to 2, the same values as the non-negative
     * AUTHOR_CIRCLE_ROLE_* codes apart from 3 (block).
     */
    public static final int ROLE_NORMAL = 0;
    public static final int ROLE_MANAGER = 1;
    public static final int ROLE_OWNER = 2;

    /**
     * Int codes 0 and 1, matching the type of circleRecommend and not the String recommend field.
     */
    public static final int RECOMMEND_FALSE = 0;
    public static final int RECOMMEND_TRUE = 1;
    private String type;
    /**
     * May be null as well as empty, so callers must test for null before iterating.
     */
    @Nullable
    private List<CommentLayoutBean> commentList;
    private List<String> likeAvatars;
    /**
     * A boxed Integer so that absence can be told apart from 0; it stays null until setModule is
     * called.
     */
    private Integer module;
    /**
     * The list getters return the stored list itself, so a caller that changes the returned list
     * changes this bean's list too.
     */
    private List<ImageStruct> images;
    /**
     * Each VideoItem carries the data for one video; the list is null until setVideo is called.
     */
    private List<VideoItem> video;
    private String linkUrl;
    private boolean showCancelBlock;

    public String getAction() {
        return this.action;
    }

    public int getArticleCategory() {
        return this.articleCategory;
    }

    public String getAuditId() {
        return this.auditId;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getAuthorAvatar() {
        return this.authorAvatar;
    }

    public int getAuthorCircleRole() {
        return this.authorCircleRole;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public String getAvatarFrame() {
        return this.avatarFrame;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getCircleActivityTag() {
        return this.circleActivityTag;
    }

    public String getCircleActivityUrl() {
        return this.circleActivityUrl;
    }

    public int getCircleRecommend() {
        return this.circleRecommend;
    }

    public int getCircleTop() {
        return this.circleTop;
    }

    public String getCircleTopImage() {
        return this.circleTopImage;
    }

    public int getCircleUserRole() {
        return this.circleUserRole;
    }

    public String getContent() {
        return this.content;
    }

    public String getCardContentType() {
        return this.cardContentType;
    }

    public void setCardContentType(String cardContentType) {
        this.cardContentType = cardContentType;
    }

    public int getContentType() {
        return this.contentType;
    }

    public int getFeedType() {
        return this.feedType;
    }

    public int getGrade() {
        return this.grade;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Reads the same isCollect field as isCollect(); this one and setIsCollect exist alongside
     * isCollect and setCollect, and all four share one field.
     */
    public boolean isIsCollect() {
        return this.isCollect;
    }

    public int getHasNewerEdit() {
        return this.hasNewerEdit;
    }

    public void setHasNewerEdit(int hasNewerEdit) {
        this.hasNewerEdit = hasNewerEdit;
    }

    public int getPosInList() {
        return this.posInList;
    }

    public void setPosInList(int posInList) {
        this.posInList = posInList;
    }

    public String getQualityLabel() {
        return this.qualityLabel;
    }

    public void setQualityLabel(String qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    public String getRecommend() {
        return this.recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getCircleId() {
        return this.circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCollectType() {
        return this.collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CommentLayoutBean> getCommentList() {
        return this.commentList;
    }

    public void setCommentList(List<CommentLayoutBean> commentList) {
        this.commentList = commentList;
    }

    public List<String> getLikeAvatars() {
        return this.likeAvatars;
    }

    public void setLikeAvatars(List<String> likeAvatars) {
        this.likeAvatars = likeAvatars;
    }

    /**
     * Unboxing a null result into an int throws NullPointerException, so compare with null before
     * using it as a number.
     */
    @Nullable
    public Integer getModule() {
        return this.module;
    }

    public void setModule(Integer module) {
        this.module = module;
    }

    public boolean isAuthorFollow() {
        return this.authorFollow;
    }

    public void setAuthorFollow(boolean authorFollow) {
        this.authorFollow = authorFollow;
    }

    public String getTitle() {
        return this.title;
    }

    public long getCreateTimestamp() {
        return this.createTimestamp;
    }

    public int getCollectNum() {
        return this.collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public long getCollectTimestamp() {
        return this.collectTimestamp;
    }

    public void setCollectTimestamp(long collectTimestamp) {
        this.collectTimestamp = collectTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getCircleName() {
        return this.circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public boolean isFocusShow() {
        return this.focusShow;
    }

    public void setFocusShow(boolean focusShow) {
        this.focusShow = focusShow;
    }

    public int getForwardNum() {
        return this.forwardNum;
    }

    /**
     * The getter keeps the field's own name, so the boolean accessor reads isHideMenu instead of
     * isIsHideMenu.
     */
    public boolean isHideMenu() {
        return this.isHideMenu;
    }

    /**
     * Writes the same field as setCollect; either call changes what both isIsCollect and isCollect
     * return.
     */
    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isCollect() {
        return this.isCollect;
    }

    /**
     * Same effect as setIsCollect, for example setCollect(true) makes isIsCollect() return true.
     */
    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setHideMenu(boolean isHideMenu) {
        this.isHideMenu = isHideMenu;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getViewNum() {
        return this.viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Only the flag changes; likeNum is left as it was and must be updated separately when a like
     * is toggled.
     */
    public boolean isLike() {
        return this.isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getCircleAlias() {
        return this.circleAlias;
    }

    public void setCircleAlias(String circleAlias) {
        this.circleAlias = circleAlias;
    }

    public List<ImageStruct> getImages() {
        return this.images;
    }

    public void setImages(List<ImageStruct> images) {
        this.images = images;
    }

    public String getUgcId() {
        return this.ugcId;
    }

    public void setUgcId(String ugcId) {
        this.ugcId = ugcId;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public boolean isNotShowTopic() {
        return this.notShowTopic;
    }

    public void setNotShowTopic(boolean notShowTopic) {
        this.notShowTopic = notShowTopic;
    }

    public String getPostActivityId() {
        return this.postActivityId;
    }

    public void setPostActivityId(String postActivityId) {
        this.postActivityId = postActivityId;
    }

    public String getPostActivityPeriodId() {
        return this.postActivityPeriodId;
    }

    public void setPostActivityPeriodId(String postActivityPeriodId) {
        this.postActivityPeriodId = postActivityPeriodId;
    }

    public CommunityCommentBean getCommentBean() {
        return this.commentBean;
    }

    public void setCommentBean(CommunityCommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public boolean isShowCancelBlock() {
        return this.showCancelBlock;
    }

    public void setShowCancelBlock(boolean showCancelBlock) {
        this.showCancelBlock = showCancelBlock;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isOwner() {
        return this.isOwner;
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean isNotShowTime() {
        return this.notShowTime;
    }

    public void setNotShowTime(boolean notShowTime) {
        this.notShowTime = notShowTime;
    }

    public boolean isNotShowSquare() {
        return this.notShowSquare;
    }

    public void setNotShowSquare(boolean notShowSquare) {
        this.notShowSquare = notShowSquare;
    }

    public boolean isNotShowCircle() {
        return this.notShowCircle;
    }

    public void setNotShowCircle(boolean notShowCircle) {
        this.notShowCircle = notShowCircle;
    }

    public String getPostActivityImageUrl() {
        return this.postActivityImageUrl;
    }

    public void setPostActivityImageUrl(String postActivityImageUrl) {
        this.postActivityImageUrl = postActivityImageUrl;
    }

    public boolean isNotShowTail() {
        return this.notShowTail;
    }

    public void setNotShowTail(boolean notShowTail) {
        this.notShowTail = notShowTail;
    }

    public boolean isShowCommentBottom() {
        return this.isShowCommentBottom;
    }

    public void setShowCommentBottom(boolean isShowCommentBottom) {
        this.isShowCommentBottom = isShowCommentBottom;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VoteBean getVote() {
        return this.vote;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    public List<VideoItem> getVideo() {
        return this.video;
    }

    public void setVideo(List<VideoItem> video) {
        this.video = video;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArticleCategory(int articleCategory) {
        this.articleCategory = articleCategory;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorCircleRole(int authorCircleRole) {
        this.authorCircleRole = authorCircleRole;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCircleActivityTag(String circleActivityTag) {
        this.circleActivityTag = circleActivityTag;
    }

    public void setCircleActivityUrl(String circleActivityUrl) {
        this.circleActivityUrl = circleActivityUrl;
    }

    public void setCircleRecommend(int circleRecommend) {
        this.circleRecommend = circleRecommend;
    }

    public void setCircleTop(int circleTop) {
        this.circleTop = circleTop;
    }

    public void setCircleTopImage(String circleTopImage) {
        this.circleTopImage = circleTopImage;
    }

    public void setCircleUserRole(int circleUserRole) {
        this.circleUserRole = circleUserRole;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Keep
    public static class VideoItem {
        /**
         * Duration, height and width are ints defaulting to 0, and their units are not fixed here.
         */
        private int duration;
        /**
         * With width or height unset both read 0, so an aspect ratio such as width / height
         * divides by zero unless 0 is checked first.
         */
        private int height;
        private String videoThumb;
        private String videoUrl;
        private int width;

        public int getDuration() {
            return this.duration;
        }

        public int getHeight() {
            return this.height;
        }

        public String getVideoThumb() {
            return this.videoThumb;
        }

        public String getVideoUrl() {
            return this.videoUrl;
        }

        public int getWidth() {
            return this.width;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setVideoThumb(String videoThumb) {
            this.videoThumb = videoThumb;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
