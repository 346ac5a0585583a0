package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething;

/** A page of the paintings under one tag. */
public class TagPaintingsRequest {

    private String language;
    private String tag;
    private int page;
    private int size;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
