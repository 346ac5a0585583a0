// Stand-in for the MX IM SDK's offline push settings of a message (no registry serves the SDK): the fields this app
// sets; the IM server would use them for the notification shown while the receiver is offline.
package com.sdk.mxsdk.bean;

public class MXOfflinePushInfo {
    private String title;
    private String content;
    private boolean ignoreIOSBadge;
    private String ext;
    private int androidChannel;
    private int afterOpen;
    private String afterOpenParam;
    private int builderId;
    private String contentIcon;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIgnoreIOSBadge(boolean ignoreIOSBadge) {
        this.ignoreIOSBadge = ignoreIOSBadge;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setAndroidChannel(int androidChannel) {
        this.androidChannel = androidChannel;
    }

    public void setAfterOpen(int afterOpen) {
        this.afterOpen = afterOpen;
    }

    public void setAfterOpenParam(String afterOpenParam) {
        this.afterOpenParam = afterOpenParam;
    }

    public void setBuilderId(int builderId) {
        this.builderId = builderId;
    }

    public void setContentIcon(String contentIcon) {
        this.contentIcon = contentIcon;
    }

    @Override
    public String toString() {
        return "MXOfflinePushInfo{title='" + title + "', content='" + content + "', ignoreIOSBadge=" + ignoreIOSBadge
                + ", ext='" + ext + "', androidChannel=" + androidChannel + ", afterOpen=" + afterOpen
                + ", afterOpenParam='" + afterOpenParam + "', builderId=" + builderId + ", contentIcon='" + contentIcon + "'}";
    }
}
