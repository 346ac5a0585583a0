package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import java.util.List;

/** One page of attached items: the items, the page number and the number of pages. */
public class Paging {

    private List<Item> list;
    private int page;
    private int totalPages;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
