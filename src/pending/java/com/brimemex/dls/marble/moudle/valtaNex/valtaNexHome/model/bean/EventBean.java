package com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean;

import tree.ItemType;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Tree node for an event. The hasChildren flag, read from JSON key "hasChilds", tells the tree
 * whether this node has a next level.
 */
public class EventBean extends ItemType<EventBean> {
    /**
     * The reminder types sit at 100 and above and the other item types at 90 to 93, so the two
     * groups stay apart.
     */
    public static int TYPE_REMIND = 100;
    public static int TYPE_REMIND_SUB = 101;

    public static int TYPE_PERIOD = 90;
    public static int TYPE_NO_EXPAND = 91;
    public static int TYPE_NONE_SUB = 92;
    public static int TYPE_WAIT_SUB = 93;

    /**
     * Depth levels in the event tree, from 1 to 3.
     */
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;

    private String eventId;
    private String name;

    private String timeDesc;

    private String summary;

    private boolean hasContent;

    private boolean hasSummary;

    private boolean hasExtContent;

    @JSONField(name = "hasChilds")
    private boolean hasChildren;

    private int level;

    /**
     * Writes the same field as setHasChildren, so the tree and the bean always agree on whether
     * children exist.
     */
    @Override
    public void setHasNextLevel(boolean hasNextLevel) {
        this.hasChildren = hasNextLevel;
    }

    @Override
    public boolean isHasNextLevel() {
        return hasChildren;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public boolean isHasSummary() {
        return hasSummary;
    }

    public void setHasSummary(boolean hasSummary) {
        this.hasSummary = hasSummary;
    }

    public boolean isHasExtContent() {
        return hasExtContent;
    }

    public void setHasExtContent(boolean hasExtContent) {
        this.hasExtContent = hasExtContent;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }
}
