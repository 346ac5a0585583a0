/*
 * Holds one badge entry: the text to show, whether a NEW tag appears with it, and an integer
 * position, all set once by the constructor.
 */
package com.brimemex.dls.marble.common.badge.bean;

import java.io.Serializable;

public class BadgeStringBean implements Serializable {
    //显示内容
    public String name;

    //是否显示NEW标签
    public boolean isShowNew;

    public int position;

    public BadgeStringBean(String name, boolean isShowNew, int position) {
        this.name = name;
        this.isShowNew = isShowNew;
        this.position = position;
    }
}
