/*
 * Holds one node of an event tree that fastjson fills from JSON, with optional related child lists
 * grouped under string keys. The tree base class reads its next-level flag through isHasNextLevel,
 * which maps onto the same hasChildren field that the "hasChildren" JSON key sets, so both sides
 * always agree.
 */
package com.brimemex.dls.marble.moudle.lorroRa.model.bean;

import java.util.List;
import java.util.Map;

import tree.ItemType;

import com.alibaba.fastjson.annotation.JSONField;

import events.RelatedCountry;

public class EventBean extends ItemType<EventBean> {
    /**
     * These level values are not checked against the level field, so level holds 0 (none of them)
     * until setLevel or the JSON assigns it.
     */
    public static int LEVEL_1 = 1, LEVEL_2 = 2, LEVEL_3 = 3;

    public static int TYPE_NO_EXPAND = 91, TYPE_PERIOD = 90, TYPE_NONE_SUB = 92, TYPE_WAIT_SUB = 93, TYPE_REMIND = 100, TYPE_REMIND_SUB = 101;

    private String eventId;
    private String name;
    private String locationId;
    private String relatedItemId;
    private String timeDesc;
    @JSONField(name = "hasChildren")
    private boolean hasChildren;
    @JSONField(name = "children")
    private Map<String, List<EventBean>> relatedChildren;
    @JSONField(name = "showRelated")
    private boolean showRelated;
    /**
     * These IDs are kept as plain strings and are not resolved against relatedChildren here.
     */
    private List<String> relatedEventIds;
    private List<RelatedCountry> relatedCountry;
    private String summary;
    private int level;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getRelatedItemId() {
        return relatedItemId;
    }

    public void setRelatedItemId(String relatedItemId) {
        this.relatedItemId = relatedItemId;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public Map<String, List<EventBean>> getRelatedChildren() {
        return relatedChildren;
    }

    public void setRelatedChildren(Map<String, List<EventBean>> relatedChildren) {
        this.relatedChildren = relatedChildren;
    }

    public boolean isShowRelated() {
        return showRelated;
    }

    public void setShowRelated(boolean showRelated) {
        this.showRelated = showRelated;
    }

    public List<String> getRelatedEventIds() {
        return relatedEventIds;
    }

    public void setRelatedEventIds(List<String> relatedEventIds) {
        this.relatedEventIds = relatedEventIds;
    }

    public List<RelatedCountry> getRelatedCountry() {
        return relatedCountry;
    }

    public void setRelatedCountry(List<RelatedCountry> relatedCountry) {
        this.relatedCountry = relatedCountry;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public boolean isHasNextLevel() {
        return isHasChildren();
    }

    @Override
    public void setHasNextLevel(boolean b) {
        setHasChildren(b);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
