package com.brimemex.dls.marble.moudle.homepage.square.common.bean;

import java.io.Serializable;

import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.IImageBannerData;

/**
 * A recommended entry shown in the square's and circles' banners: an image with a line of text
 * that opens linkUrl.
 */
public class Banner implements IImageBannerData, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String imageUrl;
    private String description;
    private String linkUrl;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    @Override public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    @Override public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
}
