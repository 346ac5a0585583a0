package com.brimemex.dls.marble.moudle.bigMap.pub.bean.search;

import app.annotations2.SerializedName2;

/**
 * Search parameters. page and size are plain ints with no checks here, so zero or negative values
 * pass through unchanged.
 */
public class BigMapSearchParams {
    @SerializedName2(name = "keyword")
    private String keyword;
    @SerializedName2(name = "language")
    private String language;
    @SerializedName2(name = "page")
    private int page;
    /**
     * An int code whose values are not defined in this class.
     */
    @SerializedName2(name = "queryType")
    private int queryType;
    @SerializedName2(name = "size")
    private int size;

    public String getKeyword() {
        return this.keyword;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getPage() {
        return this.page;
    }

    public int getQueryType() {
        return this.queryType;
    }

    public int getSize() {
        return this.size;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
