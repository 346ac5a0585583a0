/*
 * Fastjson bean that pairs a name and disambiguation text with the TimeMap it points to; it only
 * stores these three values through getters and setters.
 */
package com.brimemex.dls.marble.moudle.preMap.single.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RecommendedNode {

    @JSONField(name = "disambiguation")
    private String disambiguation;

    @JSONField(name = "name")
    private String name;

    /**
     * Deserialized with TimeMap's own JSON mapping, so its equality follows id, itemId and
     * timemapId.
     */
    @JSONField(name = "timemapNode")
    private TimeMap timemapNode;

    public String getDisambiguation() {
        return disambiguation;
    }

    public String getName() {
        return name;
    }

    public TimeMap getTimemapNode() {
        return timemapNode;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimemapNode(TimeMap timemapNode) {
        this.timemapNode = timemapNode;
    }
}
