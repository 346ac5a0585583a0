/*
 * Summarises a finished quiz attempt for a result screen: counts of correct, wrong and total
 * questions, timing values, score, pass and timeout flags, a certificate URL, tips and a title. It
 * is Serializable and kept through code shrinking, so its field names and types form its stored
 * and transferred shape. Every field is read and written through its own getter and setter, with
 * no derived values or checks.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 结果页 总览
 */
@Keep
public class QuestionResultOverView implements Serializable {
    /**
     * Counts are plain ints that default to 0; nothing here ties correctNum plus wrongNum to
     * totalNum, and each is set on its own.
     */
    private int correctNum;
    /**
     * Time fields are longs that default to 0; the class records no units and does not compute
     * spendTime or the timeout flag from them, so those values are stored as given.
     */
    private long startTime;
    private long submitTime;
    private long limitTime;
    private double score;
    private String certificateUrl;
    /**
     * Primitive booleans, so an unset timeout or pass flag reads as false, not null.
     */
    private boolean isTimeout;
    private boolean isPass;
    private long spendTime;
    private String tips;
    private String title;
    private int totalNum;
    private long id;
    private int wrongNum;

    public String getCertificateUrl() {
        return this.certificateUrl;
    }

    public int getCorrectNum() {
        return this.correctNum;
    }

    public long getId() {
        return this.id;
    }

    public long getLimitTime() {
        return this.limitTime;
    }

    public double getScore() {
        return this.score;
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

    public int getTotalNum() {
        return this.totalNum;
    }

    public int getWrongNum() {
        return this.wrongNum;
    }

    public boolean isPass() {
        return this.isPass;
    }

    public boolean isTimeout() {
        return this.isTimeout;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public void setPass(boolean isPass) {
        this.isPass = isPass;
    }

    public void setScore(double score) {
        this.score = score;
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

    public void setTimeout(boolean isTimeout) {
        this.isTimeout = isTimeout;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
