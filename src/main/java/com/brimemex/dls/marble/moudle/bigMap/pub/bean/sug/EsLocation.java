/*
 * Describes a location by a description, a type string and a list of Geometry values. From that
 * list it derives one MapPoint through MapGeometry. TimeMapNode holds one of these under the key
 * location.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import app.util.CollectionUtils;

import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class EsLocation implements Serializable {
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "geometries")
    private List<Geometry> geometries;
    @JSONField(name = "type")
    private String type;

    public String getDesc() {
        return this.desc;
    }

    public List<Geometry> getGeometries() {
        return this.geometries;
    }

    // Anchor point of the first geometry, or null when there is none.
    public MapPoint getRepresentPosition() {
        // An empty geometry list gives null before any conversion is tried.
        if (CollectionUtils.isCollectionEmpty(this.geometries)) {
            return null;
        } else {
            // Only the first geometry is converted, so later entries never affect the returned
            // point.
            MapGeometry geo = MapGeometry.fromGeometry(this.geometries.get(0));
            // The result of fromGeometry is checked for null. When it is null, this method returns
            // null instead of throwing a NullPointerException on getAnchorPoint.
            return geo != null ? geo.getAnchorPoint() : null;
        }
    }

    public String getType() {
        return this.type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGeometries(List<Geometry> geometries) {
        this.geometries = geometries;
    }

    public void setType(String type) {
        this.type = type;
    }
}
