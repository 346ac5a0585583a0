/*
 * Bundles the search settings with a title, an image name, a highlight count and a wrapped path
 * list into one mutable bean. Fields have plain getters and setters with no checks, so callers
 * fill in whatever they need.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Carries every ABPathRequest field plus highlightNum, imageName, title and the path itself. Keys
 * come from the JSONField names.
 */
public class SaveABPathParam {

    @JSONField(name = "depth")
    private int depth;
    @JSONField(name = "destination")
    private String destination;
    /**
     * An int that stays 0 when unset; nothing in this class checks it against the number of paths.
     */
    @JSONField(name = "highlightNum")
    private int highlightNum;
    @JSONField(name = "imageName")
    private String imageName;
    @JSONField(name = "language")
    private String language;
    /**
     * Stored by reference like the other fields; null until setPass is called.
     */
    @JSONField(name = "pass")
    private List<String> pass;
    /**
     * The field is named saveABPath but is written under the key "abPath", so JSON built elsewhere
     * must use that key; the nested SaveABPath adds its own topkPaths key inside it.
     */
    @JSONField(name = "abPath")
    private SaveABPath saveABPath;
    @JSONField(name = "searchType")
    private int searchType;
    @JSONField(name = "source")
    private String source;
    /**
     * title and imageName are free strings with no length or null checks here.
     */
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "topK")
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
