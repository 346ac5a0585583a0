/*
 * Keeps the account SDK's process-wide state in one lazily created instance: the client config,
 * app id, context, and the debug and initialized flags. setConfig stores the config and registers
 * third-party login credentials with AuthInfoStore. applyServerConfig then overwrites login
 * options with server values and re-adds the Huawei and Xiaomi types. It reads config without a
 * null check, so setConfig must come first. The UI getters fall back to bundled drawables or a
 * fixed color when the UI config gives no usable value.
 */
package com.wellevia.accountsdk.core;

import android.content.Context;
import android.graphics.Color;

import com.wellevia.accountsdk.AccountSDKConfig;
import com.brimemex.dls.marble.R;
import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.network.httpbeans.ASConfigBean;

import java.util.ArrayList;

public class AccountSdkCore {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AccountSdkCore instance; // 单例
    private AccountSDKConfig config;
    private boolean initialized = false; // 默认为未初始化
    private String appId;
    private boolean debugMode = false; // 是否为调试模式
    private Context context; // 保存上下文
    private int loginMode = 1;

    private AccountSdkCore() {
    }

    public static AccountSdkCore getInstance() {
        if (instance == null) {
            synchronized (AccountSdkCore.class) {
                // Checked again under the lock so that two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new AccountSdkCore();
                }
            }
        }
        return instance;
    }

    public AccountSDKConfig getConfig() {
        return this.config;
    }

    // 按客户端配置补充华为三方登录类型
    public void addHuaweiThirdType() {
        // config must already be set. Each call appends again, so repeated calls leave repeated
        // entries in the lists.
        if (config.isShowHuaWeiInPasswordPage) {
            //获取支持的临时密码登录的三方
            config.getSupportThirdTypes().add("huawei");
        }
        if (config.isShowHuaWeiInMobileQuick) {
            //获取支持的快捷登录的三方
            config.getMobileQuickSupportThirdTypes().add("huawei");
        }
    }

    // 按客户端配置补充小米三方登录类型
    public void addXiaomiThirdType() {
        if (config.isShowXiaoMiInPasswordPage) {
            //获取支持的临时密码登录的三方
            config.getSupportThirdTypes().add("xiaomi");
        }
        if (config.isShowXiaoMiInMobileQuick) {
            //获取支持的快捷登录的三方
            config.getMobileQuickSupportThirdTypes().add("xiaomi");
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public Context getContext() {
        return context;
    }

    public int getLoginButtonResId() {
        // A missing config, a missing uiConfig, or an id of 0 or less all count as unset and
        // select the bundled drawable. The other resource getters below follow the same rule.
        if (config != null && config.uiConfig != null && config.uiConfig.getBtnResId() > 0) {
            return config.uiConfig.getBtnResId();
        }
        return R.drawable.wmac_bg_login_button;
    }

    public int getLoginButtonDisableResId() {
        if (config != null && config.uiConfig != null && config.uiConfig.getBtnResIdDisable() > 0) {
            return config.uiConfig.getBtnResIdDisable();
        }
        return R.drawable.wmac_bg_login_button_disable;
    }

    public int getCountDownTextColor() {
        // The check is != 0 rather than > 0 because ARGB colors with the alpha high bit set are
        // negative ints. For example, 0xFFE73F40 is negative, so only 0 means unset.
        if (config != null && config.uiConfig != null && config.uiConfig.getTextColorCountDown() != 0) {
            return config.uiConfig.getTextColorCountDown();
        }
        return Color.parseColor("#FFE73F40");
    }

    /**
     * 获得协议选中的选框的resid
     */
    public int getProtocolCheckResId() {
        if (config != null && config.uiConfig != null && config.uiConfig.getCbProtocol() > 0) {
            return config.uiConfig.getCbProtocol();
        }
        return R.drawable.as_protocol_check;
    }

    /**
     * 获得协议未选中的选框的resid
     */
    public int getProtocolUncheckResId() {
        if (config != null && config.uiConfig != null && config.uiConfig.getCbProtocolUnChecked() > 0) {
            return config.uiConfig.getCbProtocolUnChecked();
        }
        return R.drawable.as_protocol_uncheck;
    }

    public int getLoadingResId() {
        if (config != null && config.uiConfig != null && config.uiConfig.getLoadingId() > 0) {
            return config.uiConfig.getLoadingId();
        }
        return R.drawable.ic_wmac_loading;
    }

    private void registerThirdPartyLogins(AccountSDKConfig config) {
        if (null != config) {
            // QQ登录
            AuthInfoStore.putToken(AuthPlatform.QQ, config.qqAppId);
            // 微信登录
            AuthInfoStore.putToken(AuthPlatform.WeChat, config.wxAppId);
            // 华为登录
            if (config.isShowHuaWeiInPasswordPage || config.isShowHuaWeiInMobileQuick) {
                AuthInfoStore.putError(AuthPlatform.HuaWei);
            }
            // 小米登录
            if (config.isShowXiaoMiInPasswordPage || config.isShowXiaoMiInMobileQuick) {
                // Xiaomi gets an app id and key only when it is shown on at least one of the two
                // pages.
                AuthInfoStore.putTokenWithOpenId(AuthPlatform.XiaoMi, config.miAppId, config.miAppKey);
            }
        }
    }

    public void setConfig(AccountSDKConfig config) {
        this.config = config;
        // Registration runs on every call. A null config is stored and nothing is registered.
        registerThirdPartyLogins(config);//添加对其它厂商的认证
    }

    public void setDebugMode(boolean isDebug) {
        this.debugMode = isDebug;
    }

    /**
     * 应用服务器的配置，更新客户端的配置
     */
    public void applyServerConfig(ASConfigBean asConfigBean) {
        if (asConfigBean == null) {
            return;
        }

        // Whether "xiaomi" is present is read before the server lists replace these, so the test
        // reflects the client's own configuration.
        ArrayList<String> mobileQuickSupportThirdTypes = config.getMobileQuickSupportThirdTypes();//用户配置的是不是有小米
        ArrayList<String> supportThirdTypes = config.getSupportThirdTypes();//用户配置的是不是有小米
        //是不是有小米
        boolean mobileQuickContainXiaomi = (mobileQuickSupportThirdTypes != null ? mobileQuickSupportThirdTypes.contains("xiaomi") : false);
        boolean supportContainXiaomi = (supportThirdTypes != null ? supportThirdTypes.contains("xiaomi") : false);

        // Server values replace the client's flags, third-party lists and compliance level
        // unconditionally.
        config.isShowFastLogin = asConfigBean.isSupportMobileQuickLogin();
        config.showPasswordLogin = asConfigBean.isShowPasswordLogin();
        config.setMobileQuickSupportThirdTypes2(asConfigBean.getMobileQuickSupportThirdTypes());
        config.setSupportThirdTypes2(asConfigBean.getSupportThirdTypes());
        config.protocolLevel = asConfigBean.getComplianceLevel();

        // Huawei is re-added from the client flags alone, after the server lists are in place.
        addHuaweiThirdType();

        // Xiaomi is re-added only if both earlier lists were non-null and either one held
        // "xiaomi". For example, a quick list of [] and a password list of ["qq","xiaomi"]
        // qualifies. addXiaomiThirdType then adds "xiaomi" to each list whose show flag is set.
        if (mobileQuickSupportThirdTypes != null && supportThirdTypes != null && (mobileQuickContainXiaomi || supportContainXiaomi)) {
            addXiaomiThirdType();
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
