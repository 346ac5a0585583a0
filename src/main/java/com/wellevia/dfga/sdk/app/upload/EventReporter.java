/*
 * Single shared entry point for event upload, and every public method first checks
 * SdkSwitchManager. uploadEvents and uploadByFlag hand a type code to a chain of RcEventUploader,
 * NetEventUploader and AppEventUploader, and the first uploader whose type matches does the
 * upload. uploadByType instead posts a payload string to a primary URL, then to a backup URL.
 * uploadSdkErrorEvent sends one event directly and shares EventCountLimiter with the chain
 * uploaders.
 */
package com.wellevia.dfga.sdk.app.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppEventModel;
import com.wellevia.dfga.sdk.app.bean.BaseResult;
import com.wellevia.dfga.sdk.app.f.ApiUrls;
import com.wellevia.dfga.sdk.app.f.HttpClient;
import com.wellevia.dfga.sdk.app.manager.control.SdkSwitchManager;
import com.wellevia.dfga.sdk.app.manager.store.EventCountLimiter;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.Collections;

/**
 * SDK事件上报实现类
 */
public class EventReporter {

    /**
     * Chain order is Rc for type "1", then Net for "2", then App for "5"; a type that none of them
     * matches reaches the end and is logged as invalid.
     */
    private EventUploader uploadChain = new RcEventUploader(new NetEventUploader(
            new AppEventUploader(null)));


    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public void uploadEvents(final Context context) {
        if (!SdkSwitchManager.getInstance().isEnabled()) {
            return;
        }
        uploadChain.uploadByType(context, "5");
    }

    public void uploadByType(final Context context, final String event) {
        if (!SdkSwitchManager.getInstance().isEnabled()) {
            return;
        }
        // The backup URL is derived from the same base URL, and the second attempt runs only when
        // the first returns null or a non-zero code.
        String baseUrl = ApiUrls.getBaseUrl();
        String url = ApiUrls.getUploadUrl(baseUrl);

        boolean result = sendEvents(context, url, event);

        // 如果第一次没成功，自动使用其他地址再尝试
        if (!result) {
            url = ApiUrls.getUploadUrl(ApiUrls.getBackupBaseUrl(baseUrl));
            result = sendEvents(context, url, event);
        }

        Logger2.logDebug("result = " + result);
    }

    public void uploadByFlag(final Context context, final boolean isRcEvent) {
        if (!SdkSwitchManager.getInstance().isEnabled()) {
            return;
        }
        // true sends type "5" down the chain, which AppEventUploader handles; false sends "2",
        // which NetEventUploader handles.
        if (isRcEvent) {
            uploadChain.uploadByType(context, "5");
        } else {
            uploadChain.uploadByType(context, "2");
        }
    }

    public boolean uploadSdkErrorEvent(final Context context, final AppEventModel appEvent) {
        if (!SdkSwitchManager.getInstance().isEnabled()) {
            return false;
        }


        // Blocked while the limiter is over its limit; the count is reset on success and
        // incremented on failure, the same way the chain uploaders do it.
        if (EventCountLimiter.isOverLimit()) {
            Logger2.logDebug("uploadAppSDKErrorEvent() reached limitation. upload was blocked!");
            return false;
        }

        // The model is cast to AppEvent to fit uploadAppEvents, so it must be an AppEvent instance
        // or a ClassCastException is thrown.
        BaseResult uploadRCInfoResult = HttpClient.uploadAppEvents(context,
                Collections.singletonList((AppEvent) appEvent), false);
        boolean uploadAppResult = (uploadRCInfoResult != null && uploadRCInfoResult.getCode() == 0);

        Logger2.logDebug("uploadAppSDKErrorEvent() uploadRCInfoResult: " + uploadRCInfoResult);

        if (uploadAppResult) {
            EventCountLimiter.reset();
            Logger2.logDebug("upload sdkerror event succeed.");
        } else {
            EventCountLimiter.increment();
            Logger2.logError("upload sdkerror event failed.");
        }
        return uploadAppResult;
    }

    private boolean sendEvents(final Context context, final String url, final String event) {
        BaseResult result = HttpClient.uploadToUrl(context, url, event);
        // Success means a non-null result with code 0.
        return result != null && result.getCode() == 0;
    }


    /**
     * 单例持有类
     */
    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialised; JVM class initialisation creates it
         * only once, even with concurrent callers.
         */
        private static final EventReporter INSTANCE = new EventReporter();

        public static EventReporter getInstance() {
            return INSTANCE;
        }

    }
}
