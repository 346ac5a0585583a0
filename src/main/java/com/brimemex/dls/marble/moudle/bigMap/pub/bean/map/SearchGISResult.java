/*
 * Wraps per-year GIS results: a list of YearGIS and a total. total is an int and reads 0 when
 * absent, while the list stays null.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.map;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchGISResult {
    @JSONField(name = "list")
    private List<YearGIS> list;
    @JSONField(name = "total")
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
