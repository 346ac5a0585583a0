/*
 * Holds one upgrade record as a serializable bean with a plain getter and setter per field;
 * nothing here validates or derives values, so each field stays null or false until it is set.
 */
package com.brimemex.dls.marble.other.upgrade.model.bean;

import java.io.Serializable;

/**
 * Being Serializable, the whole bean can be written out, flavor array included, since every field
 * is a String, a String array or a boolean.
 */
public class Upgrade implements Serializable {

    private String targetVersion;

    private String createTime;

    private boolean badge;

    private boolean force;

    private String title;

    private String message;

    private String url;

    private String desc;

    /**
     * getFlavor returns and setFlavor stores this same array reference without copying, so a
     * caller who changes the array's elements changes the bean too.
     */
    private String[] flavor;

    private boolean window;


    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String[] getFlavor() {
        return flavor;
    }

    public String getMessage() {
        return message;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBadge() {
        return badge;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isWindow() {
        return window;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFlavor(String[] flavor) {
        this.flavor = flavor;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWindow(boolean window) {
        this.window = window;
    }
}
