package com.brimemex.dls.marble.moudle.cards.book;

import java.util.List;

import com.brimemex.dls.marble.moudle.book.model.bean.BookCover;

/**
 * The "book" card: an ancient book with its authors and the language versions it has.
 * collectType and collectTimestamp are set when the card is shown in the favorites list.
 */
public class BookBean extends BookCover {
    private String id;
    private String name;
    private String summary;
    private String image;
    private String authorNames;
    private List<BookVersion> bookVersions;
    private String collectType;
    private long collectTimestamp;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getAuthorNames() { return authorNames; }
    public void setAuthorNames(String authorNames) { this.authorNames = authorNames; }
    public List<BookVersion> getBookVersions() { return bookVersions; }
    public void setBookVersions(List<BookVersion> bookVersions) { this.bookVersions = bookVersions; }
    public String getCollectType() { return collectType; }
    public void setCollectType(String collectType) { this.collectType = collectType; }
    public long getCollectTimestamp() { return collectTimestamp; }
    public void setCollectTimestamp(long collectTimestamp) { this.collectTimestamp = collectTimestamp; }

    @Override
    public String getBookCoverUrl() { return image; }

    @Override
    public String getBookId() { return id; }

    @Override
    public String getBookName() { return name; }

    /** A language version of the book; key is "zh_cc" (classical), "zh_cn" or "en". */
    public static class BookVersion {
        private String key;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
    }
}
