package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import java.io.Serializable;

/** An entry of a template album: its cover image, title and the link a tap opens. */
public class SubModule implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String image;
    private String linkUrl;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
}
