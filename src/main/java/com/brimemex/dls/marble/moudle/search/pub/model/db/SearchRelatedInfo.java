/*
 * Row type for SEARCH_RELATED_INFO: one stored search entry with name, image, type codes, time,
 * year and a person flag, which also serves as a fastjson target for the fields marked with
 * JSONField. Room maps each field to the column named in its ColumnInfo. Primitive fields become
 * NOT NULL columns while String and Long fields may hold null, and this must match the schema
 * checked when the database opens.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@Entity(tableName = "SEARCH_RELATED_INFO")
public class SearchRelatedInfo implements Serializable {

    /**
     * Boxed Long so a new entry can carry null and SQLite assigns the key on insert; this row key
     * is separate from entryId, which receives the JSON key "id".
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * id
     */
    @JSONField(name = "id")
    @ColumnInfo(name = "ENTRY_ID")
    @Nullable
    public String entryId = "";


    /**
     * Has no JSONField, unlike the disambiguation, name and image fields.
     */
    @ColumnInfo(name = "BIG_MAP_RESULT_NODE")
    @Nullable
    private String bigMapResultNode;

    /**
     * 消歧
     */
    @JSONField(name = "disambiguation")
    @ColumnInfo(name = "DISAMBIGUATION")
    @Nullable
    private String disambiguation;

    /**
     * 名称
     */
    @JSONField(name = "name")
    @ColumnInfo(name = "NAME")
    @Nullable
    public String name = "";

    @ColumnInfo(name = "IMAGE")
    @JSONField(name = "image")
    @Nullable
    private String image;

    /**
     * Primitive long, so the column never holds null; an entry saved without a time stores 0.
     */
    @ColumnInfo(name = "SEARCH_TIME")
    private long searchTime;

    @ColumnInfo(name = "SEARCH_TYPE")
    private int searchType;
    /**
     * Starts at 0 for a new object and is stored as SUG_TYPE INTEGER NOT NULL.
     */
    @ColumnInfo(name = "SUG_TYPE")
    private int sugType = 0;

    @Nullable
    @ColumnInfo(name = "SEARCH_TYPE_DETAIL")
    private String searchTypeDetail;

    @ColumnInfo(name = "YEAR")
    private int year;

    /**
     * Room stores the boolean in an INTEGER column, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "PERSON")
    private boolean person;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Can return null despite the empty-string default, since both setEntryId and a row read from
     * the nullable ENTRY_ID column may set null.
     */
    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getBigMapResultNode() {
        return bigMapResultNode;
    }

    public void setBigMapResultNode(String bigMapResultNode) {
        this.bigMapResultNode = bigMapResultNode;
    }

    public String getDisambiguation() {
        return disambiguation;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getSugType() {
        return sugType;
    }

    public void setSugType(int sugType) {
        this.sugType = sugType;
    }

    public String getSearchTypeDetail() {
        return searchTypeDetail;
    }

    public void setSearchTypeDetail(String searchTypeDetail) {
        this.searchTypeDetail = searchTypeDetail;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isPerson() {
        return person;
    }

    public void setPerson(boolean person) {
        this.person = person;
    }
}
