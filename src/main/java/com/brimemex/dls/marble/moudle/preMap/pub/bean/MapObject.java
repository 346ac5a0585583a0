/*
 * Bean that fastjson fills from one map object in a JSON response. Each field is bound to the key
 * in its JSONField annotation, and the getters and setters pass values through unchanged. Several
 * Java names differ from their keys, so search the JSON by the annotation value, not by the field
 * name. Geometry is parsed as its own bean type, and the country item ids stay a plain list of
 * strings.
 */
package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class MapObject {
    /**
     * Bound to the key color, not colorIndex; if the key is absent the field stays at 0.
     */
    @JSONField(name = "color")
    private int colorIndex;
    /**
     * countryId and countryName read the keys ending in _0, while periodId and periodName below
     * read the keys ending in _1.
     */
    @JSONField(name = "periodid_0")
    private String countryId;
    @JSONField(name = "periodname_0")
    private String countryName;
    @JSONField(name = "geometry")
    private Geometry geometry;
    @JSONField(name = "itemid_country")
    private List<String> itemid_country;
    /**
     * A colon cannot appear in a Java identifier, so the keys name:cn and name:en map to
     * underscore field names here.
     */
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

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setGeometry(Geometry geometry2) {
        this.geometry = geometry2;
    }

    public void setItemid_country(List<String> itemid_country) {
        this.itemid_country = itemid_country;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
