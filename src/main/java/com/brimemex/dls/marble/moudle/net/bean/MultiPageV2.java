/*
 * Generic page envelope whose continuation uses a boolean hasNext and an iteratorParam cursor,
 * alongside a count and the list of T.
 */
package com.brimemex.dls.marble.moudle.net.bean;

import java.io.Serializable;
import java.util.List;

public class MultiPageV2<T> implements Serializable {
    /**
     * count is stored as given; nothing here ties it to the list size.
     */
    private int count;
    private boolean hasNext;
    private String iteratorParam;
    private List<T> list;

    public int getCount() {
        return this.count;
    }

    public String getIteratorParam() {
        return this.iteratorParam;
    }

    public List<T> getList() {
        return this.list;
    }

    /**
     * Named isHasNext with setHasNext, so bean-style binding sees the property as hasNext.
     */
    public boolean isHasNext() {
        return this.hasNext;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setIteratorParam(String iteratorParam) {
        this.iteratorParam = iteratorParam;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
