/*
 * Carries one reading-time record for fastjson: an article id, a video id, course item ids, a
 * duration and a study date, each mapped to the JSON key of the same name. Object fields start
 * null while duration starts at 0, and nothing here checks that values are present or in range.
 */
package com.brimemex.dls.marble.moudle.studyplan.model;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class ReadingTimeSave {
    @JSONField(name = "articleId")
    private String articleId;
    @JSONField(name = "courseItemIds")
    private List<Long> courseItemIds;
    @JSONField(name = "duration")
    private int duration;
    @JSONField(name = "studyDate")
    private String studyDate;
    @JSONField(name = "videoId")
    private String videoId;

    public String getArticleId() {
        return this.articleId;
    }

    public List<Long> getCourseItemIds() {
        return this.courseItemIds;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getStudyDate() {
        return this.studyDate;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCourseItemIds(List<Long> courseItemIds) {
        this.courseItemIds = courseItemIds;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
