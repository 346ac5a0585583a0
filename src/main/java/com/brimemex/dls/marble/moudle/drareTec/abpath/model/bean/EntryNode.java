package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

/**
 * An entry on an A-B path: its id, name, image, summary and category type (the name of its first
 * type path).
 */
public class EntryNode {

    private String entryId;
    private String entryName;
    private String imageUrl;
    private String summary;
    private String type;

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
