/*
 * Carries one comment: author avatar and name, text, like count and liked state, time, and an
 * optional referenced comment of the same type. It is Serializable so it can travel as an Intent
 * extra. hashCode and equals base identity on commentId alone.
 */
package com.brimemex.dls.marble.moudle.comment.model.bean.net;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String avatar;

    private String itemId;

    private String language;

    private int type = 6115; // 该评论所属的类型

    private String socialId;

    private String commentId;

    private String content;

    private int numLike;

    private boolean like;

    private String username;

    private boolean delete;

    private String time;

    /**
     * Referenced comment, serialized together with this one because it is the same Serializable
     * type; null when there is none.
     */
    private CommentBean refComment;

    /**
     * Local flag, false by default, read through hasExtended() rather than an is-prefixed getter.
     */
    private boolean hasExtended = false;

    public String getAvatar() {
        return avatar;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public boolean hasExtended() {
        return hasExtended;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public int getNumLike() {
        return numLike;
    }

    public CommentBean getRefComment() {
        return refComment;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isLike() {
        return like;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setHasExtended(boolean hasExtended) {
        this.hasExtended = hasExtended;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setNumLike(int numLike) {
        this.numLike = numLike;
    }

    public void setRefComment(CommentBean refComment) {
        this.refComment = refComment;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Replaces a null commentId with an empty string before hashing, so after this call
     * getCommentId returns "" instead of null; every bean with a null id hashes the same as one
     * with an empty id.
     */
    @Override
    public int hashCode() {
        if(commentId == null){
            commentId = "";
        }
        return commentId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj == null){
            return  false;
        }

        if(this == obj){
            return true;
        }

        if(!(obj instanceof CommentBean)){
            return false;
        }

        // Equal only when the other bean's commentId is non-null and matches this one's: ids "7"
        // and "7" are equal, but two distinct beans whose ids are both null are not.
        String commentId = ((CommentBean)obj).getCommentId();
        return commentId != null && commentId.equals(this.commentId);
    }

}
