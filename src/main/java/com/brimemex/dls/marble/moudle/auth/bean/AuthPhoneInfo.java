/*
 * Serializable value pair of nation code and phone number. Equality and hashing use both strings,
 * so two instances with equal codes and numbers count as one key in sets and maps.
 */
package com.brimemex.dls.marble.moudle.auth.bean;

import java.io.Serializable;

public class AuthPhoneInfo implements Serializable {
    private String nationCode;
    private String phoneNum;

    public AuthPhoneInfo(String nationCode, String phoneNum) {
        this.nationCode = nationCode;
        this.phoneNum = phoneNum;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof AuthPhoneInfo))
            return false;

        AuthPhoneInfo other = (AuthPhoneInfo) obj;
        // This instance's fields must be non-null, because equals is called on them directly; a
        // null field in other simply compares unequal.
        return getNationCode().equals(other.getNationCode()) &&
                getPhoneNum().equals(other.getPhoneNum());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, combining them with multiplier 31, so
        // objects that are equal also hash equally.
        return getNationCode().hashCode() * 31 + getPhoneNum().hashCode();
    }
}
