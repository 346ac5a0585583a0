/*
 * Wraps a list of AppThirdInfo entries; the getter returns the stored list itself, which stays
 * null until it is set.
 */
package com.wellevia.accountsdk.network.httpbeans.thirdlogin;

import java.util.List;

/**
 * 应用三方登陆
 */
public class AppThirdInfoResult {

    private List<AppThirdInfo> bindThirdType;

    public List<AppThirdInfo> getBindThirdType() {
        return bindThirdType;
    }

    public void setBindThirdType(List<AppThirdInfo> bindThirdType) {
        this.bindThirdType = bindThirdType;
    }
}
