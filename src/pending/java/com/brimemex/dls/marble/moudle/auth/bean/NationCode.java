package com.brimemex.dls.marble.moudle.auth.bean;

import app.annotations2.SerializedName2;

/**
 * Each field is bound to the key named in its annotation. Renaming a Java field is safe, but
 * changing an annotation string changes which key is read.
 */
public class NationCode {
    @SerializedName2(name = "countryCode")
    private String countryCode;
    @SerializedName2(name = "countryName")
    private String countryName;
    @SerializedName2(name = "countryPinyin")
    private String countryPinyin;
    @SerializedName2(name = "phoneCode")
    private String phoneCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryPinyin() {
        return countryPinyin;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryPinyin(String countryPinyin) {
        this.countryPinyin = countryPinyin;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
