package com.brimemex.dls.marble.moudle.homepage.square.common.bean;

import java.io.Serializable;

/**
 * A channel in the square's channel lists. channelBadge is the badge text; "0", "无" or blank means
 * no badge.
 */
public class HotChannel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private String imageUrl;
    private String linkUrl;
    private String channelBadge;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /** The channel id under the name the analytics parameters use. */
    public String getChannelID() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String getChannelBadge() { return channelBadge; }
    public void setChannelBadge(String channelBadge) { this.channelBadge = channelBadge; }
}
