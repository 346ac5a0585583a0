/*
 * Generic page envelope carrying a list of T plus three continuation signals: an item count, a
 * boolean end flag and an int hasNext, with a nextPageParam to request the following page.
 */
package com.brimemex.dls.marble.moudle.net.bean;

import java.io.Serializable;
import java.util.List;

public class MultiPageCircleAndSquare<T> implements Serializable {
    private int dataSize;
    private boolean end;
    private int hasNext;
    /**
     * T is erased at runtime, so a binder fills these elements as T only when given the full
     * parameterized type.
     */
    private List<T> list;
    private String nextPageParam;

    public int getDataSize() {
        return this.dataSize;
    }

    public int getHasNext() {
        return this.hasNext;
    }

    public List<T> getList() {
        return this.list;
    }

    public String getNextPageParam() {
        return this.nextPageParam;
    }

    public boolean isEnd() {
        return this.end;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setEnd(boolean end) {
        this.end = end;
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
