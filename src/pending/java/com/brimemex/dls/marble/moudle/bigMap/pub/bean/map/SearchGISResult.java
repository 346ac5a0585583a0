package com.brimemex.dls.marble.moudle.bigMap.pub.bean.map;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * total and list are set separately, so list.size() is not guaranteed to equal total.
 */
public class SearchGISResult {
    @SerializedName2(name = "list")
    private List<YearGIS> list;
    @SerializedName2(name = "total")
    private int total;

    public List<YearGIS> getList() {
        return this.list;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<YearGIS> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
