package com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean;

import app.annotations2.b_2;

import java.util.List;

/**
 * Not Serializable, unlike NoticeBean. Both module lists are null until set, not empty.
 */
public class ReadMessageBean {


    /**
     * The annotation names repeat the field names, so renaming a field leaves these strings
     * unchanged.
     */
    @b_2(name = "type")
    private String type;
    @b_2(name = "socialModule")
    private List<String> socialModule;
    @b_2(name = "systemModule")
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
