package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Several wire names differ from the Java names: color is colorIndex, periodid_0 and periodname_0
 * are countryId and countryName, periodid_1 and periodname_1 are periodId and periodName.
 */
public class MapObject {
    @JSONField(name = "color")
    private int colorIndex;
    @JSONField(name = "periodid_0")
    private String countryId;
    @JSONField(name = "periodname_0")
    private String countryName;
    @JSONField(name = "geometry")
    private Geometry geometry;
    @JSONField(name = "itemid_country")
    private List<String> itemid_country;
    @JSONField(name = "name:cn")
    private String name_cn;
    @JSONField(name = "name:en")
    private String name_en;
    @JSONField(name = "oid")
    private String oid;
    @JSONField(name = "periodid_1")
    private String periodId;
    @JSONField(name = "periodname_1")
    private String periodName;
    @JSONField(name = "year")
    private String year;

    public int getColorIndex() {
        return this.colorIndex;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public Geometry getGeometry() {
        return this.geometry;
    }

    public List<String> getItemid_country() {
        return this.itemid_country;
    }

    public String getName_cn() {
        return this.name_cn;
    }

    public String getName_en() {
        return this.name_en;
    }

    public String getOid() {
        return this.oid;
    }

    public String getPeriodId() {
        return this.periodId;
    }

    public String getPeriodName() {
        return this.periodName;
    }

    public String getYear() {
        return this.year;
    }

    public void setColorIndex(int i) {
        this.colorIndex = i;
    }

    public void setCountryId(String str) {
        this.countryId = str;
    }

    public void setCountryName(String str) {
        this.countryName = str;
    }

    public void setGeometry(Geometry geometry2) {
        this.geometry = geometry2;
    }

    public void setItemid_country(List<String> list) {
        this.itemid_country = list;
    }

    public void setName_cn(String str) {
        this.name_cn = str;
    }

    public void setName_en(String str) {
        this.name_en = str;
    }

    public void setOid(String str) {
        this.oid = str;
    }

    public void setPeriodId(String str) {
        this.periodId = str;
    }

    public void setPeriodName(String str) {
        this.periodName = str;
    }

    public void setYear(String str) {
        this.year = str;
    }
}
