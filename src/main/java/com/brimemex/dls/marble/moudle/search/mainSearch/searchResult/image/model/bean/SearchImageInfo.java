package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean;

/**
 * An image search hit: its picture, size and type ("image" or "painting"). defaultColor is the
 * placeholder background assigned on the device while the picture loads.
 */
public class SearchImageInfo {
    private String id;
    private String title;
    private String url;
    private String type;
    private int width;
    private int height;
    private int defaultColor;
    private String searchId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getDefaultColor() { return defaultColor; }
    public void setDefaultColor(int defaultColor) { this.defaultColor = defaultColor; }
    public String getSearchId() { return searchId; }
    public void setSearchId(String searchId) { this.searchId = searchId; }
}
