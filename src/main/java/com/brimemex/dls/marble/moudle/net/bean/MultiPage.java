package com.brimemex.dls.marble.moudle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: the items, whether more follow (hasNext 0 means the last page), the
 * value to send for the next page, the number of items in the whole list, this page's number, the
 * number of pages, the search it answers (search results only) and the server time the list was
 * read at (comment lists: sent back for their next pages).
 */
public class MultiPage<T> implements Serializable {
    private List<T> list;
    private int hasNext;
    private String nextPageParam;
    private int totalElements;
    private int page;
    private int totalPages;
    private String searchId;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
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

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /** The server's time mark for this page, sent back to ask for the next one (tag search). */

}
