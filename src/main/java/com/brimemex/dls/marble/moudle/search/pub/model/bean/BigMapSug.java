/*
 * Holds one page of suggestion results read with fastjson: a page number, a page size and a list
 * of result nodes, each bound to the JSON key named in its JSONField.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;

import java.util.List;

public class BigMapSug {

    @JSONField(name = "page")
    private int page;
    @JSONField(name = "size")
    private int size;
    /**
     * Package-private, unlike the other fields; it stays null unless its setter runs or the key is
     * present in the JSON.
     */
    @JSONField(name = "timemapSugResultNodeList")
    List<BigMapResultNode> timemapSugResultNodeList;

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public List<BigMapResultNode> getTimemapSugResultNodeList() {
        return timemapSugResultNodeList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTimemapSugResultNodeList(List<BigMapResultNode> timemapSugResultNodeList) {
        this.timemapSugResultNodeList = timemapSugResultNodeList;
    }
}
