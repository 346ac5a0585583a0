package com.brimemex.dls.marble.moudle.community.bean;

import java.io.Serializable;

/**
 * One image of a post or comment: the uploaded image's url and its size in pixels, sent with a
 * comment and read back in comment and card lists.
 */
public class ImageStruct implements Serializable {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
