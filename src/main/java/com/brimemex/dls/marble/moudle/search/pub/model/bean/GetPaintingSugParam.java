package com.brimemex.dls.marble.moudle.search.pub.model.bean;

/** Asks for a page of suggestions for a keyword. */
public class GetPaintingSugParam {

    private String language;
    private String keyword;
    private int page;
    private int size;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
