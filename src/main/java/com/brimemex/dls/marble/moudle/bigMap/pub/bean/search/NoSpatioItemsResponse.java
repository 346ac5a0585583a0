/*
 * One section of search hits: a list of BigMapResultNode plus a total count and a page count, both
 * ints that read 0 when absent.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.search;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class NoSpatioItemsResponse {
    /**
     * The Java field mapItemNodes maps to the JSON key nodes. SpatioItemsResponse uses the key
     * mapItemNodes for its list of the same node type.
     */
    @JSONField(name = "nodes")
    private List<BigMapResultNode> mapItemNodes;
    @JSONField(name = "totalCount")
    private int totalCount;
    @JSONField(name = "totalPage")
    private int totalPage;

    public List<BigMapResultNode> getMapItemNodes() {
        return this.mapItemNodes;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setMapItemNodes(List<BigMapResultNode> mapItemNodes) {
        this.mapItemNodes = mapItemNodes;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
