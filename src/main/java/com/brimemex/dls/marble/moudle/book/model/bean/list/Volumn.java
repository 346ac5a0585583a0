/*
 * Bean for one volume of a BookInfo, filled by fastjson: a name, an id, a page total and the Index
 * entries that list its contents.
 */
package com.brimemex.dls.marble.moudle.book.model.bean.list;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class Volumn implements Serializable {

    /**
     * Contents entries of this volume, in JSON order.
     */
    @JSONField(name = "index")
    private List<Index> index;

    @JSONField(name = "name")
    private String name;

    /**
     * A primitive int, so it reads 0 when the JSON has no totalPages value.
     */
    @JSONField(name = "totalPages")
    private int totalPages;

    @JSONField(name = "volumnId")
    private String volumnId;

    public List<Index> getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getVolumnId() {
        return volumnId;
    }

    public void setIndex(List<Index> index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }

}
