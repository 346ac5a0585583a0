/*
 * Holds one geographic record: an area, a geometry type string, oid and tyid values and two
 * Geometry objects. Each field is bound to the JSON key in its JSONField annotation. YearGIS
 * collects these records for one year under the key bind.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.map;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import com.alibaba.fastjson.annotation.JSONField;

public class GIS {
    /**
     * area is a primitive double, so it reads 0.0 when the JSON omits it. That cannot be told
     * apart from a real zero area.
     */
    @JSONField(name = "area")
    private double area;
    @JSONField(name = "geotype")
    private String geotype;
    @JSONField(name = "oid")
    private String oid;
    @JSONField(name = "tyid")
    private String tyid;
    /**
     * The Java field names keep the underscores of their JSON keys, so the accessors are
     * getWay_json_4326, setWay_json_4326, getWay_json_envelope and setWay_json_envelope.
     */
    @JSONField(name = "way_json_4326")
    private Geometry way_json_4326;
    @JSONField(name = "way_json_envelope")
    private Geometry way_json_envelope;

    public double getArea() {
        return this.area;
    }

    public String getGeotype() {
        return this.geotype;
    }

    public String getOid() {
        return this.oid;
    }

    public String getTyid() {
        return this.tyid;
    }

    public Geometry getWay_json_4326() {
        return this.way_json_4326;
    }

    public Geometry getWay_json_envelope() {
        return this.way_json_envelope;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setGeotype(String geotype) {
        this.geotype = geotype;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setTyid(String tyid) {
        this.tyid = tyid;
    }

    public void setWay_json_4326(Geometry way_json_4326) {
        this.way_json_4326 = way_json_4326;
    }

    public void setWay_json_envelope(Geometry way_json_envelope) {
        this.way_json_envelope = way_json_envelope;
    }
}
