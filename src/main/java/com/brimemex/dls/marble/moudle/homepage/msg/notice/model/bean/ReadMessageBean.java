/*
 * Carries a type string and two lists of module names, each mapped to the JSON key of the same
 * name through fastjson's JSONField annotation. The accessors only read and write fields, and the
 * lists stay null when the key is absent.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReadMessageBean {


    /**
     * The explicit name pins the JSON key, so renaming the Java field would not change the JSON
     * format.
     */
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "socialModule")
    private List<String> socialModule;
    @JSONField(name = "systemModule")
    private List<String> systemModule;

    public List<String> getSocialModule() {
        return socialModule;
    }

    public List<String> getSystemModule() {
        return systemModule;
    }

    public String getType() {
        return type;
    }

    public void setSocialModule(List<String> socialModule) {
        this.socialModule = socialModule;
    }

    public void setSystemModule(List<String> systemModule) {
        this.systemModule = systemModule;
    }

    public void setType(String type) {
        this.type = type;
    }
}
