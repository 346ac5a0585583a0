/*
 * Plain bean for one country entry: country code, name, pinyin and phone dialing code. Each field
 * is bound through fastjson's @JSONField to the JSON key of the same name.
 */
package com.brimemex.dls.marble.moudle.auth.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class NationCode {
    /**
     * The JSON key is pinned by the annotation, so renaming the Java field does not change the key
     * that fastjson reads or writes.
     */
    @JSONField(name = "countryCode")
    private String countryCode;
    @JSONField(name = "countryName")
    private String countryName;
    @JSONField(name = "countryPinyin")
    private String countryPinyin;
    @JSONField(name = "phoneCode")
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
