/*
 * Carries the setup for one AI teacher conversation as fastjson maps it: background, chat id, an
 * image-support flag, speech speed and voice, an opening message, suggested questions, and the
 * avatars and title to show. Each field is reached through a plain getter and setter with no
 * checks, so any value, including null, passes through unchanged.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Ai 老师对话信息
 */

public class AiTeacherConversationInfo {

    //AI老师背景图
    @JSONField(name = "background")
    private String background;
    /**
     * Every JSONField name matches its field; keep the annotation value if a field is
     * renamed.
     */
    @JSONField(name = "chatId")
    private String chatId;
    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @JSONField(name = "supportImage")
    private boolean supportImage;
    /**
     * Float with no range check here; an absent key leaves 0.0f, and any value sent is kept as is.
     */
    @JSONField(name = "ttsSpeedLevel")
    private float ttsSpeedLevel;
    /**
     * Null when the key is missing, like the other String fields in this class.
     */
    @JSONField(name = "initMessage")
    private String initMessage;
    /**
     * Kept by reference: the setter stores the given list and the getter returns that same list,
     * so edits made through either are shared.
     */
    @JSONField(name = "recommendQuestion")
    private List<String> recommendQuestion;
    @JSONField(name = "teacherAvatar")
    private String teacherAvatar;
    @JSONField(name = "title")
    private String title;
    /**
     * Stored as given, with no check against any known list of voices.
     */
    @JSONField(name = "ttsVoice")
    private String ttsVoice;
    @JSONField(name = "userAvatar")
    private String userAvatar;

    public String getBackground() {
        return background;
    }

    public String getChatId() {
        return chatId;
    }

    public String getInitMessage() {
        return initMessage;
    }

    public List<String> getRecommendQuestion() {
        return recommendQuestion;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTitle() {
        return title;
    }

    public float getTtsSpeedLevel() {
        return ttsSpeedLevel;
    }

    public String getTtsVoice() {
        return ttsVoice;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public boolean isSupportImage() {
        return supportImage;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setSupportImage(boolean supportImage) {
        this.supportImage = supportImage;
    }

    public void setTtsSpeedLevel(float ttsSpeedLevel) {
        this.ttsSpeedLevel = ttsSpeedLevel;
    }

    public void setInitMessage(String initMessage) {
        this.initMessage = initMessage;
    }

    public void setRecommendQuestion(List<String> recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtsVoice(String ttsVoice) {
        this.ttsVoice = ttsVoice;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
