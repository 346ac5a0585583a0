/*
 * Last link of the upload chain, acting only on type "5". It counts and reads stored app events
 * through AppDatabaseManager and sends them in batches of ten through HttpClient.uploadAppEvents.
 * Every batch is blocked while EventCountLimiter reports its limit reached. A successful result
 * passes the batch to deleteEvents and updateCounter and resets the limiter, while a failed or
 * null result increments it.
 */
package com.wellevia.dfga.sdk.app.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.BaseResult;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;
import com.wellevia.dfga.sdk.app.f.HttpClient;
import com.wellevia.dfga.sdk.app.manager.store.EventCountLimiter;
import com.wellevia.dfga.sdk.app.manager.store.GeneratedKeyCounter;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.List;

/**
 * 上报App事件
 */
final class AppEventUploader extends EventUploader {

    public AppEventUploader(EventUploader next) {
        super(next);
    }

    @Override
    public long getEventCount() {
        return countEvents("");
    }


    @Override
    public int getBatchSize() {
        // Fixed at 10 instead of the configured monitor batch size used by the base class; with 25
        // stored events, upload runs 3 batches.
        return 10;
    }

    /**
     * Counts the events whose source type equals "0" and records that number; three events with
     * source types "0", "1", "0" record 2. A null source type throws here.
     */
    private void updateCounter(final List<AppEvent> events) {
        int total = 0;
        for (int i = 0; i < events.size(); i++) {
            AppEvent event = events.get(i);
            // 只统计来源类型为 0 的事件
            if (event.getSourceType().equals(String.valueOf(0))) {
                total++;
            }
        }
        GeneratedKeyCounter.recordUploadedEvents(context, total);
    }

    @Override
    public long countEvents(final String type) {
        return AppDatabaseManager.getInstance().countAppEventsOfType(context, type);
    }

    public List<AppEvent> queryAppEvents(long limit, final String type) {
        return AppDatabaseManager.getInstance().queryAppEvents(context, limit, type);
    }

    @Override
    public void uploadByType(final Context context, final String type) {
        // The literal comes first, so a null type goes on to the next uploader instead of
        // throwing.
        if ("5".equals(type)) {
            this.upload(context);
        } else {
            super.uploadByType(context, type); // 交给下一个处理
        }
    }

    @Override
    public void uploadBatch(final DeviceInfo deviceInfo, final long size) {
        if (EventCountLimiter.isOverLimit()) {
            Logger2.logDebug("uploadEvents() reached limitation. upload was blocked!");
            return;
        }

        List<AppEvent> list = queryAppEvents(size, "");
        // A null or empty query result sends nothing and leaves the limiter as it is.
        if (list != null && list.size() > 0) {
            final BaseResult result = HttpClient.uploadAppEvents(context, list, true);
            onUploadResult(result, list);
        }
    }

    public void onUploadResult(final BaseResult result, List<AppEvent> events) {
        if (result != null && result.getCode() == 0) {
            deleteEvents(events);
            updateCounter(events);
            EventCountLimiter.reset();
            Logger2.logDebug("upload App event succeed.");
        } else {
            EventCountLimiter.increment();
            Logger2.logError("upload App event failed.");
        }
    }

    public void deleteEvents(final List<AppEvent> events) {
        // 失败时再重试一次
        boolean success = AppDatabaseManager.getInstance().insertAppEvents(context, events);
        Logger2.logDebug("delete result: " + success);
        // The same call is made once more when the first returns false; the second result is not
        // checked.
        if (!success) {
            AppDatabaseManager.getInstance().insertAppEvents(context, events);
        }
    }
}
