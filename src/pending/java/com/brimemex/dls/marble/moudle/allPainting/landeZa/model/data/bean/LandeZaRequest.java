package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * Request body for one page of the painting list. Each field is serialized under the name in its
 * annotation, so renaming a Java field leaves the wire key unchanged.
 */
public class LandeZaRequest {
    @SerializedName2(name = "group")
    private List<PaintingFilterInfo> group;
    @SerializedName2(name = "language")
    private String language;
    /**
     * page and size are plain ints and stay 0 unless set, so callers set both before sending.
     */
    @SerializedName2(name = "page")
    private int page;
    @SerializedName2(name = "search")
    private String search;
    @SerializedName2(name = "searchField")
    private String searchField;
    @SerializedName2(name = "size")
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
