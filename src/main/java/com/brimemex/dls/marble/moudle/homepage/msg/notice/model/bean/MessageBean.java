/*
 * Models a paged list of messages. MessageBean carries the page metadata and a list of ListBean
 * entries; each entry holds comment text and images, the users involved, the related post and a
 * few display flags. The outer class, ListBean and the nested ExtraInfo all implement
 * Serializable, so the whole tree can be written with Java serialization.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean;

import com.brimemex.dls.marble.moudle.user.content.bean.Like;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    /**
     * Null until set. getList returns this same reference, so a caller that changes the returned
     * list changes the bean's list.
     */
    private List<ListBean> list;
    /**
     * page, size, totalElements and totalPages are ints that default to 0 when never set. No
     * relation between them is enforced; for example, totalPages is not computed from
     * totalElements and size.
     */
    private int page;
    private int size;
    /**
     * Primitive long, so an absent timestamp reads as 0 rather than null, unlike the boxed Long in
     * GetMessageNoticeParam.
     */
    private long timestamp;
    private int totalElements;
    private int totalPages;

    /**
     * The accessors below read and write the fields directly, with no checks and no copies.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * One entry of the list. Besides its data fields it holds three display flags, each
     * initialized to false here.
     */
    public static class ListBean implements Serializable {

        private String socialId;//社区id
        private String socialType;//社区类型
        /**
         * Public and also exposed through isCommentIsDelete and setCommentIsDelete; both routes
         * reach the same field.
         */
        public boolean commentIsDelete;
        public boolean parentCommentIsDelete;
        private String commentContent;// 评论内容
        /**
         * Image lists reuse Like.ImageStruct from the user content beans. For Java serialization
         * to succeed, the list and every element must be serializable too.
         */
        private List<Like.ImageStruct> commentContentImageList;// 评论图片结构
        private String customMsg;
        private String customMsgMobile;
        private String dstType;
        /**
         * int ids default to 0 when not set, while the String fields default to null.
         */
        private int dstUserId;  // 评论目标用户 id
        private String dstUserName; // 评论目标用户name
        /**
         * Typed as ExtraInfo, which declares no fields, so it holds no data of its own.
         */
        private ExtraInfo extra;
        private String favorId;
        private String icon;
        private String id;
        private String itemId;
        private String language;
        private String mainId; // 帖子的 id
        private String mainLink;
        private String mainType;
        private String msStatus;
        private String msgTime;
        private String parentCommentContent;// 多级回复的评论内容
        private List<Like.ImageStruct> parentCommentContentImageList;// 多级回复的评论图片
        private String socialTitle; // 帖子标题
        private String toUserName;
        private String type;
        private int userId;
        private String userName;

        // 是否展开
        private boolean hasParentExtended = false;
        private boolean hasExtended = false;

        /**
         * Starts false and changes only through setLevel1Comment.
         */
        private boolean level1Comment = false;

        /**
         * Plain getters follow; none of them validate or copy values.
         */
        public String getCommentContent() {
            return commentContent;
        }

        public List<Like.ImageStruct> getCommentContentImageList() {
            return commentContentImageList;
        }

        public String getCustomMsg() {
            return customMsg;
        }

        public String getCustomMsgMobile() {
            return customMsgMobile;
        }

        public String getDstType() {
            return dstType;
        }

        public int getDstUserId() {
            return dstUserId;
        }

        public String getDstUserName() {
            return dstUserName;
        }

        public ExtraInfo getExtra() {
            return extra;
        }

        public String getFavorId() {
            return favorId;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getLanguage() {
            return language;
        }

        public String getMainId() {
            return mainId;
        }

        public String getMainLink() {
            return mainLink;
        }

        public String getMainType() {
            return mainType;
        }

        public String getMsStatus() {
            return msStatus;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public String getParentCommentContent() {
            return parentCommentContent;
        }

        public List<Like.ImageStruct> getParentCommentContentImageList() {
            return parentCommentContentImageList;
        }

        public String getSocialId() {
            return socialId;
        }

        public String getSocialTitle() {
            return socialTitle;
        }

        public String getSocialType() {
            return socialType;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * The boolean getters use the is prefix plus the field name, giving names such as
         * isCommentIsDelete and isHasExtended.
         */
        public boolean isCommentIsDelete() {
            return commentIsDelete;
        }

        public boolean isHasExtended() {
            return hasExtended;
        }

        public boolean isHasParentExtended() {
            return hasParentExtended;
        }

        public boolean isLevel1Comment() {
            return level1Comment;
        }

        public boolean isParentCommentIsDelete() {
            return parentCommentIsDelete;
        }

        /**
         * Setters store the argument as given, null included.
         */
        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentContentImageList(List<Like.ImageStruct> commentContentImageList) {
            this.commentContentImageList = commentContentImageList;
        }

        public void setCommentIsDelete(boolean commentIsDelete) {
            this.commentIsDelete = commentIsDelete;
        }

        public void setCustomMsg(String customMsg) {
            this.customMsg = customMsg;
        }

        public void setCustomMsgMobile(String customMsgMobile) {
            this.customMsgMobile = customMsgMobile;
        }

        public void setDstType(String dstType) {
            this.dstType = dstType;
        }

        public void setDstUserId(int dstUserId) {
            this.dstUserId = dstUserId;
        }

        public void setDstUserName(String dstUserName) {
            this.dstUserName = dstUserName;
        }

        public void setExtra(ExtraInfo extra) {
            this.extra = extra;
        }

        public void setFavorId(String favorId) {
            this.favorId = favorId;
        }

        /**
         * The display flags change only through these setters; nothing in this class resets them.
         */
        public void setHasExtended(boolean hasExtended) {
            this.hasExtended = hasExtended;
        }

        public void setHasParentExtended(boolean hasParentExtended) {
            this.hasParentExtended = hasParentExtended;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLevel1Comment(boolean level1Comment) {
            this.level1Comment = level1Comment;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        public void setMainLink(String mainLink) {
            this.mainLink = mainLink;
        }

        public void setMainType(String mainType) {
            this.mainType = mainType;
        }

        public void setMsStatus(String msStatus) {
            this.msStatus = msStatus;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public void setParentCommentContent(String parentCommentContent) {
            this.parentCommentContent = parentCommentContent;
        }

        public void setParentCommentContentImageList(List<Like.ImageStruct> parentCommentContentImageList) {
            this.parentCommentContentImageList = parentCommentContentImageList;
        }

        public void setParentCommentIsDelete(boolean parentCommentIsDelete) {
            this.parentCommentIsDelete = parentCommentIsDelete;
        }

        public void setSocialId(String socialId) {
            this.socialId = socialId;
        }

        public void setSocialTitle(String socialTitle) {
            this.socialTitle = socialTitle;
        }

        public void setSocialType(String socialType) {
            this.socialType = socialType;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Must implement Serializable because ListBean is Serializable and holds a field of this
         * type. A non-null value of a non-serializable type would make serialization fail.
         */
        public static class ExtraInfo implements Serializable {
        }
    }
}
