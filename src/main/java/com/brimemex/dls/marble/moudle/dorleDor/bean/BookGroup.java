/*
 * Pairs a tag with a list of BookSummary entries and a count. The count is stored apart from the
 * list, so nothing here keeps it equal to the list size.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

public class BookGroup {

    private List<BookSummary> books;
    private int count;
    private String tag;

    public List<BookSummary> getBooks() {
        return this.books;
    }

    public int getCount() {
        return this.count;
    }

    public String getTag() {
        return this.tag;
    }

    public void setBooks(List<BookSummary> books) {
        this.books = books;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
