/*
 * Carries one community comment and its reply thread as a Serializable value: author details,
 * text, like and reply counts, images, inner links, and a nested list of replies of the same type.
 * Identity is by commentId alone, so two instances with the same id are equal and share a hash
 * whatever their other fields hold. That lets collections of comments, including the reply lists
 * here and the comment lists held by Post, find, deduplicate or remove a comment by id. A comment
 * with no id is equal only to itself.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.brimemex.dls.marble.moudle.community.circle.bean.CommentLayoutBean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * 社区评论 bean
 */
public class CommunityCommentBean implements Serializable {
    private String                       avatar;//String
    private int                          level;//int
    private String                       username;//String
    private String                       content;//String
    /**
     * Sole key for equals and hashCode. Set it before putting the comment into a hash-based
     * collection, since changing it afterwards changes the hash and the entry can no longer be
     * found.
     */
    private String                       commentId;//String
    private String                       userId;//String
    private String                       time;//String
    private String                       language;
    private boolean                      owner;//boolean
    private int                          relationType;//int
    /**
     * Kept apart from like: setLike leaves this count unchanged, so a caller toggling a like
     * adjusts both fields itself.
     */
    private int                          numLike;//int
    private int                          replyNum;//int
    private List<ImageStruct>            imageList;//List<ImageStruct>
    private boolean                      like;//boolean
    private String                       itemId;//String
    private String                       toUserId;//String
    private String                       toUserName;//String
    private String                       socialId;//String
    private boolean                      delete;//boolean
    private String                       avatarFrame;//String
    private boolean                      niceflag;//boolean
    private int                          grade;//int
    /**
     * Each entry can be turned into a LinkItem through InnerLink.toLinkItem, which takes the link
     * range from the entry's paramOffset and wordLength.
     */
    private List<InnerLink>              innerLinks;
    /**
     * Replies use this same class, so a thread can nest to any depth and each reply carries its
     * own reply list. Nothing here keeps replyNum in step with this list's size.
     */
    private List<CommunityCommentBean>   reply;
    /**
     * Held alongside the raw comment fields and filled only through setCommentList; no other
     * method of this class reads or derives it.
     */
    private List<CommentLayoutBean> commentList;

    public List<CommentLayoutBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentLayoutBean> commentList) {
        this.commentList = commentList;
    }


    public String getItemId() {
        return itemId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }


    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<CommunityCommentBean> getReply() {
        return reply;
    }

    public void setReply(List<CommunityCommentBean> reply) {
        this.reply = reply;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public List<InnerLink> getInnerLinks() {
        return innerLinks;
    }

    public void setInnerLinks(List<InnerLink> innerLinks) {
        this.innerLinks = innerLinks;
    }
    /**
     * Checks null first, then identity, then compares commentId. A null id on the other object
     * always gives false, and a null id here can only match the same instance. Because the test is
     * instanceof, a subclass instance with the same id also counts as equal. Example: two beans
     * with commentId "42" but different content and like counts are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof CommunityCommentBean) {
            String commentId = ((CommunityCommentBean) obj).getCommentId();
            if (commentId != null && commentId.equals(this.commentId)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors equals by hashing only commentId, so any two comments that equals reports as the
     * same always share a hash.
     */
    @Override
    public int hashCode() {
        // A null commentId hashes as "" does, and stays null.
        if (commentId == null) {
            return 0;
        }
        return commentId.hashCode();
    }
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isNiceflag() {
        return niceflag;
    }

    public void setNiceflag(boolean niceflag) {
        this.niceflag = niceflag;
    }

    /**
     * Like every accessor here, this reads or writes the field directly with no check or default,
     * so unset values come back as null, zero or false.
     */
    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTime() {
        return time;
    }

    public boolean isOwner() {
        return owner;
    }

    public int getNumLike() {
        return numLike;
    }

    public List<ImageStruct> getImageList() {
        return imageList;
    }

    public boolean isLike() {
        return like;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setNumLike(int numLike) {
        this.numLike = numLike;
    }

    public void setImageList(List<ImageStruct> imageList) {
        this.imageList = imageList;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

}
