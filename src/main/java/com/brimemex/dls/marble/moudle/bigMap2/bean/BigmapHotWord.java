/*
 * Holds one hot word as parsed by fastjson, with each field bound by @JSONField to the JSON key of
 * the same name, including _id from "_id". year and count are ints and the other fields are
 * strings; every field has a plain getter and setter.
 */
package com.brimemex.dls.marble.moudle.bigMap2.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BigmapHotWord {
    /**
     * 热词
     */
    @JSONField(name = "name")
    private String name;
    /**
     * The year is an int here, unlike in Sug, where it is a string.
     */
    @JSONField(name = "year")
    private int year;
    @JSONField(name = "oid")
    private String oid;
    @JSONField(name = "regimeName")
    private String regimeName;
    /**
     * 热词查询频率
     */
    @JSONField(name = "count")
    private int count;
    /**
     * 热词id
     */
    @JSONField(name = "_id")
    private String _id;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getRegimeName() {
        return regimeName;
    }

    public int getYear() {
        return year;
    }

    public String get_id() {
        return _id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setRegimeName(String regimeName) {
        this.regimeName = regimeName;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
