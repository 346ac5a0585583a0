/*
 * Serializable tree node for a comment layout. Each bean holds text, counts, author name and id,
 * two flags, and a list of child beans of the same type, so beans nest into a tree. The
 * constructor fills every field except likeNum, which stays 0 until setLikeNum is called. Java
 * serialization also writes the childList, so the list instance passed in must itself be
 * serializable.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import java.io.Serializable;
import java.util.List;

public class CommentLayoutBean implements Serializable{

    private String commentText;
    private int commentNum;
    private int likeNum;
    private List<CommentLayoutBean> childList;
    private String nickName;
    private String userId;
    private boolean isOwner;
    private boolean isImageComment;

    /**
     * The parameter order differs from the field order: both booleans come first, then nickName
     * before userId. childList may be null and is stored by reference as given.
     */
    public CommentLayoutBean(boolean isImageComment,boolean isOwner, String nickName, String userId, String commentText, int commentNum, List<CommentLayoutBean> childList) {
        this.isImageComment = isImageComment;
        this.isOwner = isOwner;
        this.nickName = nickName;
        this.userId = userId;
        this.commentText = commentText;
        this.commentNum = commentNum;
        this.childList = childList;
    }

    public List<CommentLayoutBean> getChildList() {
        return childList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommentText() {
        return commentText;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isImageComment() {
        return isImageComment;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setChildList(List<CommentLayoutBean> childList) {
        this.childList = childList;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setImageComment(boolean imageComment) {
        isImageComment = imageComment;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
