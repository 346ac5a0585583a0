/*
 * Holds one page of a template album: the paging flag and parameter, top image, title, description
 * and the sub-module list, all behind plain accessors. It is Serializable and marked @Keep.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

@Keep
public class TemplateAlbumPage implements Serializable {
    @JSONField(name = "hasNext")
    private boolean hasNext;

    @JSONField(name = "nextPageParam")
    private String nextPageParam;

    private String topImage;

    private String title;

    private String description;

    /**
     * Serializing the page also serializes this list, so each SubModule in it must be serializable
     * or writeObject throws NotSerializableException.
     */
    private List<SubModule> subModules;

    public void setSubModules(List<SubModule> subModules) {
        this.subModules = subModules;
    }

    public List<SubModule> getSubModules() {
        return subModules;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    /**
     * Uses a get prefix for a boolean; the flag is false until set.
     */
    public boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getTopImage() {
        return topImage;
    }
}
