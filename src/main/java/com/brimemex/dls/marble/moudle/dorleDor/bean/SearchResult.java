/*
 * Models a search response: a list of SearchItem hits with a total and a timestamp. Each
 * SearchItem carries a title, author, summary and extract, a time given by EraInfo (a year with a
 * description), and a list of SearchField key-value pairs that can be flagged for highlight.
 * SearchItem also holds an int status, named by two constants, and an optional periodOverhead
 * string. The setters for these two return the item, so the calls can be chained.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

public class SearchResult {

    /**
     * A key and value pair with a highlight flag that stays false until set.
     */
    public static class SearchField {

        private String key;
        private boolean highlight;
        private String value;

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }

        public boolean isHighlight() {
            return this.highlight;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class EraInfo {

        private String desc;
        private int year;

        public String getDesc() {
            return this.desc;
        }

        public int getYear() {
            return this.year;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }

    public static class SearchItem {

        /**
         * Status constants. A new item starts with the same number as STATUS_DONE because the
         * status field is initialized to it.
         */
        public static final int STATUS_DONE = 22433;
        public static final int STATUS_NULL = 22432;

        private String author;
        private String extract;
        private String id;
        private String periodOverhead = null;
        /**
         * Written as the literal 22433 rather than STATUS_DONE. Both hold the same value, so
         * changing the constant alone would not change this default.
         */
        private int status = 22433;
        private String summary;
        private EraInfo time;
        private String title;
        private List<SearchField> version;

        public String getAuthor() {
            return this.author;
        }

        public String getExtract() {
            return this.extract;
        }

        public String getId() {
            return this.id;
        }

        public String getPeriodOverhead() {
            return this.periodOverhead;
        }

        public int getStatus() {
            return this.status;
        }

        public String getSummary() {
            return this.summary;
        }

        public EraInfo getTime() {
            return this.time;
        }

        public String getTitle() {
            return this.title;
        }

        public List<SearchField> getVersion() {
            return this.version;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setExtract(String extract) {
            this.extract = extract;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Unlike the other setters, this one and setStatus return this, so callers can write
         * item.setPeriodOverhead(p).setStatus(SearchItem.STATUS_NULL). java.beans introspection
         * expects void setters, so it does not report these two as write methods.
         */
        public SearchItem setPeriodOverhead(String periodOverhead) {
            this.periodOverhead = periodOverhead;
            return this;
        }

        public SearchItem setStatus(int status) {
            this.status = status;
            return this;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTime(EraInfo time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersion(List<SearchField> version) {
            this.version = version;
        }
    }

    /**
     * The outer list holds the hits. The total is stored apart from it and is not derived from the
     * list size.
     */
    private List<SearchItem> list;
    private long timestamp;
    private int total;

    public List<SearchItem> getList() {
        return this.list;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<SearchItem> list) {
        this.list = list;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
