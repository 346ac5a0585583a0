/*
 * Holds one suggestion entry as parsed by fastjson, with its four string fields bound by
 * @JSONField to the JSON keys of the same names, each with a plain getter and setter.
 */
package com.brimemex.dls.marble.moudle.bigMap2.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 建议词汇
 */
public class Sug {

    /**
     * 政权名称
     */
    @JSONField(name = "regimeName")
    private String regimeName;
    @JSONField(name = "year")
    private String year;
    @JSONField(name = "dynastyName")
    private String dynastyName;
    @JSONField(name = "oid")
    private String oid;

    public String getDynastyName() {
        return dynastyName;
    }

    public String getOid() {
        return oid;
    }

    public String getRegimeName() {
        return regimeName;
    }

    public String getYear() {
        return year;
    }

    public void setDynastyName(String dynastyName) {
        this.dynastyName = dynastyName;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setRegimeName(String regimeName) {
        this.regimeName = regimeName;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
