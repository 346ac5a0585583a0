/*
 * Converts a geometry given as a GeoJSON type name plus nested coordinate arrays into a
 * GeometryType and a list of point rings. fromGeometry picks the parsing by type. parseCoordinates
 * recurses down to the position level and appends one list per innermost array. getPoints and
 * getAnchorPoint then read those rings. Each position is read as element 1 and then element 0,
 * which in GeoJSON's [longitude, latitude] order passes latitude first.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper;

import app.util.CollectionUtils;

import com.alibaba.fastjson.JSONArray;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.ArrayList;
import java.util.List;

import geometry.PolygonUtils;

/**
 * 与 GEOJSON 对应的几何数据描述
 */
public class MapGeometry {

    public GeometryType geometryType;

    /**
     * POINT holds one one-point list. LINE holds one list per line. Polygon types hold one list
     * per ring, without the ring's closing position.
     */
    public List<List<MapPoint>> rings;

    public MapGeometry() {
    }

    public MapGeometry(GeometryType geometryType, List<List<MapPoint>> rings) {
        this.geometryType = geometryType;
        this.rings = rings;
    }

    /**
     * Returns null for a null geometry. A type name that matches no GeometryType makes getByValue
     * throw IllegalArgumentException before any coordinates are read.
     */
    public static MapGeometry fromGeometry(Geometry geometry) {
        if (geometry == null) {
            return null;
        }
        String type = geometry.getType();
        JSONArray coordinates = geometry.getCoordinates();
        MapGeometry mapGeometry = new MapGeometry();
        mapGeometry.setGeometryTypeByValue(type);
        List<List<MapPoint>> rings = new ArrayList<>();
        switch (mapGeometry.getGeometryType()) {
            case POINT:
                List<MapPoint> pointRing = new ArrayList<>();
                // A Point's coordinates are a single flat position rather than a nested array.
                pointRing.add(new MapPoint(coordinates.getDouble(1),
                        coordinates.getDouble(0)));
                rings.add(pointRing);
                break;
            case LINE:
                // delta 0 keeps every position of a line.
                parseCoordinates(coordinates, rings, 0);
                break;
            default:
                // delta 1 drops each ring's last position, which GeoJSON repeats from the first. A
                // closed square given as 5 positions therefore yields 4 points.
                parseCoordinates(coordinates, rings, 1);
        }
        mapGeometry.setRings(rings);
        return mapGeometry;
    }

    public static void parseCoordinates(JSONArray coordinates, List<List<MapPoint>> rings, int delta) {
        /* 元素仍是数组时继续递归，否则已到达最内层的 point，退出递归 */
        if (coordinates.getJSONArray(0).get(0) instanceof JSONArray) {
            for (int i = 0; i < coordinates.size(); i++) {
                parseCoordinates(coordinates.getJSONArray(i), rings, delta);
            }
        } else {
            List<MapPoint> mapPoints = new ArrayList<>();
            for (int i = 0; i < coordinates.size() - delta; i++) {
                JSONArray points = coordinates.getJSONArray(i);
                mapPoints.add(new MapPoint(points.getDouble(1), points.getDouble(0)));
            }
            rings.add(mapPoints);
        }
    }

    /**
     * Concatenates all rings into a new list in ring order. It returns an empty list when rings is
     * reported empty.
     */
    public List<MapPoint> getPoints() {
        List<MapPoint> points = new ArrayList<>();
        if (CollectionUtils.isCollectionEmpty(rings)) {
            return points;
        }
        for (int i = 0; i < rings.size(); i++) {
            for (int j = 0; j < rings.get(i).size(); j++) {
                points.add(rings.get(i).get(j));
            }
        }
        return points;
    }

    public List<List<MapPoint>> getRings() {
        return rings;
    }

    public void setRings(List<List<MapPoint>> rings) {
        this.rings = rings;
    }

    public GeometryType getGeometryType() {
        return geometryType;
    }

    public void setGeometryType(GeometryType geometryType) {
        this.geometryType = geometryType;
    }

    public void setGeometryTypeByValue(String geometryType) {
        setGeometryType(GeometryType.getByValue(geometryType));
    }

    /**
     * POINT and LINE anchor on the first parsed point. Both polygon types use PolygonUtils on
     * rings.get(0), which is the first ring parsed; for a MultiPolygon that is the outer ring of
     * its first polygon.
     */
    public MapPoint getAnchorPoint() {
        if (CollectionUtils.isCollectionEmpty(rings)) {
            return null;
        }
        MapPoint centerPoint = null;
        switch (geometryType) {
            case POINT:
            case LINE:
                centerPoint = rings.get(0).get(0);
                break;
            case POLYGON:
                centerPoint = PolygonUtils.getCenterPoint(rings.get(0));
                break;
            case MULTIPOLYGON:
                centerPoint = PolygonUtils.getCenterPoint(rings.get(0));
                break;
        }
        return centerPoint;
    }

    public enum GeometryType {

        POINT("Point"),

        LINE("LineString"),

        POLYGON("Polygon"),

        MULTIPOLYGON("MultiPolygon");

        private String typeName;

        GeometryType(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Linear, case-sensitive match on the GeoJSON type name. A type such as "MultiLineString"
         * matches none of the four and throws.
         */
        public static GeometryType getByValue(String typeName) {
            for (GeometryType geometryType : values()) {
                if (geometryType.getTypeName().equals(typeName)) {
                    return geometryType;
                }
            }
            throw new IllegalArgumentException("No element matches " + typeName);
        }

        public String getTypeName() {
            return typeName;
        }
    }

}
