/*
 * Request bean serialized with fastjson. Each field is bound to the JSON key named in its
 * JSONField annotation, and here that key always equals the field name. The accessors only store
 * and return values. The two int fields default to 0 and the others to null when they are never
 * set.
 */
package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class GetMapObjectParam {
    @JSONField(name = "h")
    private int h;
    /**
     * setOids stores the caller's list reference without copying it, so later changes to that list
     * show up here.
     */
    @JSONField(name = "oids")
    private List<String> oids;
    @JSONField(name = "out")
    private String out;
    @JSONField(name = "output")
    private int output;
    @JSONField(name = "proj")
    private String proj;
    @JSONField(name = "source")
    private String source;
    @JSONField(name = "year")
    private String year;

    public int getH() {
        return this.h;
    }

    public List<String> getOids() {
        return this.oids;
    }

    public String getOut() {
        return this.out;
    }

    public int getOutput() {
        return this.output;
    }

    public String getProj() {
        return this.proj;
    }

    public String getSource() {
        return this.source;
    }

    public String getYear() {
        return this.year;
    }

    public void setH(int h2) {
        this.h = h2;
    }

    public void setOids(List<String> oids) {
        this.oids = oids;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public void setOutput(int output) {
        this.output = output;
    }

    public void setProj(String proj) {
        this.proj = proj;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
