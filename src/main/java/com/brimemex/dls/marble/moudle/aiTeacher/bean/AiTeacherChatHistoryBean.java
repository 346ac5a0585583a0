/*
 * Holds one chat-history entry mapped by fastjson: chat id, tid, title, recommended questions and
 * an update time, each read and written through plain getters and setters with no checks.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Each JSONField name equals its field name; keep the annotation value when renaming a
 * field.
 */
public class AiTeacherChatHistoryBean {

    @JSONField(name = "chatId")
    private String chatId;
    /**
     * Primitive long, so a missing key leaves 0 rather than null.
     */
    @JSONField(name = "tid")
    private long tid;
    @JSONField(name = "title")
    private String title;
    /**
     * The setter stores the caller's list itself without copying, so later changes to it show
     * through the getter.
     */
    @JSONField(name = "recommendQuestion")
    private List<String> recommendQuestion;
    /**
     * Also a primitive long that stays 0 when the key is absent.
     */
    @JSONField(name = "updateTime")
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
