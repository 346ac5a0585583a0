package com.wellevia.dfga.sdk.app;

import android.content.Context;
import android.webkit.WebView;

import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics SDK's functions. Methods without a project name act on the main project (the one
 * given to initAppInfo). Event methods return APIErrorCode values.
 */
public interface PlatformApi {

    void initAppInfo(Context context, DfgaConfig config);

    void initSubAppInfo(Context context, DfgaConfig config);

    boolean isInit();

    boolean hasFinishedInit();

    void setDebug(boolean ifDebug);

    void enableDataCollect(Context context);

    void disableDataCollect(Context context);

    HashMap<String, String> getDeviceInfo();

    int uploadEvent(String eventKey, Map<String, String> eventInfo);

    int uploadEvent(String eventKey, Map<String, String> eventInfo, int priority);

    int uploadEvent(String projectName, String eventKey, Map<String, String> eventInfo);

    int uploadEvent(String projectName, String eventKey, Map<String, String> eventInfo, int priority);

    int uploadEventEx(String projectName, String eventKey, Map<String, Object> eventInfo);

    int uploadEventEx(String projectName, String eventKey, Map<String, Object> eventInfo, int priority);

    int setUserProperties(Map<String, String> properties);

    int setUserProperties(String projectName, Map<String, String> properties);

    int setUserPropertiesEx(String projectName, Map<String, Object> properties);

    int addUserProperties(Map<String, Number> properties);

    int addUserProperties(String projectName, Map<String, Number> properties);

    void login(String userId);

    void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo);

    void logout(String userId);

    void logout(String projectName, String userId);

    void registerSuperProperties(Map<String, String> superProperties);

    void registerSuperProperties(String projectName, Map<String, String> superProperties);

    void registerSuperPropertiesEx(String projectName, Map<String, Object> properties);

    void unregisterSuperProperties();

    void unregisterSuperProperties(String projectName);

    void setChannelName(String channelName);

    void setChannelName(String projectName, String channelName);

    void activateABTestV2Timer(Context context, boolean enable);

    void forceRefreshABTestConfig(Context context);

    void getABTestConfig(Context context, String experimentId, String group, Map<String, Object> defaultParam,
                         DfgaCallback.IGetABTestConfigCallback callback);

    <T> T getABTestConfigV2(Context context, String key, T defaultValue);

    void showWebview(WebView webView, boolean showCloseBtn, boolean showTitle);
}
