package com.brimemex.dls.marble.moudle.auth.bean;

/** Asks for an SMS code to be sent to a phone number for one flow (module). */
public class SendSmsParam {

    private String nationCode;
    private String phone;
    private String module;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
