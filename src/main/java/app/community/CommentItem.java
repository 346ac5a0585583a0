/*
 * Mutable data holder for a comment: its own text, images, level, timestamp and author, plus item,
 * social and link fields, titles, a cover image or video, and a group of parent-prefixed fields
 * that describe a second comment. The author and the parent user share the nested CommentAuthor
 * type. Each setter stores its argument as given, with no copy or validation, and each getter
 * returns the stored reference, so a list passed in stays shared with the caller.
 */
package app.community;

import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.VideoItem;
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import java.util.List;

public class CommentItem {
    /**
     * Null until set; getAuthor then returns null, not an empty author.
     */
    private CommentAuthor author;
    private String channel;
    private String commentContent;
    /**
     * The list is stored by reference, so later changes made by the caller show through
     * getCommentContentImageList.
     */
    private List<ImageStruct> commentContentImageList;
    private String commentId;
    /**
     * A primitive int with no range check; it reads 0 when never set, which cannot be told apart
     * from an explicit 0.
     */
    private int commentLevel;
    /**
     * Stored as a long with no unit conversion; it reads 0 when never set.
     */
    private long commentTimestamp;
    /**
     * commentType and type are two independent strings; setting one leaves the other untouched.
     */
    private String commentType;
    private ImageStruct coverImage;
    private VideoItem coverVideo;
    private String itemId;
    private String linkUrl;
    /**
     * The four parent-prefixed fields are set separately, so any subset of them may be filled.
     */
    private String parentCommentContent;
    private List<ImageStruct> parentCommentContentImageList;
    /**
     * A primitive, so it is false when never set; isParentCommentIsDelete reads it.
     */
    private boolean parentCommentIsDelete;
    private CommentAuthor parentCommentUser;
    private String socialId;
    private String subTitle;
    private String title;
    private String type;

    public CommentAuthor getAuthor() {
        return author;
    }

    public String getChannel() {
        return channel;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public List<ImageStruct> getCommentContentImageList() {
        return commentContentImageList;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public long getCommentTimestamp() {
        return commentTimestamp;
    }

    public String getCommentType() {
        return commentType;
    }

    public ImageStruct getCoverImage() {
        return coverImage;
    }

    public VideoItem getCoverVideo() {
        return coverVideo;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getParentCommentContent() {
        return parentCommentContent;
    }

    public List<ImageStruct> getParentCommentContentImageList() {
        return parentCommentContentImageList;
    }

    public CommentAuthor getParentCommentUser() {
        return parentCommentUser;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isParentCommentIsDelete() {
        return parentCommentIsDelete;
    }

    /**
     * Replaces the reference only; the previous author object is not changed.
     */
    public void setAuthor(CommentAuthor author) {
        this.author = author;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentContentImageList(List<ImageStruct> commentContentImageList) {
        this.commentContentImageList = commentContentImageList;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCommentTimestamp(long commentTimestamp) {
        this.commentTimestamp = commentTimestamp;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setCoverImage(ImageStruct coverImage) {
        this.coverImage = coverImage;
    }

    public void setCoverVideo(VideoItem coverVideo) {
        this.coverVideo = coverVideo;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setParentCommentContent(String parentCommentContent) {
        this.parentCommentContent = parentCommentContent;
    }

    /**
     * Also stored by reference, so it stays separate from commentContentImageList only if the
     * caller passes a separate list.
     */
    public void setParentCommentContentImageList(List<ImageStruct> parentCommentContentImageList) {
        this.parentCommentContentImageList = parentCommentContentImageList;
    }

    public void setParentCommentIsDelete(boolean parentCommentIsDelete) {
        this.parentCommentIsDelete = parentCommentIsDelete;
    }

    public void setParentCommentUser(CommentAuthor parentCommentUser) {
        this.parentCommentUser = parentCommentUser;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A nested static type used for both author and parentCommentUser; it holds no link back to a
     * CommentItem, so an instance can be created on its own.
     */
    public static class CommentAuthor {
        /**
         * Counts are plain ints with no bounds and default to 0.
         */
        private int contentNum;
        private int followerNum;
        private int grade;
        /**
         * Read through isHasFollow and written through setHasFollow; false when never set.
         */
        private boolean hasFollow;
        private String image;
        private String signature;
        /**
         * A long here, unlike the int id on the other author type in this package.
         */
        private long userId;
        private String userName;

        public int getContentNum() {
            return contentNum;
        }

        public int getFollowerNum() {
            return followerNum;
        }

        public int getGrade() {
            return grade;
        }

        public String getImage() {
            return image;
        }

        public String getSignature() {
            return signature;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isHasFollow() {
            return hasFollow;
        }

        public void setContentNum(int contentNum) {
            this.contentNum = contentNum;
        }

        public void setFollowerNum(int followerNum) {
            this.followerNum = followerNum;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHasFollow(boolean hasFollow) {
            this.hasFollow = hasFollow;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
