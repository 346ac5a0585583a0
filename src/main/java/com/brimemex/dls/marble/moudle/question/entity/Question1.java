/*
 * Holds one question entry as it travels in a question list: its id, display text, the nested
 * QuestionDetail, the user's chosen option ids, saved options, answer state, AI practice records
 * and knowledge-ladder VIP data. QuestionOverView carries a list of these. The class has accessors
 * only. Setters store values as given with no checks, so null lists and strings pass straight
 * through, and getters hand back the stored objects themselves.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import ai.model.AiStepDetail;

import java.util.List;

@Keep
public class Question1 {

    private boolean isFavorite;

    /**
     * 试题标题
     */
    private String title;
    /**
     * 题目知识点
     */
    private String pointTitle;

    /***
     * 知识点类型
     */
    private int pointType;

    /***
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

    /**
     * 题目科目
     */
    private String subject;
    /**
     * questionId is set separately from question.getId(), and nothing here keeps the two equal.
     */
    private long questionId;
    private QuestionDetail question;
    /**
     * state is a raw int, and setState stores any value without checking it against a fixed set.
     */
    private int state;
    private String relatedLinkUrl;

    /**
     * ai陪练的提交内容
     */
    private AiStepDetail aiQuestionUserRecord;
    /**
     * A second AI practice record kept alongside aiQuestionUserRecord; setting one never touches
     * the other.
     */
    private AiStepDetail retryAiQuestionUserRecord;

    /**
     * 表示当前用户选择的选项(对于多选题，这个数组会有多个元素)
     */
    private List<Long> userAnswer;

    /**
     * Saved option items are stored apart from the options inside question, and nothing copies
     * between them.
     */
    private List<QuestionDetailOptionItem> savedOptions;
    /**
     * 表示当前题目在总试题列表的位置
     */
    private int questionIndex;
    /**
     * 题目是否有更新
     */
    private boolean isUpdated;


    public AiStepDetail getAiQuestionUserRecord() {
        return this.aiQuestionUserRecord;
    }

    public long getKnowledgeLadderVipExpireTime() {
        return this.knowledgeLadderVipExpireTime;
    }

    public String getKnowledgeLadderVipLinkUrl() {
        return this.knowledgeLadderVipLinkUrl;
    }

    public String getPointTitle() {
        return this.pointTitle;
    }

    public int getPointType() {
        return this.pointType;
    }

    public QuestionDetail getQuestion() {
        return this.question;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public int getQuestionIndex() {
        return this.questionIndex;
    }

    public String getRelatedLinkUrl() {
        return this.relatedLinkUrl;
    }

    public AiStepDetail getRetryAiQuestionUserRecord() {
        return this.retryAiQuestionUserRecord;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this entry;
     * it is null if never set.
     */
    public List<QuestionDetailOptionItem> getSavedOptions() {
        return this.savedOptions;
    }

    public int getState() {
        return this.state;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * The same reference rule as getSavedOptions applies: the caller gets the live list of option
     * ids, or null.
     */
    public List<Long> getUserAnswer() {
        return this.userAnswer;
    }

    /**
     * The field isFavorite is exposed through isFavorite and setFavorite; the same is/set pairing
     * applies to isKnowledgeLadderVip and isUpdated.
     */
    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isKnowledgeLadderVip() {
        return this.isKnowledgeLadderVip;
    }

    public boolean isUpdated() {
        return this.isUpdated;
    }

    public void setAiQuestionUserRecord(AiStepDetail aiStepDetail) {
        this.aiQuestionUserRecord = aiStepDetail;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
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

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public void setQuestion(QuestionDetail questionDetail) {
        this.question = questionDetail;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setRelatedLinkUrl(String relatedLinkUrl) {
        this.relatedLinkUrl = relatedLinkUrl;
    }

    public void setRetryAiQuestionUserRecord(AiStepDetail aiStepDetail) {
        this.retryAiQuestionUserRecord = aiStepDetail;
    }

    public void setSavedOptions(List<QuestionDetailOptionItem> savedOptions) {
        this.savedOptions = savedOptions;
    }

    /**
     * There is no range check: for example, setState(5) is kept and later returned unchanged by
     * getState.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public void setUserAnswer(List<Long> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
