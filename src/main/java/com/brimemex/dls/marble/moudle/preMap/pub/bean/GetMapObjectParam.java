package com.brimemex.dls.marble.moudle.preMap.pub.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request parameters for fetching map objects. Each field's wire name equals its annotation name.
 */
public class GetMapObjectParam {
    @JSONField(name = "h")
    private int h;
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

    public void setOids(List<String> list) {
        this.oids = list;
    }

    public void setOut(String str) {
        this.out = str;
    }

    public void setOutput(int i) {
        this.output = i;
    }

    public void setProj(String str) {
        this.proj = str;
    }

    public void setSource(String str) {
        this.source = str;
    }

    public void setYear(String str) {
        this.year = str;
    }
}
