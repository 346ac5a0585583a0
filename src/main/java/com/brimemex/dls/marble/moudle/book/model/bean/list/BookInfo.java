/*
 * Holds one book record that fastjson fills from JSON and that list screens read back through
 * getters. Besides flat text fields it carries an author list, a list of Infos entries with key,
 * text, time and type, and a list of Volumn objects that in turn hold Index entries. Two derived
 * getters turn the author list and the pubDate Time into display strings; the other getters hand
 * back the stored references unchanged.
 */
package com.brimemex.dls.marble.moudle.book.model.bean.list;

import app.util.CollectionUtils;

import time.TimeFormatter;

import com.brimemex.dls.marble.moudle.entry.model.bean.Time;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Serializable book bean. Each field is bound to a key of the same name through JSONField,
 * so a renamed field must keep its annotation value.
 */
public class BookInfo implements Serializable {

    /**
     * Author names in order; getBookAuthorStr joins them with single spaces for display.
     */
    @JSONField(name = "bookAuthor")
    private List<String> bookAuthor;

    @JSONField(name = "collectedAt")
    private String collectedAt;

    @JSONField(name = "cover")
    private String cover;

    @JSONField(name = "coverUrl")
    private String coverUrl;

    @JSONField(name = "desc")
    private String desc;

    @JSONField(name = "dynasty")
    private String dynasty;

    @JSONField(name = "id")
    private String id;

    @JSONField(name = "infos")
    private List<Infos> infos;

    @JSONField(name = "level")
    private String level;

    @JSONField(name = "price")
    private String price;

    /**
     * Only its start time is read here, by getPubDateStr.
     */
    @JSONField(name = "pubDate")
    private Time pubDate;

    @JSONField(name = "publisher")
    private String publisher;

    @JSONField(name = "source")
    private String source;

    @JSONField(name = "style")
    private String style;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "type")
    private String type;

    /**
     * Volumes of the book, each with its own page count and Index list.
     */
    @JSONField(name = "volumns")
    private List<Volumn> volumns;

    public List<String> getBookAuthor() {
        return bookAuthor;
    }

    /**
     * Prefixes every name with a space and trims the result, so ["A", "B"] becomes " A B" and then
     * "A B". A null or empty list skips the loop and yields an empty string, never null.
     */
    public String getBookAuthorStr() {
        String bookAuthorStr = "";
        if (!CollectionUtils.isCollectionEmpty(bookAuthor)) {
            for (String author : bookAuthor) {
                bookAuthorStr += " " + author;
            }
            // The trim removes the space added before the first name, and also any outer
            // whitespace on the first and last names themselves.
            bookAuthorStr = bookAuthorStr.trim();
        }
        return bookAuthorStr;
    }

    public String getCollectedAt() {
        return collectedAt;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getId() {
        return id;
    }

    public List<Infos> getInfos() {
        return infos;
    }

    public String getLevel() {
        return level;
    }

    public String getPrice() {
        return price;
    }

    public Time getPubDate() {
        return pubDate;
    }

    public String getPubDateStr() {
        // Returns an empty string when there is no pubDate or its start time is the all-zero date
        // "0000-00-00", so such records show no date instead of a formatted placeholder.
        if (pubDate == null || "0000-00-00".equals(pubDate.getStartTime())) {
            return "";
        }
        // Any other start time, including one not in that form, is handed to
        // TimeFormatter.formatDate.
        return TimeFormatter.formatDate(pubDate.getStartTime());
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSource() {
        return source;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<Volumn> getVolumns() {
        return volumns;
    }

    public void setBookAuthor(List<String> bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setCollectedAt(String collectedAt) {
        this.collectedAt = collectedAt;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfos(List<Infos> infos) {
        this.infos = infos;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPubDate(Time pubDate) {
        this.pubDate = pubDate;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolumns(List<Volumn> volumns) {
        this.volumns = volumns;
    }

    /**
     * One extra-information entry of a book; text is an array so an entry can carry several
     * strings, and time holds a Time value just as pubDate does.
     */
    public static class Infos implements Serializable {
        @JSONField(name = "key")
        private String key;

        @JSONField(name = "text")
        private String[] text;

        @JSONField(name = "time")
        private Time time;

        @JSONField(name = "type")
        private String type;

        public String getKey() {
            return key;
        }

        /**
         * Returns the stored array itself, so edits made by a caller change this entry.
         */
        public String[] getText() {
            return text;
        }

        public Time getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(String[] text) {
            this.text = text;
        }

        public void setTime(Time time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }


    }

}
