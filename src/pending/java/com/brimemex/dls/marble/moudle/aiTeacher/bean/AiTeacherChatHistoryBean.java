package com.brimemex.dls.marble.moudle.aiTeacher.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * Each SerializedName2 name equals its field name; keep the annotation value when renaming a
 * field.
 */
public class AiTeacherChatHistoryBean {

    @SerializedName2(name = "chatId")
    private String chatId;
    /**
     * tid and updateTime are primitives, so they read 0 when never set; the strings and the list
     * stay null.
     */
    @SerializedName2(name = "tid")
    private long tid;
    @SerializedName2(name = "title")
    private String title;
    @SerializedName2(name = "recommendQuestion")
    private List<String> recommendQuestion;
    @SerializedName2(name = "updateTime")
    private long updateTime;


    public String getChatId() {
        return chatId;
    }

    public List<String> getRecommendQuestion() {
        return recommendQuestion;
    }

    public long getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }


    public void setRecommendQuestion(List<String> recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
