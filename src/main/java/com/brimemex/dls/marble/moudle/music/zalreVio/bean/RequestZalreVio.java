/*
 * Request body carrying a language code and a list of integer ids, with JSON keys fixed by
 * @JSONField.
 */
package com.brimemex.dls.marble.moudle.music.zalreVio.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RequestZalreVio {
    @JSONField(name = "language")
    private String language;

    @JSONField(name = "ids")
    private List<Integer> ids;

    public RequestZalreVio() {

    }

    public List<Integer> getIds() {
        return ids;
    }

    public String getLanguage() {
        return language;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public RequestZalreVio(String language, List<Integer> ids) {
        this.language = language;
        this.ids = ids;
    }

    /**
     * Builds a request with only a language; ids stays null until setIds is called.
     */
    public RequestZalreVio(String language) {
        this.language = language;
    }
}
