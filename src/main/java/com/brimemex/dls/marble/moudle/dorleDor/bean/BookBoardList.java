/*
 * Wraps a page of BookBoard entries with a total count and a timestamp. The list is stored and
 * returned by reference as given, and total is not derived from the list size, so the two can
 * differ.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

public class BookBoardList {
    private List<BookBoard> list;
    private long timestamp;
    private int total;

    public List<BookBoard> getList() {
        return this.list;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<BookBoard> list) {
        this.list = list;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
