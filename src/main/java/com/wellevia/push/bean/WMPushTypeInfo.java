package com.wellevia.push.bean;

/**
 * One kind of push the user can turn on or off.
 */
public class WMPushTypeInfo {
    private String pushType;
    private String pushTypeName;
    private boolean open;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushTypeName() {
        return pushTypeName;
    }

    public void setPushTypeName(String pushTypeName) {
        this.pushTypeName = pushTypeName;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
