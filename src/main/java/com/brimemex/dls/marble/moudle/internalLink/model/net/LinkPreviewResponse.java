package com.brimemex.dls.marble.moudle.internalLink.model.net;

/** The preview of a linked entry: its name, summary, image and first-level category type. */
public class LinkPreviewResponse {

    private String name;
    private String summary;
    private String image;
    private String levelOneType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLevelOneType() {
        return levelOneType;
    }

    public void setLevelOneType(String levelOneType) {
        this.levelOneType = levelOneType;
    }
}
