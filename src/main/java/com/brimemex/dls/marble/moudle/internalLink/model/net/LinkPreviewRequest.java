package com.brimemex.dls.marble.moudle.internalLink.model.net;

/** Asks for the preview of one object (for example type ITEM) in a language. */
public class LinkPreviewRequest {

    private String objId;
    private String type;
    private String language;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
