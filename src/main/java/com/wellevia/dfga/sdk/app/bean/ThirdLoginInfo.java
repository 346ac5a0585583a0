/*
 * Third-party login details assembled through the nested Builder. The builder collects a
 * LoginType, a login id and an extras map, and build copies them into a new instance. getLoginType
 * turns the enum into a text label. The builder does not carry appLoginId, so it is set afterwards
 * through its own setter.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.manager.third.LoginType;
import com.wellevia.dfga.sdk.app.utils.IProguard;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginInfo implements IProguard {
    private LoginType loginType;
    private String loginId;
    private String appLoginId;
    private Map<String, String> extras = new HashMap();

    private ThirdLoginInfo(Builder builder) {
        this.loginType = builder.loginType;
        this.loginId = builder.loginId;
        // Copies the builder's entries into this object's own map, so later changes to the map
        // passed to setExtras do not reach this instance; a null or empty builder map leaves
        // extras empty.
        if (builder.extras != null && !builder.extras.isEmpty()) {
            this.extras.putAll(builder.extras);
        }
    }

    public String getAppLoginId() {
        return this.appLoginId;
    }

    /**
     * Returns the internal map itself, so edits made by a caller change this object's extras.
     */
    public Map<String, String> getExtras() {
        return extras;
    }

    public String getLoginId() {
        return this.loginId;
    }

    /**
     * A null login type, or any constant without a case here, yields "usersdk".
     */
    public String getLoginType() {
        String loginType = "usersdk";
        if (this.loginType != null) {
            switch (this.loginType) {
                case QQ:
                    loginType = "QQ";
                    break;
                case WEIXIN:
                    loginType = "weixin";
                    break;
                case APPLE:
                    loginType = "apple";
                    break;
                case SINA:
                    loginType = "sina";
                    break;
                case OTHER:
                    loginType = "other";
            }
        }

        return loginType;
    }

    public void setAppLoginId(String appLoginId) {
        this.appLoginId = appLoginId;
    }

    public static class Builder implements IProguard {
        private LoginType loginType;
        private String loginId;
        private Map<String, String> extras = new HashMap();

        public Builder() {
        }
        public ThirdLoginInfo build() {
            return new ThirdLoginInfo(this);
        }

        /**
         * Keeps the caller's map reference, which may be null, until build copies its entries.
         */
        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public Builder setLoginId(String loginId) {
            this.loginId = loginId;
            return this;
        }

        public Builder setLoginType(LoginType loginType) {
            this.loginType = loginType;
            return this;
        }
    }
}
