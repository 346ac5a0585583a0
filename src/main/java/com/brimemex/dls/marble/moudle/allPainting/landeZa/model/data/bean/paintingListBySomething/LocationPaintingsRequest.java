package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething;

/** A page of the paintings of one place, given by id or by location. */
public class LocationPaintingsRequest {

    private String language;
    private String id;
    private String location;
    private int page;
    private int size;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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
