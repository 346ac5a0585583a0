/*
 * Wraps a banner's style, whose only setting is a layout string that is stored and returned
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    public BannerStyle style;

    public BannerStyle getStyle() {
        return style;
    }

    public void setStyle(BannerStyle style) {
        this.style = style;
    }

    /**
     * As a static nested class, BannerStyle serializes without an enclosing BannerInfo instance;
     * layout is never checked here.
     */
    public static class BannerStyle implements Serializable {

        public String layout;

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }
    }
}
