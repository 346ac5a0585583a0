/*
 * Carries the details of one practice answer: the task titles and images, the user's answer and
 * the teacher's reply, each as text, images, voice and time. It is a plain fastjson bean with
 * explicit key names and one getter and setter per field. Because it implements Serializable it
 * can be written with Java serialization, which also walks the lists it holds.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import java.io.Serializable;
import java.util.List;

import app.stairs.Cover;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Java serialization writes every non-transient field, so each list and each element in
 * moveImages, practiceImages and teacherAnswerImages must itself be Serializable, or writing the
 * object throws NotSerializableException.
 */
public class PracticeDetailBean implements Serializable {
    @JSONField(name = "ladderId")
    private long ladderId;
    /**
     * Images use the Cover type for the move, practice and teacher lists, while the user's own
     * answer images are plain Strings.
     */
    @JSONField(name = "moveImages")
    private List<Cover> moveImages;
    @JSONField(name = "moveTitle")
    private String moveTitle;
    @JSONField(name = "pointId")
    private long pointId;
    @JSONField(name = "pointTitle")
    private String pointTitle;
    /**
     * ladderId, pointId and practiceId are longs that read 0 when their keys are missing.
     */
    @JSONField(name = "practiceId")
    private long practiceId;
    @JSONField(name = "practiceImages")
    private List<Cover> practiceImages;
    @JSONField(name = "practiceTitle")
    private String practiceTitle;
    /**
     * Stored as the raw int from JSON with no mapping in this class; 0 when absent.
     */
    @JSONField(name = "replyStatus")
    private int replyStatus;
    @JSONField(name = "teacherAnswerImages")
    private List<Cover> teacherAnswerImages;
    @JSONField(name = "teacherAnswerText")
    private String teacherAnswerText;
    /**
     * All times are kept as the strings the server sends; nothing here parses or formats them.
     */
    @JSONField(name = "teacherAnswerTime")
    private String teacherAnswerTime;
    /**
     * The voice fields are Strings holding whatever the server supplies for the recording; this
     * class does not load or check them.
     */
    @JSONField(name = "teacherAnswerVoice")
    private String teacherAnswerVoice;
    /**
     * Teacher avatar, name and title are display strings passed through unchanged.
     */
    @JSONField(name = "teacherAvatar")
    private String teacherAvatar;
    @JSONField(name = "teacherName")
    private String teacherName;
    @JSONField(name = "teacherTitle")
    private String teacherTitle;
    /**
     * List<String> rather than List<Cover>, so code that shows user and teacher images side by
     * side has to handle both element types.
     */
    @JSONField(name = "userAnswerImages")
    private List<String> userAnswerImages;
    /**
     * The text and voice of the user's answer may each be null when the JSON omits them; no getter
     * supplies a default.
     */
    @JSONField(name = "userAnswerText")
    private String userAnswerText;
    @JSONField(name = "userAnswerTime")
    private String userAnswerTime;
    @JSONField(name = "userAnswerVoice")
    private String userAnswerVoice;

    public long getLadderId() {
        return ladderId;
    }

    public List<Cover> getMoveImages() {
        return moveImages;
    }

    public String getMoveTitle() {
        return moveTitle;
    }

    public long getPointId() {
        return pointId;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public long getPracticeId() {
        return practiceId;
    }

    public List<Cover> getPracticeImages() {
        return practiceImages;
    }

    public String getPracticeTitle() {
        return practiceTitle;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public List<Cover> getTeacherAnswerImages() {
        return teacherAnswerImages;
    }

    public String getTeacherAnswerText() {
        return teacherAnswerText;
    }

    public String getTeacherAnswerTime() {
        return teacherAnswerTime;
    }

    public String getTeacherAnswerVoice() {
        return teacherAnswerVoice;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public List<String> getUserAnswerImages() {
        return userAnswerImages;
    }

    public String getUserAnswerText() {
        return userAnswerText;
    }

    public String getUserAnswerTime() {
        return userAnswerTime;
    }

    public String getUserAnswerVoice() {
        return userAnswerVoice;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setMoveImages(List<Cover> moveImages) {
        this.moveImages = moveImages;
    }

    public void setMoveTitle(String moveTitle) {
        this.moveTitle = moveTitle;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public void setPracticeId(long practiceId) {
        this.practiceId = practiceId;
    }

    public void setPracticeImages(List<Cover> practiceImages) {
        this.practiceImages = practiceImages;
    }

    public void setPracticeTitle(String practiceTitle) {
        this.practiceTitle = practiceTitle;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setTeacherAnswerImages(List<Cover> teacherAnswerImages) {
        this.teacherAnswerImages = teacherAnswerImages;
    }

    public void setTeacherAnswerText(String teacherAnswerText) {
        this.teacherAnswerText = teacherAnswerText;
    }

    public void setTeacherAnswerTime(String teacherAnswerTime) {
        this.teacherAnswerTime = teacherAnswerTime;
    }

    public void setTeacherAnswerVoice(String teacherAnswerVoice) {
        this.teacherAnswerVoice = teacherAnswerVoice;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public void setUserAnswerImages(List<String> userAnswerImages) {
        this.userAnswerImages = userAnswerImages;
    }

    public void setUserAnswerText(String userAnswerText) {
        this.userAnswerText = userAnswerText;
    }

    public void setUserAnswerTime(String userAnswerTime) {
        this.userAnswerTime = userAnswerTime;
    }

    public void setUserAnswerVoice(String userAnswerVoice) {
        this.userAnswerVoice = userAnswerVoice;
    }
}
