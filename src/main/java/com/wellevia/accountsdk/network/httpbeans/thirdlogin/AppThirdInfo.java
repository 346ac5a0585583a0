/*
 * Pairs a third-party login name with a bound flag; setBind writes the isBind field that isBind()
 * reads.
 */
package com.wellevia.accountsdk.network.httpbeans.thirdlogin;

/**
 * 功能： 应用三方登陆信息
 */
public class AppThirdInfo {
    private String name;
    private boolean isBind;

    public String getName() {
        return name;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setName(String name) {
        this.name = name;
    }
}
