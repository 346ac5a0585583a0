package com.brimemex.dls.marble.moudle.bigMap2.bean;

/** Asks for a page of map suggestions for a keyword. */
public class GetBigMapSugParam2 {

    private String keyword;
    private int page;
    private int size;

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
