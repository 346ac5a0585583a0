/*
 * Holds a list of BookIndexPeriod entries with a total. The total is set on its own and is not
 * computed from the list.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

public class BookItemList {
    private List<BookIndexPeriod> list;
    private int total;

    public List<BookIndexPeriod> getList() {
        return this.list;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<BookIndexPeriod> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
