/*
 * Fastjson-mapped pair of a language string and an int reason type, with a full constructor and a
 * no-argument one.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ReFeedBook {

    /**
     * The explicit JSON names match the field names, so the keys stay fixed even if the fields are
     * renamed.
     */
    @JSONField(name = "language")
    private String language;
    @JSONField(name = "reasonType")
    private int reasonType;

    public ReFeedBook(String language, int reasonType) {
        this.language = language;
        this.reasonType = reasonType;
    }

    public String getLanguage() {
        return language;
    }

    public int getReasonType() {
        return reasonType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    /**
     * Gives fastjson an empty instance to fill during parsing.
     */
    public ReFeedBook() {}
}
