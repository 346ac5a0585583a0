package com.brimemex.dls.marble.moudle.study.model.bean;

import java.util.List;

/** The study page's "all channels" module: an entry per channel under the module title. */
public class ChannelModuleInfo extends ModuleBase {
    private List<Channel> channels;

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    /** One channel entry: its name, icon and the link it opens. */
    public static class Channel {
        private String title;
        private String icon;
        private String linkUrl;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getLinkUrl() { return linkUrl; }
        public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    }
}
