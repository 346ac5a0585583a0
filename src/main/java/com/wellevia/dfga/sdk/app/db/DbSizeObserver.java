/*
 * Watches the SDK's database file for writes and trims old events when the file grows past
 * DatabaseConfig.MAX_DB_SIZE. The constructor starts watching at once. Each MODIFY event runs
 * checkSize, which only signals StatusManager. The trim itself runs when
 * AppDatabaseManager.trimIfOversized calls trimToLimit, which estimates how many of the oldest
 * events to drop, deletes them through the manager and reports the before and after figures.
 */
package com.wellevia.dfga.sdk.app.db;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.wellevia.dfga.sdk.app.manager.StatusManager;
import com.wellevia.dfga.sdk.app.service.ServiceAction;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class DbSizeObserver extends FileObserver {
    /**
     * Set to false while a trim runs, so an overlapping call that reads it skips its own delete.
     * It is a plain volatile flag, not a lock.
     */
    private volatile boolean deleteFinished = true;
    private String dbPath;
    private Context context;

    public void trimToLimit() {
        //开始删除数据
        File file = new File(dbPath);
        long eventSize = AppDatabaseManager.getInstance().countEvents(context);
        long curSize = file.length();
        // Keeps the share of events that would fit under the cap if rows were equal in size. For
        // example, with 10000 events in a 26214400-byte file, temp = 20971520 * 10000 / 26214400 =
        // 8000, so deleteSize = 2000. When the file is at or under the cap, temp is at least
        // eventSize and nothing is deleted.
        long temp = DatabaseConfig.MAX_DB_SIZE * eventSize / curSize;
        long deleteSize = eventSize - temp;

        Logger2.logDebug("dbmax, deleteEventSize = " + deleteSize + ", mDeleteFinish = " + deleteFinished);

        if (deleteFinished && deleteSize >= 1) {
            deleteFinished = false;
            AppDatabaseManager.getInstance().deleteEventsBefore(context, deleteSize);

            long eventSizeAfterDelete = AppDatabaseManager.getInstance().countEvents(context);
            boolean result = false;
            if (file.length() <= DatabaseConfig.MAX_DB_SIZE) {
                result = true;
            }
            Logger2.logError("dbmax, result = " + result + ", eventSize = " + eventSizeAfterDelete);
            //上报
            reportTrim(curSize, file, eventSize, deleteSize, result);
            deleteFinished = true;
        }
    }

    /**
     * 上报
     *
     * @param curSize         当前Sqlite大小
     * @param file            文件
     * @param eventSize       删除之前的数据
     * @param deleteEventSize 需要删除数据
     * @param result          是否删除成功
     */
    private void reportTrim(long curSize, File file, long eventSize, long deleteEventSize, boolean result) {
        Map<String, String> extras = new HashMap<>();
        extras.put("class", DbSizeObserver.class.getName());
        extras.put("method", "monitorWriteData");
        extras.put("lengthBeforeDelete", String.valueOf(curSize));
        extras.put("lengthAfterDelete", String.valueOf(file.length()));
        extras.put("totalEventSize", String.valueOf(eventSize));
        extras.put("deleteEventSize", String.valueOf(deleteEventSize));
        extras.put("deleteResult", result ? "success" : "fail");
        extras.put("totalSpace", String.valueOf(file.getTotalSpace()));
        extras.put("usableSpace", String.valueOf(file.getUsableSpace()));
        extras.put("lastModified", String.valueOf(file.lastModified()));
        // Sent with code 1011 through reportError, so the app id serves as the source; the message
        // says local logs reached the storage limit.
        DbErrorReporter.reportError(context, 1011, "本地日志到达最大存储限制", extras);
    }

    public DbSizeObserver(Context context) {
        // Watches only MODIFY on the database file's absolute path. The same path is computed
        // again for dbPath, which trimToLimit and checkSize read.
        super(context.getDatabasePath("dfga_sdk_db1.db").getAbsolutePath(), MODIFY);

        this.context = context;
        this.dbPath = context.getDatabasePath("dfga_sdk_db1.db").getAbsolutePath();
        // Events start arriving immediately and are delivered on FileObserver's own thread, not
        // the caller's.
        startWatching();
    }

    private void checkSize() {
        File file = new File(dbPath);
        // Only signals StatusManager; this method deletes nothing itself.
        if (file.length() > DatabaseConfig.MAX_DB_SIZE) {
            Log.e("DBObserver", "dbmax, monitorWriteData() reached max limitation");
            StatusManager.notifyAction(ServiceAction.REACHED_DB_FILE_LIMITATION, 0L);
        }
    }


    @Override
    public void onEvent(int event, String path) {
        // Only MODIFY leads to a size check.
        switch (event) {
            case FileObserver.MODIFY:
                checkSize();
                break;
        }
    }
}
