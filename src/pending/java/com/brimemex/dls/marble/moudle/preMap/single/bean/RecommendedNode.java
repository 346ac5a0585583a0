package com.brimemex.dls.marble.moudle.preMap.single.bean;

/**
 * Pairs a display name and disambiguation text with the TimeMap it points to.
 */
public class RecommendedNode {

    @v9.b_2(name = "disambiguation")
    private String disambiguation;

    @v9.b_2(name = "name")
    private String name;

    @v9.b_2(name = "timemapNode")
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
