/*
 * Wraps a typed group of painting periods for fastjson. The JSON type string goes to type, and the
 * value array is parsed into a list of PaintingPeriod objects, one per element.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class PaintingPeriodMain {
    
    @JSONField(name = "type")
    private String type;
    
    @JSONField(name = "value")
    private List<PaintingPeriod> paintingPeriods;

    public List<PaintingPeriod> getPaintingPeriods() {
        return paintingPeriods;
    }

    public String getType() {
        return type;
    }

    public void setPaintingPeriods(List<PaintingPeriod> paintingPeriods) {
        this.paintingPeriods = paintingPeriods;
    }

    public void setType(String type) {
        this.type = type;
    }
}
