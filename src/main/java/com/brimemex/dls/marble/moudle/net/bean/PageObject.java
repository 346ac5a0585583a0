/*
 * Generic page envelope pairing a list of T with an int hasNext and a nextPageParam string used to
 * ask for the following page.
 */
package com.brimemex.dls.marble.moudle.net.bean;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The only page bean here whose fields carry explicit JSONField keys. hasNext is an int
 * defaulting to 0.
 */
public class PageObject<T> implements Serializable {

    /**
     * Stored as given; no accessor here turns it into a boolean.
     */
    @JSONField(name = "hasNext")
    private int hasNext;

    @JSONField(name = "list")
    private List<T> list;

    @JSONField(name = "nextPageParam")
    private String nextPageParam;

    public int getHasNext() {
        return this.hasNext;
    }

    /**
     * Returns null when the list key was absent, so callers check before iterating.
     */
    public List<T> getList() {
        return this.list;
    }

    public String getNextPageParam() {
        return this.nextPageParam;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
