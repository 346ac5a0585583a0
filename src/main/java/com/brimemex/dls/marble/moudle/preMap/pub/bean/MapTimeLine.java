/*
 * Carries a timeline configuration read by fastjson. Most fields are package-private and bound to
 * the keys in their JSONField annotations, and every accessor only stores and returns its value.
 * The timeLine entry stays an untyped JSONArray, so its elements remain fastjson JSON values until
 * a caller reads them. mapYears is the only field without an annotation.
 */
package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class MapTimeLine {
    @JSONField(name = "default_centroid")
    List<Double> default_centroid;
    @JSONField(name = "default_year")
    String default_year;
    /**
     * Boxed, so it is null rather than 0 when the key is missing.
     */
    @JSONField(name = "default_zoom")
    Double default_zoom;
    /**
     * With no annotation, any JSON binding for this field goes by its own property name; code can
     * also fill it through setMapYears.
     */
    private List<Integer> mapYears;
    @JSONField(name = "timeLine")
    JSONArray timeLine;
    /**
     * The four wmsurl strings are stored exactly as received; nothing in this class builds or
     * checks a URL from them.
     */
    @JSONField(name = "wmsurl_release")
    String wmsurl_release;
    @JSONField(name = "wmsurl_snapshot_release")
    String wmsurl_snapshot_release;
    @JSONField(name = "wmsurl_snapshot_year")
    String wmsurl_snapshot_year;
    @JSONField(name = "wmsurl_year")
    String wmsurl_year;

    public List<Double> getDefault_centroid() {
        return this.default_centroid;
    }

    public String getDefault_year() {
        return this.default_year;
    }

    public Double getDefault_zoom() {
        return this.default_zoom;
    }

    public List<Integer> getMapYears() {
        return this.mapYears;
    }

    public JSONArray getTimeLine() {
        return this.timeLine;
    }

    public String getWmsurl_release() {
        return this.wmsurl_release;
    }

    public String getWmsurl_snapshot_release() {
        return this.wmsurl_snapshot_release;
    }

    public String getWmsurl_snapshot_year() {
        return this.wmsurl_snapshot_year;
    }

    public String getWmsurl_year() {
        return this.wmsurl_year;
    }

    public void setDefault_centroid(List<Double> default_centroid) {
        this.default_centroid = default_centroid;
    }

    public void setDefault_year(String default_year) {
        this.default_year = default_year;
    }

    public void setDefault_zoom(Double default_zoom) {
        this.default_zoom = default_zoom;
    }

    public void setMapYears(List<Integer> mapYears) {
        this.mapYears = mapYears;
    }

    public void setTimeLine(JSONArray jSONArray) {
        this.timeLine = jSONArray;
    }

    public void setWmsurl_release(String wmsurl_release) {
        this.wmsurl_release = wmsurl_release;
    }

    public void setWmsurl_snapshot_release(String wmsurl_snapshot_release) {
        this.wmsurl_snapshot_release = wmsurl_snapshot_release;
    }

    public void setWmsurl_snapshot_year(String wmsurl_snapshot_year) {
        this.wmsurl_snapshot_year = wmsurl_snapshot_year;
    }

    public void setWmsurl_year(String wmsurl_year) {
        this.wmsurl_year = wmsurl_year;
    }
}
