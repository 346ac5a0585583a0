/*
 * Generic page envelope with a list of T, an int hasNext flag and a nextPageParam string for
 * fetching the next page; it has no JSONField keys, so keys follow the accessor names.
 */
package com.brimemex.dls.marble.moudle.net.bean;

import java.io.Serializable;
import java.util.List;

public class MultiPagePangXin<T> implements Serializable {
    private int hasNext;
    private List<T> list;
    private String nextPageParam;

    public int getHasNext() {
        return this.hasNext;
    }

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
