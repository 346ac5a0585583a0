/*
 * First link of the upload chain, handling type "1": the event count comes from type "1" events,
 * the batch size from the client config, and each batch is sent through HttpClient.uploadRcEvents.
 * Batches are blocked while EventCountLimiter is over its limit and skipped while the client is
 * stopped in the config. On success the batch goes to deleteEvents and updateCounter and the
 * limiter is reset. On failure the limiter is incremented, so repeated failures here can also
 * block AppEventUploader and uploadSdkErrorEvent.
 */
package com.wellevia.dfga.sdk.app.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.app.config.ConfigManager;
import com.wellevia.dfga.sdk.app.bean.BaseResult;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;
import com.wellevia.dfga.sdk.app.f.HttpClient;
import com.wellevia.dfga.sdk.app.manager.store.EventCountLimiter;
import com.wellevia.dfga.sdk.app.manager.store.GeneratedKeyCounter;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.List;

/**
 * 上报RC事件
 */
final class RcEventUploader extends EventUploader {

    public RcEventUploader(EventUploader next) {
        super(next);
    }

    @Override
    public long getEventCount() {
        return countEvents("1");
    }


    @Override
    public int getBatchSize() {
        // Replaces the monitor batch size of the base class; it is read after upload has stored
        // the context.
        return ConfigManager.getInstance().getClientBatchSize(context);
    }

    /**
     * Records how many events in the batch have source type "0"; source types "0", "0", "2" record
     * 2.
     */
    private void updateCounter(final List<Event2> events) {
        int total = 0;
        for (int i = 0; i < events.size(); i++) {
            Event2 event = events.get(i);
            // 只统计来源类型为 0 的事件
            if (event.getSourceType().equals(String.valueOf(0))) {
                total++;
            }
        }
        GeneratedKeyCounter.recordUploadedEvents(context, total);
    }

    @Override
    public void uploadByType(final Context context, final String type) {
        if ("1".equals(type)) {
            this.upload(context);
        } else {
            super.uploadByType(context, type); // 交给下一个处理
        }
    }

    @Override
    public void uploadBatch(final DeviceInfo deviceInfo, final long size) {
        // Checked before the query, so a blocked batch does not touch the database.
        if (EventCountLimiter.isOverLimit()) {
            Logger2.logDebug("uploadEvents() reached limitation. upload was blocked!");
            return;
        }

        List<Event2> list = queryEvents(size, "");
        boolean isStoped = ConfigManager.getInstance().isClientStopped(context);
        // A null or empty list, or a stopped client, means no request and no change to the
        // limiter.
        if (list != null && list.size() > 0 && !isStoped) {
            final BaseResult result = HttpClient.uploadRcEvents(context, list);
            onUploadResult(result, list);
        }
    }

    public void onUploadResult(final BaseResult result, List<Event2> events) {
        if (result != null && result.getCode() == 0) {
            deleteEvents(events);
            updateCounter(events);
            EventCountLimiter.reset();
            Logger2.logDebug("upload rc event succeed.");
        } else {
            EventCountLimiter.increment();
            Logger2.logError("upload rc event failed.");
        }
    }

    public void deleteEvents(final List<Event2> events) {
        // 失败时再重试一次
        boolean success = AppDatabaseManager.getInstance().insertEvents(context, events);
        Logger2.logDebug("delete result: " + success);
        // Made once more when the first call reports false.
        if (!success) {
            AppDatabaseManager.getInstance().insertEvents(context, events);
        }
    }
}
