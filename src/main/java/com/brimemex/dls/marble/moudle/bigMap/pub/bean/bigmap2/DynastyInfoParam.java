/*
 * Holds a dynasty name, a language, an oid and a list of years. Each is read from or written to
 * the JSON key named in its JSONField annotation. All four fields are references, so any left
 * unset stay null.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.bigmap2;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class DynastyInfoParam {
    @JSONField(name = "dynastyName")
    private String dynastyName;
    @JSONField(name = "language")
    private String language;
    @JSONField(name = "oid")
    private String oid;
    /**
     * Years are kept as strings, not ints, and no parsing or range check happens here.
     */
    @JSONField(name = "yearList")
    private List<String> yearList;

    public String getDynastyName() {
        return this.dynastyName;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getOid() {
        return this.oid;
    }

    public List<String> getYearList() {
        return this.yearList;
    }

    public void setDynastyName(String dynastyName) {
        this.dynastyName = dynastyName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
    }
}
