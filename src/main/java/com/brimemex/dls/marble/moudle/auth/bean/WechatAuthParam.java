package com.brimemex.dls.marble.moudle.auth.bean;

/** A WeChat authorization code for one flow (module LOGIN, BIND or UNBIND). */
public class WechatAuthParam {

    private String code;
    private String module;
    private String language;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
