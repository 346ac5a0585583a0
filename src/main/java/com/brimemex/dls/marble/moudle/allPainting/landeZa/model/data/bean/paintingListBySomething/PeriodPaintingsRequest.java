package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething;

/** A page of the paintings of one period. */
public class PeriodPaintingsRequest {

    private String language;
    private String period;
    private int page;
    private int size;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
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
