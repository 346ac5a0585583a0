/*
 * Receives JSON messages posted from page script and forwards those of type "track" into the SDK's
 * tracking path. postMessage reads the "type" and "data" strings from the message and parses data
 * into a TrackEvent. It then sets the FROM_H5 key to "true" and sends the event through
 * PlatformImpl.trackInternal. The event goes under its own project when that name is non-empty and
 * accepted by ProjectConfigManager, and otherwise as an $AppSDKInvalidProject event.
 */
package com.wellevia.dfga.sdk.app.utils.h5;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.wellevia.dfga.sdk.app.bean.TrackEvent;
import com.wellevia.dfga.sdk.app.PlatformImpl;
import com.wellevia.dfga.sdk.app.f.JsonParser;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.manager.ProjectConfigManager;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.ParamMapConverter;
import com.wellevia.dfga.sdk.app.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

class WebViewInterface implements IProguard {

    public WebViewInterface() {}

    @JavascriptInterface
    public void postMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            Logger2.logDebug("Empty message!");
            return;
        }

        Logger2.logDebug("message:" + message);
        String messageType = JsonParser.getString(message, "type");
        String data = JsonParser.getString(message, "data");

        if (TextUtils.isEmpty(messageType)) {
            Logger2.logDebug("Empty messageType:", messageType);
            return;
        }

        // Data is parsed before the type is compared, so messages of any other type are parsed and
        // then dropped.
        TrackEvent trackEvent = JsonParser.fromJson(data, new TypeToken<TrackEvent>() {});

        if ("track".equals(messageType)) {
            if (trackEvent != null) {
                trackEvent.getParamMap().put(AppEventKey.FROM_H5, String.valueOf(true));

                String projectName = (String) trackEvent.getParamMap().get(AppEventKey.PROJECT_NAME);
                if (!StringUtils.isEmpty(projectName) && ProjectConfigManager.getInstance().isValidProject(projectName)) {//判断项目名是否合法
                    // The event name is removed from the param map, so it is passed separately and
                    // not sent again as a parameter.
                    String eventName = (String) trackEvent.getParamMap().remove(AppEventKey.EVENT_NAME);
                    // A real-time event is sent with mode 2, any other with 1.
                    PlatformImpl.trackInternal(projectName, eventName, ParamMapConverter.convert(trackEvent.getParamMap()), trackEvent.isRealTime() ? 2 : 1);
                } else {//项目名不合法时，默认project
                    // The rejected name, possibly null, is kept in the params. Only an empty name
                    // falls back to the app's default project; a non-empty invalid name is still
                    // passed as the project.
                    trackEvent.getParamMap().put("$invalid_project_name", projectName);
                    if (StringUtils.isEmpty(projectName)) {
                        projectName = AppInfoUtils.getDefaultProjectName(AppConfig.getContext());
                    }
                    PlatformImpl.trackInternal(projectName, "$AppSDKInvalidProject", ParamMapConverter.convert(trackEvent.getParamMap()), 1);
                }
            }
        }
    }
}
