/*
 * Gives the short form of a book used inside BookGroup lists: id, classify, cover and title. Each
 * is a plain string with a matching getter and setter and no checks, so unset fields stay null.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

public class BookSummary {
    private String bookId;
    private String classify;
    private String cover;
    private String title;

    public String getBookId() {
        return this.bookId;
    }

    public String getClassify() {
        return this.classify;
    }

    public String getCover() {
        return this.cover;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
