/*
 * Holds product configuration that decides which login options to offer: a compliance level, flags
 * for showing password login and quick mobile login, and two arrays of third-party type strings.
 * Each field is only read and written through its plain getter and setter, with no checks. Unset
 * fields keep Java's defaults of 0, false and null.
 */
package com.wellevia.accountsdk.network.httpbeans;

/**
 * 功能：产品配置
 */
public class ASConfigBean {
    /**
     * 合规检查级别
     */
    private int complianceLevel;
    /**
     * 支持一键登录的第三方字段
     */
    private String[] mobileQuickSupportThirdTypes;
    /**
     * 是否展示密码登录
     */
    private boolean showPasswordLogin;
    /**
     * 是否支持一键登录
     */
    private boolean supportMobileQuickLogin;
    /**
     * 支持的第三方登录的类型
     */
    private String[] supportThirdTypes;

    public int getComplianceLevel() {
        return complianceLevel;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that edits its elements
     * changes this bean; getSupportThirdTypes behaves the same way.
     */
    public String[] getMobileQuickSupportThirdTypes() {
        return mobileQuickSupportThirdTypes;
    }

    public String[] getSupportThirdTypes() {
        return supportThirdTypes;
    }

    public boolean isShowPasswordLogin() {
        return showPasswordLogin;
    }

    public boolean isSupportMobileQuickLogin() {
        return supportMobileQuickLogin;
    }

    public void setComplianceLevel(int complianceLevel) {
        this.complianceLevel = complianceLevel;
    }

    public void setMobileQuickSupportThirdTypes(String[] mobileQuickSupportThirdTypes) {
        this.mobileQuickSupportThirdTypes = mobileQuickSupportThirdTypes;
    }

    public void setShowPasswordLogin(boolean showPasswordLogin) {
        this.showPasswordLogin = showPasswordLogin;
    }

    public void setSupportMobileQuickLogin(boolean supportMobileQuickLogin) {
        this.supportMobileQuickLogin = supportMobileQuickLogin;
    }

    public void setSupportThirdTypes(String[] supportThirdTypes) {
        this.supportThirdTypes = supportThirdTypes;
    }
}
