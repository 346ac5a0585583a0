package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import app.annotations2.SerializedName2;

import java.util.List;

/**
 * Carries every ABPathRequest field plus highlightNum, imageName, title and the path itself. Keys
 * come from the SerializedName2 names.
 */
public class SaveABPathParam {

    @SerializedName2(name = "depth")
    private int depth;
    @SerializedName2(name = "destination")
    private String destination;
    /**
     * Int fields such as highlightNum default to 0 when never set, and that cannot be told apart
     * from an explicit 0.
     */
    @SerializedName2(name = "highlightNum")
    private int highlightNum;
    @SerializedName2(name = "imageName")
    private String imageName;
    @SerializedName2(name = "language")
    private String language;
    @SerializedName2(name = "pass")
    private List<String> pass;
    /**
     * The Java field is saveABPath but the JSON key is abPath. Change the annotation, not the
     * field, to change what is sent.
     */
    @SerializedName2(name = "abPath")
    private SaveABPath saveABPath;
    @SerializedName2(name = "searchType")
    private int searchType;
    @SerializedName2(name = "source")
    private String source;
    @SerializedName2(name = "title")
    private String title;
    @SerializedName2(name = "topK")
    private int topK;

    public int getDepth() {
        return depth;
    }

    public String getDestination() {
        return destination;
    }

    public int getHighlightNum() {
        return highlightNum;
    }

    public String getImageName() {
        return imageName;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getPass() {
        return pass;
    }

    public SaveABPath getSaveABPath() {
        return saveABPath;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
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

    public void setHighlightNum(int highlightNum) {
        this.highlightNum = highlightNum;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPass(List<String> pass) {
        this.pass = pass;
    }

    public void setSaveABPath(SaveABPath saveABPath) {
        this.saveABPath = saveABPath;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopK(int topK) {
        this.topK = topK;
    }

}
