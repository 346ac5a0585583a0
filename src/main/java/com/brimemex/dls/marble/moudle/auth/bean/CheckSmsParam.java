package com.brimemex.dls.marble.moudle.auth.bean;

/** An SMS code to check for a phone number in one flow (module LOGIN, BIND or VERIFY). */
public class CheckSmsParam {

    private String nationCode;
    private String phone;
    private String module;
    private String message;
    private String language;

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
