/*
 * Bean for a GeoJSON-style geometry that fastjson reads from the type and coordinates keys, with
 * an optional MapGeometry form kept beside it.
 */
package com.brimemex.dls.marble.moudle.timemap.map.model.bean;

import com.alibaba.fastjson.JSONArray;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class Geometry implements Serializable {

    @JSONField(name = "type")
    private String type;

    @JSONField(name = "coordinates")
    private JSONArray coordinates;

    /**
     * Stays null until fillMapGeometry or setMapGeometry fills it; the JSON-mapped fields never
     * set it.
     */
    private MapGeometry mapGeometry;

    /**
     * Coordinates go longitude first, matching the GeoJSON Point text that MapPoint.toGeometry
     * builds.
     */
    public static Geometry fromPoint(double lng, double lat) {
        Geometry geometry = new Geometry();
        JSONArray latLng = new JSONArray();
        latLng.add(lng);
        latLng.add(lat);
        geometry.setCoordinates(latLng);
        geometry.setType("Point");
        return geometry;
    }

    public void fillMapGeometry() {
        mapGeometry = MapGeometry.fromGeometry(this);
    }

    public JSONArray getCoordinates() {
        return coordinates;
    }

    public MapGeometry getMapGeometry() {
        return mapGeometry;
    }

    public String getType() {
        return type;
    }

    public void setCoordinates(JSONArray coordinates) {
        this.coordinates = coordinates;
    }

    public void setMapGeometry(MapGeometry mapGeometry) {
        this.mapGeometry = mapGeometry;
    }

    public void setType(String type) {
        this.type = type;
    }
}
