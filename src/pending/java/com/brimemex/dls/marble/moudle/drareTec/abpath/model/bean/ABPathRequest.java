package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import app.annotations2.SerializedName2;

import java.util.List;

/**
 * Each field is sent under the key in its SerializedName2 annotation, so renaming a Java field
 * keeps the JSON key. Int fields default to 0 when never set.
 */
public class ABPathRequest {
    @SerializedName2(name = "depth")
    private int depth;
    @SerializedName2(name = "destination")
    private String destination;
    @SerializedName2(name = "language")
    private String language;
    @SerializedName2(name = "pass")
    private List<String> pass;
    @SerializedName2(name = "searchType")
    private int searchType;
    @SerializedName2(name = "source")
    private String source;
    @SerializedName2(name = "topK")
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

    /**
     * Returns the stored list itself, so changes the caller makes show up in this request.
     */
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
