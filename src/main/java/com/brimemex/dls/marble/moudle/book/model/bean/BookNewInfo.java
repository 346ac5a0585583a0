/*
 * One book as read from JSON. It carries author, dynasty, title, description and original
 * description text, a cover image URL, tags, original texts, basic info entries and two BookIndex
 * lists. Each field is bound by fastjson's JSONField to a key of the same spelling, including
 * "indexs", so the annotation and not the Java name decides what is parsed. It is Serializable,
 * and serializing an instance also serializes the list contents, so BookIndex and BookBasicInfo
 * must be serializable as well. BookListResponse carries instances of this class as its content.
 */
package com.brimemex.dls.marble.moudle.book.model.bean;

import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 模块 - 图书信息数据模型
 */
public class BookNewInfo implements Serializable {
    @JSONField(name = "author")
    private String author;
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "dynasty")
    private String dynasty;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    /**
     * indexs and printIndex are typed as ArrayList rather than List, so their setters and getters
     * use the concrete type. Changing them to List changes these method signatures.
     */
    @JSONField(name = "indexs")
    private ArrayList<BookIndex> indexs;
    /**
     * The infos and originals lists are declared as List, so the runtime list must also be
     * serializable when an instance is serialized.
     */
    @JSONField(name = "infos")
    private List<BookBasicInfo> infos;
    @JSONField(name = "itemId")
    private String itemId;
    @JSONField(name = "kind")
    private String kind;
    @JSONField(name = "originalDesc")
    private String originalDesc;
    /**
     * originals and tags are lists of plain strings. Any field missing from the JSON stays null,
     * so callers must null-check the getters.
     */
    @JSONField(name = "originals")
    private List<String> originals;
    @JSONField(name = "printIndex")
    private ArrayList<BookIndex> printIndex;
    @JSONField(name = "tags")
    private List<String> tags;
    @JSONField(name = "title")
    private String title;

    public String getAuthor() {
        return this.author;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDynasty() {
        return this.dynasty;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public ArrayList<BookIndex> getIndexs() {
        return this.indexs;
    }

    public List<BookBasicInfo> getInfos() {
        return this.infos;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getKind() {
        return this.kind;
    }

    public String getOriginalDesc() {
        return this.originalDesc;
    }

    public List<String> getOriginals() {
        return this.originals;
    }

    public ArrayList<BookIndex> getPrintIndex() {
        return this.printIndex;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndexs(ArrayList<BookIndex> indexs) {
        this.indexs = indexs;
    }

    public void setInfos(List<BookBasicInfo> infos) {
        this.infos = infos;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOriginalDesc(String originalDesc) {
        this.originalDesc = originalDesc;
    }

    public void setOriginals(List<String> originals) {
        this.originals = originals;
    }

    public void setPrintIndex(ArrayList<BookIndex> printIndex) {
        this.printIndex = printIndex;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
