/*
 * Models a community post's detail: author and circle data, counters, timestamps, text and media
 * blocks, selected comments, topics, inner links, a vote and recommendation blocks. It is a plain
 * Serializable record whose accessors read and write fields with no checks or derived values.
 * Callers must therefore keep related fields, such as likeNum and like or commentNum and the
 * comment lists, in step themselves. Three static nested classes hold sub-records: TopicList wraps
 * a list of RecommendTopic, TopImage keeps an image address with its size as strings, and
 * RecommendTopic holds one topic's id, name and cover.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.CircleInfo2;

import vote.ColumnInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子详情
 */
public class Post implements Serializable {

    private String id;//string
    private String  partition;//string
    private String  partitionName;//string
    private String  circleId;//string
    /**
     * Exposed through getCircleImage and setCircleImage, not through accessors named after the
     * field, so code searching for circleAvatar accessors will not find them.
     */
    private String  circleAvatar;
    private String  authorId;//string
    private String  title;//string
    private String  authorName;//string
    private long    lastEditTIme;//long
    /**
     * images, videos and content all hold PostBlock entries; nothing in this class keeps images or
     * videos in step with the blocks in content.
     */
    private List<PostBlock> images;
    private List<PostBlock> videos;
    private boolean                          like;
    private String  authorAvatar;//string
    private String  avatarFrame;
    private boolean                          check;
    private long    commentNum;//long
    private long    likeNum;//long
    /**
     * Its accessors are isAdvert and setAdvert, so Java bean introspection reports the property as
     * advert, not isAdvert.
     */
    private boolean                          isAdvert;
    private long    totalLikeNum;//long
    private List<PostBlock> content;
    /**
     * Kept as an int rather than a boolean; this class attaches no meaning to its values and
     * passes them through unchanged.
     */
    private int                              hasNewerEdit;
    /**
     * Elements compare by commentId, so contains, indexOf or remove on this list match any bean
     * with the same id, not only the same instance.
     */
    private List<CommunityCommentBean> goodComment;
    private long                             createTime;//long
    /**
     * Same id-based matching as goodComment applies to lookups in this list.
     */
    private List<CommunityCommentBean> hotComment;
    private String topicId;//string
    private String topicName;//string
    private int     grade;
    private boolean black;
    private long                             lastCommentTime;
    private int                              circleTop;
    private String                           auditStatus;
    private int                              relationType;
    private boolean                          topping;
    private String  summary;//string
    private String  postType;//string
    private String  circleName;//String
    private String  userStatus;
    private String  qualityLabel;//String
    /**
     * Each entry converts to a LinkItem through InnerLink.toLinkItem.
     */
    private List<InnerLink>                  innerLinks;
    /**
     * Uses the same element type as TopicList.list, so a list taken from a TopicList can be passed
     * straight to setRecommendTopics.
     */
    private List<RecommendTopic>          recommendTopics;
    private int                              circleUserRole;//int
    private String appInfo;
    private CircleInfo2 circeRecommendResp;
    private ColumnInfo vote;

    /**
     * Its width and height are strings, so code that sizes a view from it has to parse them and
     * handle null or non-numeric text.
     */
    private TopImage topImage;

    private String referer;
    private int showImage;
    private CircleInfo2 circePostRecommendResp;

    /**
     * Wraps a list of RecommendTopic in one object. Post itself holds no TopicList field and keeps
     * its topics directly in recommendTopics.
     */
    public static class TopicList {
        private List<RecommendTopic> list;

        public List<RecommendTopic> getList() {
            return list;
        }

        public void setList(List<RecommendTopic> list) {
            this.list = list;
        }

    }

    /**
     * Image address with width and height kept as strings. Nothing here converts or checks them,
     * so any value, including null, passes through the setters unchanged.
     */
    public static class TopImage {

        private String height;
        private String url;
        private String width;

        public String getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * One recommended topic, identified by topicId with a display name and a cover; both
     * recommendTopics and TopicList hold these.
     */
    public static class RecommendTopic {

        private String cover;
        private String topicId;
        private String topicName;

        public String getCover() {
            return cover;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

    }

    public List<PostBlock> getImages() {
        return images;
    }

    public void setImages(List<PostBlock> images) {
        this.images = images;
    }

    public List<PostBlock> getVideos() {
        return videos;
    }

    public void setVideos(List<PostBlock> videos) {
        this.videos = videos;
    }

    public ColumnInfo getVote() {
        return vote;
    }

    public void setVote(ColumnInfo vote) {
        this.vote = vote;
    }

    public int getShowImage() {
        return showImage;
    }

    public void setShowImage(int showImage) {
        this.showImage = showImage;
    }

    public CircleInfo2 getCirceRecommendResp() {
        return circeRecommendResp;
    }

    public void setCirceRecommendResp(CircleInfo2 circeRecommendResp) {
        this.circeRecommendResp = circeRecommendResp;
    }

    public String getQualityLabel() {
        return qualityLabel;
    }

    public void setQualityLabel(String qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    public List<RecommendTopic> getRecommendTopics() {
        return recommendTopics;
    }

    public void setRecommendTopics(List<RecommendTopic> recommendTopics) {
        this.recommendTopics = recommendTopics;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public int getRelationType() {
        return relationType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public boolean isTopping() {
        return topping;
    }

    public void setTopping(boolean topping) {
        this.topping = topping;
    }

    public int getCircleUserRole() {
        return circleUserRole;
    }

    public void setCircleUserRole(int circleUserRole) {
        this.circleUserRole = circleUserRole;
    }

    public int getCircleTop() {
        return circleTop;
    }

    public void setCircleTop(int circleTop) {
        this.circleTop = circleTop;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public long getLastCommentTime() {
        return lastCommentTime;
    }

    public void setLastCommentTime(long lastCommentTime) {
        this.lastCommentTime = lastCommentTime;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public boolean isAdvert() {
        return isAdvert;
    }

    public void setAdvert(boolean advert) {
        isAdvert = advert;
    }

    public List<InnerLink> getInnerLinks() {
        return innerLinks;
    }

    public void setInnerLinks(List<InnerLink> innerLinks) {
        this.innerLinks = innerLinks;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    /**
     * Post does not override equals or hashCode, unlike CommunityCommentBean, so two Post
     * instances with the same id are still different objects to lists and hash collections.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTotalLikeNum() {
        return totalLikeNum;
    }

    public void setTotalLikeNum(long totalLikeNum) {
        this.totalLikeNum = totalLikeNum;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * Reads circleAvatar; setCircleImage writes the same field, so the two names refer to one
     * value.
     */
    public String getCircleImage() {
        return circleAvatar;
    }

    public void setCircleImage(String circleAvatar) {
        this.circleAvatar = circleAvatar;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getLastEditTIme() {
        return lastEditTIme;
    }

    public void setLastEditTIme(long lastEditTIme) {
        this.lastEditTIme = lastEditTIme;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns the live list, not a copy, so edits made through the result change this post's
     * content.
     */
    public List<PostBlock> getContent() {
        return content;
    }

    public void setContent(List<PostBlock> content) {
        this.content = content;
    }

    public int getHasNewerEdit() {
        return hasNewerEdit;
    }

    public void setHasNewerEdit(int hasNewerEdit) {
        this.hasNewerEdit = hasNewerEdit;
    }

    public List<CommunityCommentBean> getGoodComment() {
        return goodComment;
    }

    public void setGoodComment(List<CommunityCommentBean> goodComment) {
        this.goodComment = goodComment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<CommunityCommentBean> getHotComment() {
        return hotComment;
    }

    public void setHotComment(List<CommunityCommentBean> hotComment) {
        this.hotComment = hotComment;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Returns null until setTopImage is called; no default is created on read, unlike
     * EditorBean.getPostTags.
     */
    public TopImage getTopImage() {
        return topImage;
    }

    public void setTopImage(TopImage topImage) {
        this.topImage = topImage;
    }
}
