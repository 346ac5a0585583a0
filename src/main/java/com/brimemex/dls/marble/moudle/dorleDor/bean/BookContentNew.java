/*
 * Carries one page of a book's text for reading. It holds up to three BookText blocks (text,
 * enText and translation), each a list of paragraph strings with a language tag. It also holds the
 * page position (page, pageNum and totalPages) and the book and volume the page belongs to. All
 * accessors are plain field reads and writes with no validation.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

public class BookContentNew {
    private BookText enText;
    private BookText text;
    private BookText translation;

    /**
     * These three start at -1 instead of the int default of 0, so an object whose setter was never
     * called reports -1 and an unset value stays distinguishable from a set 0.
     */
    private int endOfText = -1;
    private int findIndex = -1;
    private int findTextIndexOfParagraph = -1;
    private String id;
    private int page;
    private int pageNum;
    private int totalPages;
    private String bookId;
    /**
     * With fastjson, this field is read from and written to the JSON key abstractVolumnId, while
     * the Java getter and setter keep the volumnId name.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "abstractVolumnId")
    private String volumnId;
    private String volumnName;

    /**
     * A block of text as a list of strings plus its language. The list is held by reference, so
     * changes made to it through the getter show in this object.
     */
    public static class BookText {
        private List<String> content;
        private String language;

        public List<String> getContent() {
            return this.content;
        }

        public String getLanguage() {
            return this.language;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }

    public String getBookId() {
        return this.bookId;
    }

    public BookText getEnText() {
        return this.enText;
    }

    public int getEndOfText() {
        return this.endOfText;
    }

    public int getFindIndex() {
        return this.findIndex;
    }

    public int getFindTextIndexOfParagraph() {
        return this.findTextIndexOfParagraph;
    }

    public String getId() {
        return this.id;
    }

    public int getPage() {
        return this.page;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public BookText getText() {
        return this.text;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public BookText getTranslation() {
        return this.translation;
    }

    public String getVolumnId() {
        return this.volumnId;
    }

    public String getVolumnName() {
        return this.volumnName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setEnText(BookText enText) {
        this.enText = enText;
    }

    public void setEndOfText(int endOfText) {
        this.endOfText = endOfText;
    }

    public void setFindIndex(int findIndex) {
        this.findIndex = findIndex;
    }

    public void setFindTextIndexOfParagraph(int findTextIndexOfParagraph) {
        this.findTextIndexOfParagraph = findTextIndexOfParagraph;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setText(BookText text) {
        this.text = text;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTranslation(BookText translation) {
        this.translation = translation;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }

    public void setVolumnName(String volumnName) {
        this.volumnName = volumnName;
    }
}
