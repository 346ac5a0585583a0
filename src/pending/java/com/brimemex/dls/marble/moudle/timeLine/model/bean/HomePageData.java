/*
 * A fastjson model of a home page record. It holds an activation flag, author and last-editor ids
 * as ints, creation and last-edit times as raw strings, an id and a title. It also holds a list of
 * DataGroup components and a list of timeline items. Every field is bound to its JSON key through
 * @JSONField, and the class has only getters and setters, so missing keys leave objects null, ints
 * 0 and active false.
 */
package com.brimemex.dls.marble.moudle.timeLine.model.bean;

import app.channel2.TimelineItem;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class HomePageData{

    /**
     * The getter is isActive, the boolean getter form, paired with setActive.
     */
    @JSONField(name = "active")
    private boolean active;

    @JSONField(name = "author")
    private int author;

    /**
     * Each component carries its own id and a nested form list.
     */
    @JSONField(name = "component")
    private List<DataGroup> component;

    /**
     * Times are kept exactly as received; no parsing or format check happens here.
     */
    @JSONField(name = "createTime")
    private String createTime;

    @JSONField(name = "id")
    private String id;

    @JSONField(name = "lastEditTime")
    private String lastEditTime;

    @JSONField(name = "lastEditor")
    private int lastEditor;

    /**
     * Timeline entries use the shared TimelineItem type rather than a class in this package.
     */
    @JSONField(name = "timeline")
    private List<TimelineItem> timeline;

    @JSONField(name = "title")
    private String title;

    public int getAuthor() {
        return author;
    }

    public List<DataGroup> getComponent() {
        return component;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public int getLastEditor() {
        return lastEditor;
    }

    public List<TimelineItem> getTimeline() {
        return timeline;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setComponent(List<DataGroup> component) {
        this.component = component;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setLastEditor(int lastEditor) {
        this.lastEditor = lastEditor;
    }

    public void setTimeline(List<TimelineItem> timeline) {
        this.timeline = timeline;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
