package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

/**
 * A tag of a channel; specialLabel holds the type of a special entry ("all", "hot").
 */
public class Tag implements Serializable {

    public int id;
    public String name;
    public boolean hot;
    public boolean showBanner;
    public String specialLabel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    public void setSpecialLabel(String specialLabel) {
        this.specialLabel = specialLabel;
    }
}
