package com.brimemex.dls.marble.moudle.bigMap.pub.bean.search;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * Non-spatial hits. The node list is read from the key nodes, unlike SpatioItemsResponse, which
 * reads mapItemNodes, though both fields are named mapItemNodes.
 */
public class NoSpatioItemsResponse {
    @SerializedName2(name = "nodes")
    private List<BigMapResultNode> mapItemNodes;
    @SerializedName2(name = "totalCount")
    private int totalCount;
    @SerializedName2(name = "totalPage")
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
