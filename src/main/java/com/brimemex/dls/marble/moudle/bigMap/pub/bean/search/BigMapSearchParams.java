/*
 * Holds search input: a keyword, a language, page and size values and a query type, each tied to
 * the JSON key in its annotation. keyword and language stay null until set.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.search;

import com.alibaba.fastjson.annotation.JSONField;

public class BigMapSearchParams {
    @JSONField(name = "keyword")
    private String keyword;
    @JSONField(name = "language")
    private String language;
    /**
     * page, queryType and size are ints, so any unset one reads 0. Nothing here checks that page
     * or size is positive.
     */
    @JSONField(name = "page")
    private int page;
    @JSONField(name = "queryType")
    private int queryType;
    @JSONField(name = "size")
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
