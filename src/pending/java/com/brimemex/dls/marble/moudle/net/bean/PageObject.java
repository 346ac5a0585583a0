package com.brimemex.dls.marble.moudle.net.bean;

import java.io.Serializable;
import java.util.List;

import app.annotations2.SerializedName2;

/**
 * The only page bean here whose fields carry explicit SerializedName2 keys. hasNext is an int
 * defaulting to 0.
 */
public class PageObject<T> implements Serializable {

    @SerializedName2(name = "hasNext")
    private int hasNext;

    @SerializedName2(name = "list")
    private List<T> list;

    @SerializedName2(name = "nextPageParam")
    private String nextPageParam;

    public int getHasNext() {
        return this.hasNext;
    }

    /**
     * Null until set. Callers get null, not an empty list.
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
