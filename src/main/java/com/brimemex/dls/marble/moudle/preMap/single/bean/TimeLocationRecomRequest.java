package com.brimemex.dls.marble.moudle.preMap.single.bean;

/** Asks for a page of the recommendations of one time map, of one type. */
public class TimeLocationRecomRequest {

    private int page;
    private int pageSize;
    private String language;
    private String type;
    private String id;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
