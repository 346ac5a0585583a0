/*
 * Plain holder of learner counts, two ranks, a like flag, a start time string and a UserInfo
 * reference, with getters and setters that pass values straight through. Unlike the other classes
 * here, it is not final, uses primitive int and boolean fields and carries no nullability
 * annotations.
 */
package app.certificate;

import com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo;

public class LearnerStats {
    /**
     * The int fields default to 0 and like defaults to false, so their getters never return null;
     * startTime and userInfo start null.
     */
    private int allRank;
    private boolean like;
    private int likeNum;
    private int riseRank;
    private String startTime;
    private int totalExamQuestionNum;
    private int totalLearnedDayNum;
    private UserInfo userInfo;

    public int getAllRank() {
        return this.allRank;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public int getRiseRank() {
        return this.riseRank;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getTotalExamQuestionNum() {
        return this.totalExamQuestionNum;
    }

    public int getTotalLearnedDayNum() {
        return this.totalLearnedDayNum;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public boolean isLike() {
        return this.like;
    }

    public void setAllRank(int allRank) {
        this.allRank = allRank;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setRiseRank(int riseRank) {
        this.riseRank = riseRank;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalExamQuestionNum(int totalExamQuestionNum) {
        this.totalExamQuestionNum = totalExamQuestionNum;
    }

    public void setTotalLearnedDayNum(int totalLearnedDayNum) {
        this.totalLearnedDayNum = totalLearnedDayNum;
    }

    /**
     * Stores the reference itself, so later changes made to that UserInfo object are visible
     * through getUserInfo.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
