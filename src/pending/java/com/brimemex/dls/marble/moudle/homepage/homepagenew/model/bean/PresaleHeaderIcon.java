package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import app.annotations2.SerializedName2;

/**
 * showIcon is primitive and reads false when absent. Nothing ties it to icon, so icon may be null
 * even when showIcon is true.
 */
public class PresaleHeaderIcon {

    @SerializedName2(name = "showIcon")
    private boolean showIcon;
    @SerializedName2(name = "icon")
    private IconBean icon;

    public IconBean getIcon() {
        return icon;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }


    /**
     * Static nested class, so it can be created without a PresaleHeaderIcon.
     */
    public static class IconBean {

        @SerializedName2(name = "icon")
        private String icon;
        @SerializedName2(name = "linkUrl")
        private String linkUrl;

        public String getIcon() {
            return icon;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
