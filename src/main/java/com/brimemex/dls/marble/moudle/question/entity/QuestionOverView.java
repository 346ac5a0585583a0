/*
 * Holds the summary for a question set: the Question1 list, counts and score, timing values,
 * result buttons, pass and medal flags, knowledge-ladder VIP data, a certificate link, learning
 * duration and an optional user. It is storage only. Every figure is set from outside and none is
 * derived from another, so totals, counts, score and times can disagree without any check here.
 * Getters return stored references directly, including the questions and buttons lists.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public class QuestionOverView {

    private long id;

    /**
     * pickIds holds string ids, and points here is a list of strings, unlike QuestionDetail's list
     * of QuestionCategory.
     */
    private List<String> pickIds;
    private List<String> points;
    /**
     * Each Question1 here carries its own nested QuestionDetail, and this class never walks the
     * list.
     */
    private List<Question1> questions;
    /**
     * pickType is a raw int, and setPickType accepts any value.
     */
    private int pickType;
    // 得分
    private double score;
    /**
     * totalNum is not computed from questions.size() or from correctNum plus wrongNum; for
     * example, totalNum 10, correctNum 7 and wrongNum 2 can all be stored together. Likewise,
     * spendTime is not derived from submitTime minus startTime.
     */
    private int totalNum;
    // 答对的数量
    private int correctNum;
    // 做错的数量
    private int wrongNum;
    // 用时
    private long spendTime;
    // 速度
    private int speed;
    /**
     * title and linkUrl are plain strings, stored and returned without any null fallback.
     */
    private String title;
    private String linkUrl;
    // 操作按钮
    private List<QuestionResultInfoButton> buttons;
    // 是否通过
    private boolean isPass;
    /**
     * tips, contentName, contentText and audioText are free-text fields with no defaults, so each
     * getter can return null.
     */
    private String tips;
    private String contentName;
    private String contentText;
    private String audioText;
    // 累计学习的知识点数量
    private int totalLearnedPointNum;
    // 进入做题时的时间戳
    private long startTime;
    // 提交做题内容时的时间戳
    private long submitTime;

    /**
     * 做题最多时间
     */
    private long limitTime;

    /**
     * 是否拿下勋章
     */
    private boolean isMedalActive;

    /**
     * 勋章图
     */
    private String medalIcon;

    /**
     * 知识阶梯VIP的过期时间
     */
    private long knowledgeLadderVipExpireTime;
    /***
     * 知识阶梯VIP绑定的url
     */
    private String knowledgeLadderVipLinkUrl;

    /***
     * 是否为知识阶梯VIP
     */
    private boolean isKnowledgeLadderVip;

    /***
     * 证书地址
     */
    private String certificateUrl;

    /**
     * 模块类型
     */
    private int moduleType;

    /**
     * 学习时长(单位s)
     */
    private long learningDurationSeconds;
    /**
     * 学习时长刷新的间隔（单位s）
     */
    private long refreshIntervalSeconds;

    /**
     * This is the only field marked Nullable. Its getter and setter carry the same annotation, so
     * callers must handle a missing user.
     */
    @Nullable
    private QuestionUser user;

    public String getAudioText() {
        return this.audioText;
    }

    public List<QuestionResultInfoButton> getButtons() {
        return this.buttons;
    }

    public String getCertificateUrl() {
        return this.certificateUrl;
    }

    public String getContentName() {
        return this.contentName;
    }

    public String getContentText() {
        return this.contentText;
    }

    public int getCorrectNum() {
        return this.correctNum;
    }

    public long getId() {
        return this.id;
    }

    /**
     * The three knowledge-ladder VIP fields mirror those on Question1, but each object holds its
     * own values and nothing here keeps them in sync.
     */
    public long getKnowledgeLadderVipExpireTime() {
        return this.knowledgeLadderVipExpireTime;
    }

    public String getKnowledgeLadderVipLinkUrl() {
        return this.knowledgeLadderVipLinkUrl;
    }

    public long getLearningDurationSeconds() {
        return this.learningDurationSeconds;
    }

    /**
     * limitTime is returned as stored; nothing here compares it with spendTime or acts when it is
     * passed.
     */
    public long getLimitTime() {
        return this.limitTime;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getMedalIcon() {
        return this.medalIcon;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public List<String> getPickIds() {
        return this.pickIds;
    }

    public int getPickType() {
        return this.pickType;
    }

    public List<String> getPoints() {
        return this.points;
    }

    /**
     * Returns the live list, so changes made through it affect this summary; it is null if never
     * set.
     */
    public List<Question1> getQuestions() {
        return this.questions;
    }

    public long getRefreshIntervalSeconds() {
        return this.refreshIntervalSeconds;
    }

    /**
     * score is a double with no range check, and it is not calculated from correctNum or totalNum.
     */
    public double getScore() {
        return this.score;
    }

    public int getSpeed() {
        return this.speed;
    }

    public long getSpendTime() {
        return this.spendTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getSubmitTime() {
        return this.submitTime;
    }

    public String getTips() {
        return this.tips;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalLearnedPointNum() {
        return this.totalLearnedPointNum;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    @Nullable
    public QuestionUser getUser() {
        return this.user;
    }

    public int getWrongNum() {
        return this.wrongNum;
    }

    public boolean isKnowledgeLadderVip() {
        return this.isKnowledgeLadderVip;
    }

    /**
     * isMedalActive is independent of medalIcon, so an icon may be set while the flag is false.
     */
    public boolean isMedalActive() {
        return this.isMedalActive;
    }

    /**
     * isPass is a stored flag, not worked out from score or counts, so changing score through
     * setScore leaves it as it was.
     */
    public boolean isPass() {
        return this.isPass;
    }

    public void setAudioText(String audioText) {
        this.audioText = audioText;
    }

    public void setButtons(List<QuestionResultInfoButton> buttons) {
        this.buttons = buttons;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKnowledgeLadderVip(boolean isKnowledgeLadderVip) {
        this.isKnowledgeLadderVip = isKnowledgeLadderVip;
    }

    public void setKnowledgeLadderVipExpireTime(long knowledgeLadderVipExpireTime) {
        this.knowledgeLadderVipExpireTime = knowledgeLadderVipExpireTime;
    }

    public void setKnowledgeLadderVipLinkUrl(String knowledgeLadderVipLinkUrl) {
        this.knowledgeLadderVipLinkUrl = knowledgeLadderVipLinkUrl;
    }

    public void setLearningDurationSeconds(long learningDurationSeconds) {
        this.learningDurationSeconds = learningDurationSeconds;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMedalActive(boolean isMedalActive) {
        this.isMedalActive = isMedalActive;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setPass(boolean isPass) {
        this.isPass = isPass;
    }

    public void setPickIds(List<String> pickIds) {
        this.pickIds = pickIds;
    }

    public void setPickType(int pickType) {
        this.pickType = pickType;
    }

    public void setPoints(List<String> points) {
        this.points = points;
    }

    public void setQuestions(List<Question1> questions) {
        this.questions = questions;
    }

    public void setRefreshIntervalSeconds(long refreshIntervalSeconds) {
        this.refreshIntervalSeconds = refreshIntervalSeconds;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpendTime(long spendTime) {
        this.spendTime = spendTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalLearnedPointNum(int totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Accepts null, which clears any previous user.
     */
    public void setUser(@Nullable QuestionUser questionUser) {
        this.user = questionUser;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
