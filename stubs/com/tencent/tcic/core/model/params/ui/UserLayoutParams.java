// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core.model.params.ui;

/** Where the page places a user's video: the user, the view type and its position. */
public class UserLayoutParams {
    private String userId;
    private int viewType;
    private PositionInfo positionInfo = new PositionInfo();

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public PositionInfo getPositionInfo() { return positionInfo; }
    public void setPositionInfo(PositionInfo positionInfo) { this.positionInfo = positionInfo; }

    /** One layout per user and view type. */
    public String getKey() {
        return userId + "_" + viewType;
    }

    @Override
    public String toString() {
        return "UserLayoutParams{userId=" + userId + ", viewType=" + viewType + ", position=" + positionInfo + "}";
    }

    public static class PositionInfo {
        private int leftMargin;
        private int topMargin;
        private int width;
        private int height;

        public int getLeftMargin() { return leftMargin; }
        public void setLeftMargin(int leftMargin) { this.leftMargin = leftMargin; }
        public int getTopMargin() { return topMargin; }
        public void setTopMargin(int topMargin) { this.topMargin = topMargin; }
        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }

        @Override
        public String toString() {
            return "(" + leftMargin + ", " + topMargin + ", " + width + "x" + height + ")";
        }
    }
}
