/*
 * Gathers what is shown for one book's detail page. It holds text fields (title, author, desc and
 * imageUrl), an edit date and three flags. It also holds lists of related beans: basic info,
 * original images, alternate titles, other versions, grouped books, version info and WisdomItem
 * entries. Every accessor is a direct field read or write, and the lists are kept by reference and
 * stay null until set.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import com.brimemex.dls.marble.moudle.book.model.bean.BookBasicInfo;

import java.util.Date;
import java.util.List;

public class BookDetail {
    private String author;
    private String desc;
    /**
     * Unlike the string times in other beans here, edit time is a java.util.Date, so whatever
     * fills this object must supply a Date or convert to one.
     */
    private Date editTime;
    private boolean hasFavor;//是否被收藏
    private boolean hasPrintcopy;//是否有影印本
    private boolean hasText;//是否有文字版
    private String imageUrl;
    private List<BookBasicInfo> infos;
    private List<AncientBookImage> originals;
    private List<String> otherTitles;
    private List<AncientBookItem> otherVersions;
    /**
     * Holds BookGroup entries, each a tag with its BookSummary list and a count.
     */
    private List<BookGroup> zalnoMex;
    private String title;
    /**
     * version and otherVersions are separate lists of different types, and nothing here links
     * them.
     */
    private List<BookVersionInfo> version;
    private List<WisdomItem> wisdom;

    public String getAuthor() {
        return this.author;
    }

    public String getDesc() {
        return this.desc;
    }

    public Date getEditTime() {
        return this.editTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public List<BookBasicInfo> getInfos() {
        return this.infos;
    }

    public List<AncientBookImage> getOriginals() {
        return this.originals;
    }

    public List<String> getOtherTitles() {
        return this.otherTitles;
    }

    public List<AncientBookItem> getOtherVersions() {
        return this.otherVersions;
    }

    public List<BookGroup> getZalnoMex() {
        return this.zalnoMex;
    }

    public String getTitle() {
        return this.title;
    }

    public List<BookVersionInfo> getVersion() {
        return this.version;
    }

    public List<WisdomItem> getWisdom() {
        return this.wisdom;
    }

    /**
     * Boolean getters put the is prefix before the full field name, giving isHasFavor,
     * isHasPrintcopy and isHasText. JavaBeans-based tools derive property names from these method
     * names, so renaming them changes the properties those tools see.
     */
    public boolean isHasFavor() {
        return this.hasFavor;
    }

    public boolean isHasPrintcopy() {
        return this.hasPrintcopy;
    }

    public boolean isHasText() {
        return this.hasText;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEditTime(Date editTime) {
        this.editTime = editTime;
    }

    public void setHasFavor(boolean hasFavor) {
        this.hasFavor = hasFavor;
    }

    public void setHasPrintcopy(boolean hasPrintcopy) {
        this.hasPrintcopy = hasPrintcopy;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfos(List<BookBasicInfo> infos) {
        this.infos = infos;
    }

    public void setOriginals(List<AncientBookImage> originals) {
        this.originals = originals;
    }

    public void setOtherTitles(List<String> otherTitles) {
        this.otherTitles = otherTitles;
    }

    public void setOtherVersions(List<AncientBookItem> otherVersions) {
        this.otherVersions = otherVersions;
    }

    public void setZalnoMex(List<BookGroup> zalnoMex) {
        this.zalnoMex = zalnoMex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(List<BookVersionInfo> version) {
        this.version = version;
    }

    public void setWisdom(List<WisdomItem> wisdom) {
        this.wisdom = wisdom;
    }
}
