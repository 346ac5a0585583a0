package com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean;

import java.util.List;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

/**
 * A search hit in the history and time-space searches. source says which kind of node it is (the
 * timeline's year key marks a year row, which has no id); time is the raw date, exact or
 * approximate as isTimeExact says. sessionId ties a click report to the search that produced it.
 */
public class SearchResultItem {
    private String id;
    private String source;
    private String title;
    private String summary;
    private String time = "";
    private boolean isTimeExact;
    private List<String> area;
    private List<String> tags;
    private ImageStruct image;
    private String sessionId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public boolean isTimeExact() { return isTimeExact; }
    public void setTimeExact(boolean timeExact) { isTimeExact = timeExact; }
    public List<String> getArea() { return area; }
    public void setArea(List<String> area) { this.area = area; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public ImageStruct getImage() { return image; }
    public void setImage(ImageStruct image) { this.image = image; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
}
