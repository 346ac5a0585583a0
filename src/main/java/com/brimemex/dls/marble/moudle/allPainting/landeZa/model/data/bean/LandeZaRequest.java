/*
 * Holds the body of a paged painting query: the chosen filter groups, the language, the search
 * text and the field it applies to, and the page number and page size. Fastjson writes each field
 * under the key named in its @JSONField annotation.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class LandeZaRequest {
    @JSONField(name = "group")
    private List<PaintingFilterInfo> group;
    @JSONField(name = "language")
    private String language;
    /**
     * Page and size are primitive ints, so a request built without calling their setters sends 0
     * for both.
     */
    @JSONField(name = "page")
    private int page;
    @JSONField(name = "search")
    private String search;
    @JSONField(name = "searchField")
    private String searchField;
    @JSONField(name = "size")
    private int size;

    public List<PaintingFilterInfo> getGroup() {
        return group;
    }

    public String getLanguage() {
        return language;
    }

    public int getPage() {
        return page;
    }

    public String getSearch() {
        return search;
    }

    public String getSearchField() {
        return searchField;
    }

    public int getSize() {
        return size;
    }

    public void setGroup(List<PaintingFilterInfo> group) {
        this.group = group;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
