package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

/**
 * Body of the family tree request: the person's id and the text language.
 */
public class FamilyInfoRequest {
    private String language;
    private String id;

    public FamilyInfoRequest(String language, String id) {
        this.language = language;
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public String getId() {
        return id;
    }
}
