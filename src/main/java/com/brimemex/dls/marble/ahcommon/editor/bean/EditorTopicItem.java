/*
 * Plain mutable holder for one topic entry: a name, an optional topicId, resource ids for icon,
 * background and text color, plus isAdd and isShowClose flags. Callers build it with one of two
 * constructors and change it afterwards through the setters.
 */
package com.brimemex.dls.marble.ahcommon.editor.bean;

import androidx.annotation.DrawableRes;

public class EditorTopicItem {

    private boolean isAdd;
    private String name;
    @DrawableRes
    private int icon;
    @DrawableRes
    private int background;
    @DrawableRes
    private int textColor;
    private boolean isShowClose;
    private String topicId;

    /**
     * This constructor leaves topicId null, so getTopicId returns null until setTopicId is called.
     */
    public EditorTopicItem(boolean isAdd, String name, int icon, int background, int textColor, boolean isShowClose) {
        this.isAdd = isAdd;
        this.name = name;
        this.icon = icon;
        this.background = background;
        this.textColor = textColor;
        this.isShowClose = isShowClose;
    }

    /**
     * Takes the same values as the other constructor, but topicId comes third, before the resource
     * ids, so the argument order differs between the two.
     */
    public EditorTopicItem(boolean isAdd, String name, String topicId, int icon, int background, int textColor, boolean isShowClose) {
        this.isAdd = isAdd;
        this.name = name;
        this.topicId = topicId;
        this.icon = icon;
        this.background = background;
        this.textColor = textColor;
        this.isShowClose = isShowClose;
    }


    public boolean isAdd() {
        return isAdd;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isShowClose() {
        return isShowClose;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
