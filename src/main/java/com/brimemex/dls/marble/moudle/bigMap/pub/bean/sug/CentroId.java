package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A territory's centre point. coordinates holds longitude first, then latitude.
 */
public class CentroId implements Serializable {
    @JSONField(name = "coordinates")
    private List<Double> coordinates;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
