/*
 * Represents one book from a search result, filled by fastjson from the keys named in each
 * @JSONField and extending BaseBookInfo. Besides the raw JSON strings and lists, it carries two
 * CharSequence fields for display text, which have getters and setters like the rest.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.brimemex.dls.marble.moudle.book.model.bean.BaseBookInfo;

import java.util.List;

public class SearchBookInfo extends BaseBookInfo {
    @JSONField(name = "bookAuthor")
    public List<String> bookAuthor;
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "pubDate")
    public String pubDate;
    @JSONField(name = "publisher")
    public String publisher;
    @JSONField(name = "relatedName")
    public List<String> relatedName;
    public CharSequence showBookAuthor;
    public CharSequence showTitle;
    @JSONField(name = "title")
    public String title;

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return this.id;
    }

    public List<String> getRelatedName() {
        return this.relatedName;
    }

    public void setRelatedName(List<String> relatedName) {
        this.relatedName = relatedName;
    }

    public List<String> getBookAuthor() {
        return this.bookAuthor;
    }

    public void setBookAuthor(List<String> bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getPubDate() {
        return this.pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This accessor pair is named buildTitle but reads and writes showTitle, so by JavaBean naming
     * the property is buildTitle.
     */
    public CharSequence getBuildTitle() {
        return this.showTitle;
    }

    public void setBuildTitle(CharSequence showTitle) {
        this.showTitle = showTitle;
    }

    public CharSequence getShowBookAuthor() {
        return this.showBookAuthor;
    }

    public void setShowBookAuthor(CharSequence showBookAuthor) {
        this.showBookAuthor = showBookAuthor;
    }
}
