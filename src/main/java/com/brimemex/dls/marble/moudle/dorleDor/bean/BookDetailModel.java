package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.ArrayList;
import java.util.List;

/** The books listed on a book board. */
public class BookDetailModel {

    /** One book row: its cover, title, author, description and version badges. */
    public static class Book {
        private String bookId;
        private String title;
        private String author;
        private String bookDesc;
        private String imageUrl;
        private List<BookVersionInfo> version = new ArrayList<>();

        public String getBookId() { return bookId; }
        public void setBookId(String bookId) { this.bookId = bookId; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        public String getBookDesc() { return bookDesc; }
        public void setBookDesc(String bookDesc) { this.bookDesc = bookDesc; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public List<BookVersionInfo> getVersion() { return version; }
        public void setVersion(List<BookVersionInfo> version) { this.version = version; }
    }
}
