/*
 * The other section of search hits. It has the same node list, total count and page count as
 * NoSpatioItemsResponse, plus a keywordIsType flag.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.search;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class SpatioItemsResponse {
    @JSONField(name = "keywordIsType")
    private boolean keywordIsType;
    /**
     * Here the JSON key is mapItemNodes, the same as the field name.
     */
    @JSONField(name = "mapItemNodes")
    private List<BigMapResultNode> mapItemNodes;
    /**
     * totalCount and totalPage are taken from the JSON as given. Nothing here derives one from the
     * other or from the list size, so they can differ from mapItemNodes.size().
     */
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

    public boolean isKeywordIsType() {
        return this.keywordIsType;
    }

    public void setKeywordIsType(boolean keywordIsType) {
        this.keywordIsType = keywordIsType;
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
