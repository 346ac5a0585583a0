/*
 * Holds the login configuration an app passes to the account SDK. Builder collects the values and
 * the private constructor copies them into fields. Most values pass straight through, but the two
 * third-party login lists are resolved at construction: an explicit array is filtered against the
 * configured app ids, and a missing one falls back to defaults derived from those ids. Because
 * that filtering reads wxAppId and qqAppId, the constructor assigns them before resolving the
 * lists. After build, the public fields and the returned lists stay mutable.
 */
package com.wellevia.accountsdk;

import android.text.TextUtils;

import java.util.ArrayList;

public class AccountSDKConfig {
    public int requestedOrientation;
    public boolean isShowHuaWeiInPasswordPage;
    public boolean isShowHuaWeiInMobileQuick;
    public boolean isShowXiaoMiInPasswordPage;
    public boolean isShowXiaoMiInMobileQuick;
    /**
     * Integer codes HIGH 1 and LOW 2. The protocolLevel field is a plain int and is 0 when
     * setProtocolLevel is never called.
     */
    public class ProtocolLevel {
        public static final int HIGH=1;
        public static final int LOW=2;
    }

    /**
     * Type tokens stored in the third-party lists. Only wechat, qq and visitor pass
     * isThirdTypeAvailable, so huawei and xiaomi tokens are dropped from those lists.
     */
    public class ThirdSupport {
        public static final String WECHAT = "wechat";
        public static final String HUAWEI = "huawei";
        public static final String XIAOMI = "xiaomi";
        public static final String VISITOR = "visitor";
        public static final String QQ = "qq";
    }

    public String fastLoginAppId;
    public int logoId;
    public int protocolLevel;
    public boolean isShowFastLogin;
    public UIConfig uiConfig;

    public boolean showPasswordLogin = true;
    //是否展示最近登录方式
    public boolean showLastLoginWay = true;
    public String wxAppId;
    @FieldAnnotation
    public String appVersion;
    @FieldAnnotation
    public String appName;

    public String qqAppId;

    public String miAppId;
    public String miAppKey;

    /**
     * Both lists are final and are filled only by the constructor's resolution or the public ...2
     * setters. The getters hand out these same objects, so a caller's edits change the config.
     */
    private final ArrayList<String> mobileQuickSupportThirdTypes = new ArrayList<>();

    private final ArrayList<String> supportThirdTypes = new ArrayList<>();

    /**
     * Decides whether a token may enter a list: wechat needs a non-empty wxAppId, qq a non-empty
     * qqAppId, visitor is always allowed, and anything else, including null, is rejected.
     */
    private boolean isThirdTypeAvailable(String type) {
        if (ThirdSupport.WECHAT.equals(type)) {
            return  !TextUtils.isEmpty(this.wxAppId);
        } else if (ThirdSupport.QQ.equals(type)) {
            return !TextUtils.isEmpty(this.qqAppId);
        } else if (ThirdSupport.VISITOR.equals(type)) {
            return true;
        }
        return false;
    }
    /**
     * A null array leaves the current list untouched. Otherwise the list is cleared and refilled
     * in input order with the allowed tokens, keeping duplicates. With only qqAppId set, {wechat,
     * qq, visitor} yields [qq, visitor], and an empty array leaves the list empty.
     */
    public void setSupportThirdTypes2(String[] supportThirdTypes) {
        if (null != supportThirdTypes) {
            this.supportThirdTypes.clear();
            for (String tmp : supportThirdTypes) {
                if (isThirdTypeAvailable(tmp)) {
                    this.supportThirdTypes.add(tmp);
                }
            }
        }
    }
    /**
     * Same filtering as setSupportThirdTypes2, applied to the mobile-quick list. Being public,
     * either setter can be called after build and uses the app ids current at that moment.
     */
    public void setMobileQuickSupportThirdTypes2(String[] mobileQuickSupportThirdTypes) {
        if (null != mobileQuickSupportThirdTypes) {
            this.mobileQuickSupportThirdTypes.clear();
            for (String tmp : mobileQuickSupportThirdTypes) {
                if (isThirdTypeAvailable(tmp)) {
                    this.mobileQuickSupportThirdTypes.add(tmp);
                }
            }
        }
    }
    /**
     * Default when no explicit array was given: wechat then qq, each only if its app id is
     * non-empty; visitor is never added by default.
     */
    private void initDefaultSupportThirdTypes() {
        this.supportThirdTypes.clear();
        if (!TextUtils.isEmpty(this.wxAppId)) {
            this.supportThirdTypes.add(ThirdSupport.WECHAT);
        }
        if (!TextUtils.isEmpty(this.qqAppId)) {
            this.supportThirdTypes.add(ThirdSupport.QQ);
        }
    }
    /**
     * Default for the mobile-quick list, built by the same rule as initDefaultSupportThirdTypes.
     */
    private void initDefaultMobileQuickThirdTypes() {
        this.mobileQuickSupportThirdTypes.clear();
        if (!TextUtils.isEmpty(this.wxAppId)) {
            this.mobileQuickSupportThirdTypes.add(ThirdSupport.WECHAT);
        }
        if (!TextUtils.isEmpty(this.qqAppId)) {
            this.mobileQuickSupportThirdTypes.add(ThirdSupport.QQ);
        }
    }

    public ArrayList<String> getMobileQuickSupportThirdTypes() {
        return mobileQuickSupportThirdTypes;
    }

    public ArrayList<String> getSupportThirdTypes() {
        return supportThirdTypes;
    }

    /**
     * requestedOrientation arrives as -100 unless the builder set it, and showPasswordLogin and
     * showLastLoginWay arrive as true unless changed.
     */
    private AccountSDKConfig(Builder builder) {
        this.wxAppId = builder.wxAppId;
        this.qqAppId = builder.qqAppId;
        this.miAppId = builder.miAppId;
        this.miAppKey = builder.miAppKey;
        this.appName = builder.appName;
        this.appVersion = builder.appVersion;
        this.fastLoginAppId = builder.fastLoginAppId;
        this.logoId = builder.logoId;
        this.protocolLevel = builder.protocolLevel;
        this.isShowFastLogin = builder.isShowFastLogin;
        this.uiConfig = builder.uiConfig;
        this.showPasswordLogin = builder.showPasswordLogin;
        // A builder array that was never set (null) takes the defaults, while one set to all false
        // (empty) filters to nothing. With wxAppId set, setSupportThirdTypes(false, false, false)
        // ends with an empty list, whereas never calling it gives [wechat].
        if (null != builder.supportThirdTypes) {
            this.setSupportThirdTypes2(builder.supportThirdTypes);
        } else {
            this.initDefaultSupportThirdTypes();
        }
        if (null != builder.mobileQuickSupportThirdTypes) {
            this.setMobileQuickSupportThirdTypes2(builder.mobileQuickSupportThirdTypes);
        } else {
            this.initDefaultMobileQuickThirdTypes();
        }
        this.showLastLoginWay = builder.showLastLoginWay;
        this.requestedOrientation = builder.requestedOrientation;
        this.isShowHuaWeiInPasswordPage = builder.isShowHuaWeiInPasswordPage;
        this.isShowHuaWeiInMobileQuick = builder.isShowHuaWeiInMobileQuick;
        this.isShowXiaoMiInPasswordPage = builder.isShowXiaoMiInPasswordPage;
        this.isShowXiaoMiInMobileQuick = builder.isShowXiaoMiInMobileQuick;
    }

    /**
     * Fluent holder of int appearance settings; each setter returns this for chaining, and values
     * never set read back as 0.
     */
    public static class UIConfig {
        private int btnResId;
        private int btnResIdDisable;
        private int textColorCountDown;
        private int cbProtocol;
        private int cbProtocolUnChecked;
        private int loadingId;
        public UIConfig setBtnResId(int btnResId) {
            this.btnResId = btnResId;
            return this;
        }
        public UIConfig setBtnResIdDisable(int btnResIdDisable) {
            this.btnResIdDisable = btnResIdDisable;
            return this;
        }
        public UIConfig setTextColorCountDown(int textColorCountDown) {
            this.textColorCountDown = textColorCountDown;
            return this;
        }
        public UIConfig setCbProtocol(int cbProtocol) {
            this.cbProtocol = cbProtocol;
            return this;
        }
        public UIConfig setCbProtocolUnChecked(int cbProtocolUnChecked) {
            this.cbProtocolUnChecked = cbProtocolUnChecked;
            return this;
        }
        public UIConfig setLoadingId(int loadingId) {
            this.loadingId = loadingId;
            return this;
        }
        public int getBtnResId() {
            return btnResId;
        }
        public int getBtnResIdDisable() {
            return btnResIdDisable;
        }
        public int getTextColorCountDown() {
            return textColorCountDown;
        }
        public int getCbProtocol() {
            return cbProtocol;
        }
        public int getCbProtocolUnChecked() {
            return cbProtocolUnChecked;
        }
        public int getLoadingId() {
            return loadingId;
        }
    }

    /**
     * Collects settings before build. Each setter stores its argument and returns this, so calls
     * chain and later calls overwrite earlier ones. build creates a new config each time from the
     * builder's current values, so one builder can produce several configs.
     */
    public static class Builder {
        public String miAppId;
        public String miAppKey;
        private String wxAppId;
        private String qqAppId;
        private String appName;
        private String appVersion;
        private String fastLoginAppId;
        private int fastLogoWidth;
        private int fastLogoHeight;
        private int logoId;
        private int protocolLevel;
        private boolean isShowFastLogin;
        private UIConfig uiConfig;
        private boolean showPasswordLogin = true;

        private boolean showLastLoginWay = true;
        /**
         * Defaults to -100, not 0, and reaches the config unchanged when setRequestedOrientation
         * is not called.
         */
        private int requestedOrientation = -100;
        private String[] supportThirdTypes;
        private String[] mobileQuickSupportThirdTypes;
        private boolean isShowHuaWeiInPasswordPage = false;
        private boolean isShowHuaWeiInMobileQuick = false;
        private boolean isShowXiaoMiInPasswordPage = false;
        private boolean isShowXiaoMiInMobileQuick = false;

        public Builder() {

        }


        /**
         * Builds the mobile-quick token array in the fixed order wechat, qq, visitor. Filtering
         * against app ids happens later, in the config, so true for wechat without setWxAppId
         * yields no wechat entry.
         */
        public Builder setMobileQuickSupportThirdTypes(boolean wechat, boolean qq, boolean visitor) {
            ArrayList<String> types = new ArrayList<>();
            if (wechat) {
                types.add(ThirdSupport.WECHAT);
            }
            if (qq) {
                types.add(ThirdSupport.QQ);
            }
            if (visitor) {
                types.add(ThirdSupport.VISITOR);
            }
            this.mobileQuickSupportThirdTypes = types.toArray(new String[0]);
            return this;
        }

        /**
         * Only sets booleans that are copied to the config; these logins are not part of the token
         * lists.
         */
        public Builder setSupportHuaWeiLogin(boolean isShowHuaWeiInPasswordPage, boolean isShowHuaWeiInMobileQuick) {
            this.isShowHuaWeiInPasswordPage = isShowHuaWeiInPasswordPage;
            this.isShowHuaWeiInMobileQuick = isShowHuaWeiInMobileQuick;
            return this;
        }
        public Builder setSupportXiaoMiLogin(boolean isShowXiaoMiInPasswordPage, boolean isShowXiaoMiInMobileQuick) {
            this.isShowXiaoMiInPasswordPage = isShowXiaoMiInPasswordPage;
            this.isShowXiaoMiInMobileQuick = isShowXiaoMiInMobileQuick;
            return this;
        }

        public Builder setShowPasswordLogin(boolean showPasswordLogin) {
            this.showPasswordLogin = showPasswordLogin;
            return this;
        }
        public Builder setShowLastLoginWay(boolean showLastLoginWay) {
            this.showLastLoginWay = showLastLoginWay;
            return this;
        }

        /**
         * Same as setMobileQuickSupportThirdTypes but for the main list; (true, false, true) gives
         * {wechat, visitor} before filtering.
         */
        public Builder setSupportThirdTypes(boolean wechat, boolean qq, boolean visitor) {
            ArrayList<String> types = new ArrayList<>();
            if (wechat) {
                types.add(ThirdSupport.WECHAT);
            }
            if (qq) {
                types.add(ThirdSupport.QQ);
            }
            if (visitor) {
                types.add(ThirdSupport.VISITOR);
            }
            this.supportThirdTypes = types.toArray(new String[0]);
            return this;
        }
        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setQQAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }
        public Builder setUiConfig(UIConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }
        public Builder setRequestedOrientation(int requestedOrientation) {
            this.requestedOrientation = requestedOrientation;
            return this;
        }

        public Builder setFastLoginAppId(String fastLoginAppId) {
            this.fastLoginAppId = fastLoginAppId;
            return this;
        }

        @Deprecated
        public Builder setFastLogoWidth(int fastLogoWidth) {
            this.fastLogoWidth = fastLogoWidth;
            return this;
        }

        @Deprecated
        public Builder setFastLogoHeight(int fastLogoHeight) {
            this.fastLogoHeight = fastLogoHeight;
            return this;
        }

        public Builder setMiAppId(String miAppId) {
            this.miAppId = miAppId;
            return this;
        }

        public Builder setMiAppKey(String miAppKey) {
            this.miAppKey = miAppKey;
            return this;
        }

        public Builder setLogoId(int logoId) {
            this.logoId = logoId;
            return this;
        }

        public Builder setProtocolLevel(int protocolLevel) {
            this.protocolLevel = protocolLevel;
            return this;
        }

        public Builder setShowFastLogin(boolean showFastLogin) {
            this.isShowFastLogin = showFastLogin;
            return this;
        }

        /**
         * The third-party lists are resolved here, so setWxAppId and setQQAppId affect the result
         * whether they are called before or after the type setters.
         */
        public AccountSDKConfig build() {
            return new AccountSDKConfig(this);
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
    }


}
