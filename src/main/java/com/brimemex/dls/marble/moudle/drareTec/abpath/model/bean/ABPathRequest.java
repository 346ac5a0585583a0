/*
 * Bundles the seven values of one request into a mutable bean, with a plain getter and setter per
 * field and no checks, so nulls and zeros pass through as given.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Each field is sent under the key in its JSONField annotation, so renaming a Java field
 * keeps the JSON key. Int fields default to 0 when never set.
 */
public class ABPathRequest {
    @JSONField(name = "depth")
    private int depth;
    @JSONField(name = "destination")
    private String destination;
    @JSONField(name = "language")
    private String language;
    /**
     * Stays null, not an empty list, until setPass is called; the list is stored by reference, so
     * later changes to the caller's list show up here.
     */
    @JSONField(name = "pass")
    private List<String> pass;
    @JSONField(name = "searchType")
    private int searchType;
    @JSONField(name = "source")
    private String source;
    /**
     * SaveABPathParam carries these same seven keys, so a key renamed here needs the same change
     * there for the two to stay aligned.
     */
    @JSONField(name = "topK")
    private int topK;

    public int getDepth() {
        return depth;
    }

    public String getDestination() {
        return destination;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getPass() {
        return pass;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSource() {
        return source;
    }

    public int getTopK() {
        return topK;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPass(List<String> pass) {
        this.pass = pass;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopK(int topK) {
        this.topK = topK;
    }

}
