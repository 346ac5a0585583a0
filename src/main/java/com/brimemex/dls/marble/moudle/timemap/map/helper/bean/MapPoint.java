/*
 * Holds one latitude/longitude pair and converts it to and from the Mapbox LatLng type and the
 * JSON-backed Geometry bean. with() goes through MapGeometry to pull a point out of a Geometry,
 * while toGeometry builds GeoJSON text and parses it back with fastjson. equals and hashCode both
 * work on the exact bit patterns of the two doubles, so the two stay consistent in hash-based
 * collections.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper.bean;

import com.alibaba.fastjson.JSON;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.io.Serializable;
import java.util.List;

public class MapPoint implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="构造">

    public MapPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A null LatLng leaves both fields at their default 0.0, so the result is the point at
     * latitude 0, longitude 0 rather than an exception.
     */
    public MapPoint(LatLng latLng) {
        if (latLng != null) {
            latitude = latLng.getLatitude();
            longitude = latLng.getLongitude();
        }
    }

    /**
     * Returns null for a null geometry, for one that MapGeometry cannot convert, and for any type
     * other than POINT; for a point it takes the first entry of the first ring.
     */
    public static MapPoint with(Geometry geometry) {
        if (geometry == null) {
            return null;
        }
        MapGeometry mapGeometry = MapGeometry.fromGeometry(geometry);
        if (mapGeometry == null) {
            return null;
        }
        if (mapGeometry.getGeometryType() == MapGeometry.GeometryType.POINT) {
            List<MapPoint> point = mapGeometry.getRings().get(0);
            return point.get(0);
        }
        return null;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="核心数据">

    private double latitude;
    private double longitude;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="核心函数">

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MapPoint)) {
            return false;
        }

        // Double.compare rather than == makes NaN equal to itself and treats 0.0 and -0.0 as
        // different, which matches the doubleToLongBits values that hashCode uses.
        MapPoint point = (MapPoint)obj;
        if (Double.compare(point.getLatitude(), getLatitude()) != 0) {
            return false;
        }
        if (Double.compare(point.getLongitude(), getLongitude()) != 0) {
            return false;
        }
        return true;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(getLatitude());
        int result = (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getLongitude());
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    public Geometry toGeometry() {
        // GeoJSON order puts longitude before latitude, so a point at latitude 30, longitude 120
        // becomes coordinates [120.0,30.0].
        String jsonString = "{\"type\":\"Point\",\"coordinates\":[" + longitude + "," + latitude + "]}";
        return JSON.parseObject(jsonString,Geometry.class);
    }

    public LatLng toMapBox() {
        return new LatLng(latitude,longitude);
    }

    @Override
    public String toString() {
        return "MapPoint:" + "longitude:" + longitude + ",latitude:" + latitude;
    }

    // </editor-fold>
}
