/*
 * Holds whether a presale header icon is shown and, in IconBean, the icon string and its link. The
 * JSONField names match the field names, so the JSON keys equal them.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PresaleHeaderIcon {

    @JSONField(name = "showIcon")
    private boolean showIcon;
    @JSONField(name = "icon")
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


    public static class IconBean {

        /**
         * This inner key is also named icon but holds a string, while the outer icon key holds the
         * whole IconBean object.
         */
        @JSONField(name = "icon")
        private String icon;
        @JSONField(name = "linkUrl")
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
