/*
 * Groups the GIS records of one year with that year, kept as a string.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.map;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class YearGIS {
    /**
     * The field GISs is bound to the JSON key bind, so its accessors are getGISs and setGISs, not
     * getBind.
     */
    @JSONField(name = "bind")
    private List<GIS> GISs;
    @JSONField(name = "year")
    private String year;

    public List<GIS> getGISs() {
        return this.GISs;
    }

    public String getYear() {
        return this.year;
    }

    public void setGISs(List<GIS> list) {
        this.GISs = list;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
