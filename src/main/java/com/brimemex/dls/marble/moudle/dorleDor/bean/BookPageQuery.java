/*
 * Holds the parameters that ask for one page of a book: book id, volume id, page and language.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

public class BookPageQuery {
    private String abstractVolumnId;
    private String bookId;
    /**
     * Language is "cn" when no setter is called. Page is a String here, while the page fields in
     * BookContentNew are int.
     */
    private String language = "cn";
    private String page;

    public String getAbstractVolumnId() {
        return this.abstractVolumnId;
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getPage() {
        return this.page;
    }

    public void setAbstractVolumnId(String abstractVolumnId) {
        this.abstractVolumnId = abstractVolumnId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
