/*
 * Base of the upload chain: each subclass counts its stored events, sets a batch size and sends
 * one batch per uploadBatch call, while uploadByType passes types it does not handle to the next
 * uploader. upload must be the entry point, because it stores the context that getBatchSize,
 * countEvents and queryEvents read. It works out how many batches to send once, up front, then
 * calls uploadBatch that many times.
 */
package com.wellevia.dfga.sdk.app.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.app.config.ConfigManager;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;
import com.wellevia.dfga.sdk.app.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.List;

abstract class EventUploader {

    /**
     * Next uploader, for types this one does not handle; null marks the end of the chain.
     */
    private EventUploader next;

    /**
     * Set by the first upload call and kept for later calls, even when they pass a different
     * context.
     */
    protected Context context;

    /**
     * 单次上报数量
     */
    public int getBatchSize() {
        return ConfigManager.getInstance().getMonitorBatchSize(context);
    }

    public abstract long getEventCount();

    /**
     * Ceiling of recordEventSize divided by batchSize, at least 1 and at most limitBatchCount: 25
     * events with batch 10 give 3, 0 events give 1, and 250 events give 25, capped to 10.
     * batchSize must be non-zero for the division.
     */
    private long calculateUploadCount(final long recordEventSize, final int batchSize,
            final int limitBatchCount) {
        long count = recordEventSize / batchSize;
        if (recordEventSize % batchSize != 0) {
            count += 1;
        }

        if (count == 0) { //count最小为1，保证能处理事件
            count += 1;
        }

        if (count > limitBatchCount) {
            count = limitBatchCount;
        }
        return count;
    }

    /**
     * 查询上报消息
     */
    public List<Event2> queryEvents(long size, final String type) {
        return AppDatabaseManager.getInstance().queryEvents(context, size, type);
    }

    /**
     * 查询指定类型事件数量
     */
    public long countEvents(final String type) {
        return AppDatabaseManager.getInstance().countTasksOfType(context, type);
    }

    public EventUploader(EventUploader next) {
        this.next = next;
    }

    public void upload(final Context context) {
        if (this.context == null) {
            this.context = context;
        }
        int batchSize = getBatchSize();
        // At most 10 batches per call; events beyond that wait for a later upload.
        long eventCount = calculateUploadCount(getEventCount(), batchSize, 10);
        DeviceInfo deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo(this.context);
        // The batch count is fixed before the loop, so every batch runs even if an earlier one
        // sent nothing.
        while (eventCount > 0) {
            uploadBatch(deviceInfo, batchSize);
            eventCount--;
        }
    }

    public abstract void uploadBatch(final DeviceInfo deviceInfo, long size);

    // 以下是 Chain of Responsibility 模式, 负责调用下一个 uploader 的动作
    public void uploadByType(final Context context, final String type) {
        if (next != null) {
            next.uploadByType(context, type);
        } else {
            Logger2.logErrorTagged("the type is %s which is invalid.", type);
        }
    }
}
