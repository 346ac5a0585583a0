/*
 * Holds one recommended user: an avatar image string, a string id, a name, follower and content
 * counts, a grade, a recommendation reason and a follow flag. It is a plain serializable bean with
 * no logic. RecommendUserList carries a list of these, and UserJoinCircleBean holds one as its
 * user.
 */
package com.brimemex.dls.marble.moudle.cards.recommendUser;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * =======================================
 * Description:推荐的用户数据
 * =======================================
 */
@Keep
public class RecommendUserBean implements Serializable {

    private String image;
    private String userId;
    private String userName;
    /**
     * The int counters and grade read 0 when the data never sets them, so a missing value looks
     * the same as a real zero.
     */
    private int followerNum;
    private int contentNum;
    private int grade;
    private String recommendReason;
    private boolean hasFollow;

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

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The getter is named hasFollow() rather than isHasFollow(); it is false unless
     * setHasFollow(true) was called.
     */
    public boolean hasFollow() {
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

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
