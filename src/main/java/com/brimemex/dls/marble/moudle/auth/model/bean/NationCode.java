/*
 * Holds one country entry for the phone-code picker. fastjson fills the four public fields from
 * JSON objects whose keys match the @JSONField names, and the getters and setters read and write
 * the same fields.
 */
package com.brimemex.dls.marble.moudle.auth.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class NationCode {
  @JSONField(name = "countryCode")
  public String countryCode;
  @JSONField(name = "countryName")
  public String countryName;
  @JSONField(name = "countryPinyin")
  public String countryPinyin;
  /**
   * NationCodeActivity.buildItems puts "+" in front of this value when it builds the visible
   * country row.
   */
  @JSONField(name = "phoneCode")
  public String phoneCode;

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
