/*
 * Pairs a feed source string with a style that holds a layout name and a timeline color; both are
 * plain strings, and nothing here parses or validates them.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

public class FeedInfo implements Serializable {

    public String source;
    public FeedStyle style;

    public String getSource() {
        return source;
    }

    public FeedStyle getStyle() {
        return style;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStyle(FeedStyle style) {
        this.style = style;
    }

    public static class FeedStyle implements Serializable {

        public String layout;

        /**
         * Kept as raw text and never parsed in this class, so a malformed color is stored without
         * error.
         */
        public String timelineColor;

        public String getLayout() {
            return layout;
        }

        public String getTimelineColor() {
            return timelineColor;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setTimelineColor(String timelineColor) {
            this.timelineColor = timelineColor;
        }
    }
}
