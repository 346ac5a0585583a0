package com.brimemex.dls.marble.moudle.homepage.channels.bean;

import java.io.Serializable;

/**
 * Channel entrance as the server sends it (navigateIcons, channel sections): link url, name, icon
 * url and badge text. ChannelEntranceManager turns it into a ChannelNativeItem.
 */
public class NetChannelItem implements Serializable {
    private String linkUrl;
    private String name;
    private String icon;
    private String badge;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
}
