/*
 * Serializable bean for one work in an author's achievements. It holds descriptive strings plus
 * int duration, width and height fields that read 0 when the JSON leaves them out. getUrl is the
 * only method that changes data: it turns protocol-relative addresses into absolute ones when they
 * are read.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 作者成就的最小单元
 */
public class Production implements Serializable {

    private String title;
    private String url;
    private String desc;
    private String itemId;
    private String author;
    private String authorIcon;
    private String paintingYear;
    private String press;
    private int duration;
    private int width;
    private int height;

    public String getAuthor() {
        return author;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getDesc() {
        return desc;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPaintingYear() {
        return paintingYear;
    }

    public String getPress() {
        return press;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        // A value starting with // gets https: put in front. Null, empty and any other value are
        // returned unchanged, and the stored field is never rewritten, so getUrl does the change
        // again on each call.
        if (!TextUtils.isEmpty(url) && url.startsWith("//")){
            return "https:" + url;
        }
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPaintingYear(String paintingYear) {
        this.paintingYear = paintingYear;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
