/*
 * Holds a fastjson response that pairs a map of Geometry values, read from the key envelope, with
 * a list of TextPoint labels. The accessors store and return these collections as given.
 */
package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

public class MapOidsWithInfos {
    /**
     * The JSON key is singular while the field is plural; the string keys of the map come straight
     * from the keys of the JSON object.
     */
    @JSONField(name = "envelope")
    private Map<String, Geometry> envelopes;
    @JSONField(name = "textPoints")
    private List<TextPoint> textPoints;

    public Map<String, Geometry> getEnvelopes() {
        return this.envelopes;
    }

    public List<TextPoint> getTextPoints() {
        return this.textPoints;
    }

    public void setEnvelopes(Map<String, Geometry> map) {
        this.envelopes = map;
    }

    public void setTextPoints(List<TextPoint> textPoints) {
        this.textPoints = textPoints;
    }
}
