/*
 * Map item bean that fastjson fills from the JSON keys coordinates, count and name, mapped to
 * private fields through @JSONField. Its MapItem overrides for geometry list, unique id and direct
 * position each return null. Only the three parsed fields carry data here.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingMap.model.bean;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Location;

import app.annotation.MapItem;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PaintingMapInfo extends MapItem {
    @Override
    public List<Geometry> getGeometryList() {
        return null;
    }

    @Override
    public String getUniqueId() {
        return null;
    }

    @JSONField(name = "coordinates")
    private List<Double> coordinates;
    /**
     * A primitive int, so count stays 0 when the JSON has no count key.
     */
    @JSONField(name = "count")
    private int count;
    @JSONField(name = "name")
    private String name;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    private Location location;
    @Override
    public MapPoint getPositionDirect() {
        return null;
    }
}
