/*
 * Chain link for type "2": it counts and queries type "2" events through AppDatabaseManager using
 * the configured batch size from the base class, and sends each batch through
 * HttpClient.uploadNetEvents. Unlike the other two uploaders it does not check EventCountLimiter
 * or update a counter, and a successful result only hands the batch to deleteEvents.
 */
package com.wellevia.dfga.sdk.app.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.app.config.ConfigManager;
import com.wellevia.dfga.sdk.app.bean.BaseResult;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;
import com.wellevia.dfga.sdk.app.f.HttpClient;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.List;

/**
 * 上报网络诊断事件
 */
final class NetEventUploader extends EventUploader {

    public NetEventUploader(EventUploader next) {
        super(next);
    }

    @Override
    public long getEventCount() {
        long eventSize = countEvents("2");
        Logger2.logDebug("eventSize = " + eventSize);
        return eventSize;
    }

    @Override
    public void uploadByType(final Context context, final String type) {
        if ("2".equals(type)) {
            this.upload(context);
        } else {
            super.uploadByType(context, type); // 交给下一个处理
        }
    }

    @Override
    public void uploadBatch(final DeviceInfo deviceInfo, final long size) {
        List<Event2> list = queryEvents(size, "2");
        // Checked on every batch, so stopping monitoring in the config takes effect between
        // batches of the same upload call; the query still runs before this check.
        boolean isStoped = ConfigManager.getInstance().isMonitorStopped(context);
        Logger2.logDebug("" + (list == null ? "event is empty" : list.size()));

        // Nothing is sent when the list is null or empty or monitoring is stopped.
        if (list != null && list.size() > 0 && !isStoped) {
            final BaseResult result = HttpClient.uploadNetEvents(context, list);
            onUploadResult(result, list);
        }
    }

    public void onUploadResult(final BaseResult result, List<Event2> events) {
        if (result != null && result.getCode() == 0) {
            deleteEvents(events);
            Logger2.logDebug("upload net event succeed.");
        } else {
            // On failure deleteEvents is not called, and nothing is retried in this call.
            Logger2.logError("upload net event failed.");
        }
    }

    public void deleteEvents(final List<Event2> events) {
        // 失败时再重试一次
        boolean success = AppDatabaseManager.getInstance().insertEvents(context, events);
        Logger2.logDebug("delete result: " + success);
        // Made once more if the first call returns false; the second result is ignored.
        if (!success) {
            AppDatabaseManager.getInstance().insertEvents(context, events);
        }
    }
}
