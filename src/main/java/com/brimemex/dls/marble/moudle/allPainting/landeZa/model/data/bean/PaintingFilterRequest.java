package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Carries the same group, language and search keys as LandeZaRequest, without page, size or
 * searchField, so it asks for no paging.
 */
public class PaintingFilterRequest {
    @JSONField(name = "group")
    private List<PaintingFilterInfo> group;
    @JSONField(name = "language")
    private String language;
    @JSONField(name = "search")
    private String search;

    public List<PaintingFilterInfo> getGroup() {
        return group;
    }

    public String getLanguage() {
        return language;
    }

    public String getSearch() {
        return search;
    }

    public void setGroup(List<PaintingFilterInfo> group) {
        this.group = group;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
