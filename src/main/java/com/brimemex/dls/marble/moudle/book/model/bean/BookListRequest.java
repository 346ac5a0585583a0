package com.brimemex.dls.marble.moudle.book.model.bean;

import java.util.List;

/** A page of books of one kind, searched, sorted and filtered. */
public class BookListRequest {

    private String language;
    private String bookKind;
    private int page;
    private int pageSize;
    private String sort;
    private String sortType;
    private String search;
    private String searchField;
    private List<BookFilterInfo> group;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBookKind() {
        return bookKind;
    }

    public void setBookKind(String bookKind) {
        this.bookKind = bookKind;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public List<BookFilterInfo> getGroup() {
        return group;
    }

    public void setGroup(List<BookFilterInfo> group) {
        this.group = group;
    }
}
