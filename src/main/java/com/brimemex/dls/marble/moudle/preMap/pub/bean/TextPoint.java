/*
 * Describes a labelled point on the map, bound by fastjson from the key in each JSONField
 * annotation. Besides the plain accessors, getText chooses the label to show from the two name
 * fields.
 */
package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import android.text.TextUtils;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import com.alibaba.fastjson.annotation.JSONField;

public class TextPoint {
    @JSONField(name = "geometry")
    private Geometry geometry;
    @JSONField(name = "level")
    private String level;
    /**
     * Colons are not legal in Java names, so the keys name:cn and name:en land in underscore
     * fields.
     */
    @JSONField(name = "name:cn")
    private String name_cn;
    @JSONField(name = "name:en")
    private String name_en;
    @JSONField(name = "oid")
    private String oid;
    @JSONField(name = "tyid")
    private String tyid;
    @JSONField(name = "year")
    private String year;

    public Geometry getGeometry() {
        return this.geometry;
    }

    public String getLevel() {
        return this.level;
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

    /**
     * Prefers name_cn. TextUtils.isEmpty treats null and the empty string alike, so either one
     * falls back to name_en, which may itself be null. For example, name_cn "" and name_en "Rome"
     * returns "Rome".
     */
    public String getText() {
        return TextUtils.isEmpty(this.name_cn) ? this.name_en : this.name_cn;
    }

    public String getTyid() {
        return this.tyid;
    }

    public String getYear() {
        return this.year;
    }

    public void setGeometry(Geometry geometry2) {
        this.geometry = geometry2;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public void setTyid(String tyid) {
        this.tyid = tyid;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
