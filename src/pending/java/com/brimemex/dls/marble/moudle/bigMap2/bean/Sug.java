package com.brimemex.dls.marble.moudle.bigMap2.bean;

import app.annotations2.SerializedName2;

/**
 * 建议词汇
 */
public class Sug {

    /**
     * 政权名称
     */
    @SerializedName2(name = "regimeName")
    private String regimeName;
    /**
     * Held as text; nothing in this class converts it to a number.
     */
    @SerializedName2(name = "year")
    private String year;
    @SerializedName2(name = "dynastyName")
    private String dynastyName;
    /**
     * Sug carries oid and regimeName like BigmapHotWord, but has no count or _id.
     */
    @SerializedName2(name = "oid")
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
