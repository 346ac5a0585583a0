/*
 * Bean for a location that fastjson fills from the oid, desc and geometry keys; one location can
 * carry several geometries.
 */
package com.brimemex.dls.marble.moudle.timemap.map.model.bean;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class Location implements Serializable {

    @JSONField(name = "oid")
    private String oid;         //  位置ID

    @JSONField(name = "desc")
    private String desc;        //  位置描述

    /**
     * Left null when the JSON has no geometry key, so callers need to check before indexing into
     * it.
     */
    @JSONField(name = "geometry")
    private List<Geometry> geometry;

    public String getDesc() {
        return desc;
    }

    public List<Geometry> getGeometry() {
        return geometry;
    }

    public String getOid() {
        return oid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGeometry(List<Geometry> geometry) {
        this.geometry = geometry;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
