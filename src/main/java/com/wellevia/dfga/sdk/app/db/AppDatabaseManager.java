/*
 * Singleton front for the SDK's local event database. Each data method calls initDaos, runs one
 * count, query, insert or delete through a DAO, and on any exception logs the stack trace and
 * files a rate-limited error report instead of throwing. Methods with a return type hand back a
 * fallback (-1, 0, null or false) after a failure. Most methods are synchronized on the single
 * instance, so DAO rebuilding and database calls from different threads run one at a time. Reports
 * pass from reportErrorWithTimes through reportErrorMessage and sendErrorReport to
 * DbErrorReporter, gaining device memory and storage figures on the way.
 */
package com.wellevia.dfga.sdk.app.db;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppTraceEvent;
import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.db.app.AppDBHelper;
import com.wellevia.dfga.sdk.app.db.app.AppEventDao;
import com.wellevia.dfga.sdk.app.db.app.AppRecordDao;
import com.wellevia.dfga.sdk.app.manager.StatusManager;
import com.wellevia.dfga.sdk.app.service.ServiceAction;
import com.wellevia.dfga.sdk.app.utils.DownConvertCounter;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.MemoryUtil;
import com.wellevia.dfga.sdk.app.utils.StorageUtil;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDatabaseManager {
    /**
     * initDaos replaces appEventDao and appTaskDao with new instances on every call while the
     * helper in helperRef is still reachable.
     */
    private AppEventDao appEventDao;
    private AppRecordDao appTaskDao;
    /**
     * Backs the Event2 methods: countEvents, countTasksOfType, queryEvents, deleteEventsBefore,
     * insertEvent and insertEvents.
     */
    private EventDao eventDao;

    /**
     * Held weakly. Once the helper is collected, get() returns null. Because helperRef is then
     * non-null, initDaos neither builds a new helper nor replaces the DAOs, so the previous DAO
     * objects stay in use.
     */
    private WeakReference<AppDBHelper> helperRef;
    /**
     * Volatile so the double-checked creation in startDbObserver publishes a fully built observer.
     * This field also keeps the FileObserver reachable; a FileObserver that is garbage collected
     * stops delivering events.
     */
    private volatile DbSizeObserver dbObserver;

    private AppDatabaseManager() {
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which the class loader
     * does once.
     */
    public static AppDatabaseManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取DB中存储的事件总条数
     *
     * @return DB中存储的事件总条数
     */
    public synchronized long countEvents(Context context) {
        try {
            initDaos(context);
            return eventDao.countEvents();
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            // Code 1009 is used by every count and query method except countAppEvents; the
            // report's method name is read from a frame of the current thread's stack trace.
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            // -1 separates a failure from an empty table. DbSizeObserver.trimToLimit feeds this
            // count straight into its size arithmetic.
            return -1;
        }

    }

    /**
     * Unlike the other counters, this one is not synchronized, returns 0 rather than -1 on failure
     * and reports code 1008. Its value is whatever appEventDao.trimOldEvents returns.
     */
    public long countAppEvents(Context mContext) {
        try {
            initDaos(mContext);
            return appEventDao.trimOldEvents();
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1008, e, extras);
            return 0;
        }
    }

    public synchronized long countTasks(Context context) {
        try {
            initDaos(context);
            return appTaskDao.countAll();
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            return -1;
        }

    }

    public synchronized long countEventsOfType(Context context, String type) {
        try {
            initDaos(context);
            // Same DAO call as countAppEventsOfType; this variant leaves the type out of the error
            // extras.
            return appEventDao.countByType(type);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            return -1;
        }

    }

    public synchronized long countEventsBySourceType(Context context, int sourceType) {
        try {
            initDaos(context);
            // Counts through appEventDao, keyed by the integer source type, which is also copied
            // into the error extras.
            return appEventDao.countBySourceType(sourceType);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("sourceType", String.valueOf(sourceType));
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            return -1;
        }

    }

    public synchronized long countAppEventsOfType(Context mContext, String type) {
        try {
            initDaos(mContext);
            return appEventDao.countByType(type);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("type", type);
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            return -1;
        }

    }


    public synchronized long countTasksOfType(Context context, String type) {
        try {
            initDaos(context);
            // Counts Event2 rows whose type column equals the argument, through
            // EventDao.countEventsOfType.
            return eventDao.countEventsOfType(type);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("type", type);
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            return -1;
        }

    }

    public synchronized boolean insertTasks(Context context, List<AppTraceEvent> mEvents) {
        try {
            initDaos(context);
            // The list goes to appTaskDao.delete, and the method returns true only when that call
            // reports more than zero affected rows.
            return appTaskDao.delete(mEvents) > 0;
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            // Arrays.toString puts each event's toString into the report, so the report grows with
            // the batch.
            extras.put("events", Arrays.toString(mEvents.toArray()));
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1010, e, extras);
        }
        return false;
    }

    /**
     * 从DB中以队列方式批量查询事件列表
     */
    public synchronized List<Event2> queryEvents(Context context, Long limit, String mEventRefType) {
        try {
            initDaos(context);
            return eventDao.queryEventsByType(limit, mEventRefType);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("piece", String.valueOf(limit));
            extras.put("type", mEventRefType);
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            // Returns null rather than an empty list on failure, so callers must null-check the
            // result.
            return null;
        }
    }


    /**
     * 从DB中以队列方式批量查询事件列表
     *
     * @param limit 限制条数
     * @return 事件列表
     */
    public synchronized List<AppEvent> queryAppEvents(Context mContext, Long limit, String mEventRefType) {
        try {
            initDaos(mContext);
            return appEventDao.queryByType(limit, mEventRefType);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("piece", String.valueOf(limit));
            extras.put("type", mEventRefType);
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            // Null on failure, as in queryEvents; the limit is recorded under the key piece.
            return null;
        }
    }


    /**
     * 从DB中以队列方式批量查询事件列表
     */
    public synchronized List<AppTraceEvent> queryTasks(Context context, String type, long limit) {
        try {
            initDaos(context);
            // The parameter order here is type, then limit, which is the reverse of the other
            // query methods.
            return appTaskDao.queryByRef0(type, limit);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("piece", String.valueOf(limit));
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1009, e, extras);
            return null;
        }
    }


    /**
     * Requires startDbObserver to have run first, because dbObserver is assigned only there.
     */
    public void trimIfOversized() {
        dbObserver.trimToLimit();
    }

    public void startDbObserver(Context context, int status) {
        // Notifies StatusManager on every call, even when the observer already exists. The
        // double-checked lock on the volatile field then builds at most one observer.
        StatusManager.notifyAction(ServiceAction.DELETE_OLDER_EVENTS, 0L);
        if (null == dbObserver) {
            synchronized (this) {
                if (null == dbObserver) {
                    dbObserver = new DbSizeObserver(context);
                }
            }
        }
    }

    /**
     * Not synchronized, unlike deleteEventsBefore. The argument is recorded in the report under
     * the key timeStamp.
     */
    public void deleteAppEventsBefore(Context mContext, long count) {
        try {
            initDaos(mContext);
            appEventDao.deleteBefore(count);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));
            Map<String, String> extras = new HashMap<>();
            extras.put("timeStamp", String.valueOf(count));
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1008, e, extras);
        }
    }

    public synchronized void deleteEventsBefore(Context context, long count) {
        try {
            initDaos(context);
            // EventDao removes rows by id range starting from the earliest id;
            // DbSizeObserver.trimToLimit calls this with its computed delete count.
            eventDao.deleteEventsBefore(count);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1010, e, extras);
        }
    }

    public synchronized boolean insertAppEvents(Context mContext, List<AppEvent> events) {
        try {
            initDaos(mContext);
            // Mirrors insertTasks: the list goes to appEventDao.delete, and the method returns
            // true only for a positive row count.
            return appEventDao.delete(events) > 0;
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));
            Map<String, String> extras = new HashMap<>();
            extras.put("events", Arrays.toString(events.toArray()));
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1010, e, extras);
            return false;
        }
    }

    /**
     * 按方法名和错误码计数，计数器允许时才上报。
     */
    private void reportErrorWithTimes(Context context, String method, int code, Exception e, Map<String, String> extras) {
        // The key joins method and code, so each pair is sampled separately. When shouldSample
        // declines, nothing is reported, although the error was already logged by the caller.
        String eventName = DownConvertCounter.buildKey(method, code);
        if (DownConvertCounter.getInstance(context).shouldSample(eventName)) {
            // The counter's current value for this key travels with the report as times.
            extras.put("times", String.valueOf(DownConvertCounter.getInstance(context).getCount(eventName)));
            reportErrorMessage(context, method, code, e.toString(), extras);
        }
    }

    private void reportErrorMessage(Context mContext, String method, int code, String errorMsg, Map<String, String> extras) {
        // The empty source id is replaced with the app id by DbErrorReporter.reportErrorAt.
        sendErrorReport(mContext, method, "", code, errorMsg, extras);
    }

    /**
     * 用于埋点服务后台上报。
     */
    private void sendErrorReport(Context mContext, String method, String sourceId, int code, String errorMsg, Map<String, String> extras) {

        // Null extras are replaced so the diagnostics below can always be added. A caller's map is
        // filled in place.
        if (null == extras) {
            extras = new HashMap<>();
        }
        // These keys overwrite any same-named entries the caller already placed in extras.
        extras.put("class", AppDatabaseManager.class.getName());
        extras.put("method", method);
        // Records native heap, device memory and storage figures alongside the failure.
        extras.put("nativeHeapFree", String.valueOf(MemoryUtil.getNativeHeapFreeMb()));
        extras.put("nativeHeapSize", String.valueOf(MemoryUtil.getNativeHeapSizeMb()));
        extras.put("availableMemSize", String.valueOf(MemoryUtil.getAvailableMemoryMb(mContext)));
        extras.put("totalMemSize", String.valueOf(MemoryUtil.getTotalMemoryMb(mContext)));

        extras.put("availableSdSize", String.valueOf(StorageUtil.getAvailableStorageMb()));
        extras.put("totalSdSize", String.valueOf(StorageUtil.getTotalStorageMb()));

        DbErrorReporter.reportErrorAt(mContext, sourceId, code, errorMsg, extras);
    }

    public synchronized boolean insertAppEvent(Context mContext, AppEvent event) {
        try {
            initDaos(mContext);
            // Returns true when insertIfAbsent yields a non-null object. On failure, the event's
            // toString, the exception text and the stack trace go into the report under code 1008.
            return appEventDao.insertIfAbsent(event) != null;
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));
            Map<String, String> extras = new HashMap<>();
            extras.put("event", event.toString());
            extras.put("exception", e.toString());
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1008, e, extras);
        }
        return false;
    }

    public synchronized boolean insertTask(Context context, AppTraceEvent event) {
        try {
            initDaos(context);
            // Same pattern as insertAppEvent, applied to an AppTraceEvent through appTaskDao.
            return appTaskDao.insertIfAbsent(event) != null;
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));
            Map<String, String> extras = new HashMap<>();
            extras.put("event", event.toString());
            extras.put("exception", e.toString());
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(context, Thread.currentThread().getStackTrace()[2].getMethodName(), 1008, e, extras);
        }
        return false;
    }

    public synchronized boolean insertEvent(Context mContext, Event2 event) {
        try {
            initDaos(mContext);
            // Same pattern as insertAppEvent, applied to an Event2 through eventDao.
            return eventDao.insertIfAbsent(event) != null;
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));
            Map<String, String> extras = new HashMap<>();
            extras.put("event", event.toString());
            extras.put("exception", e.toString());
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1008, e, extras);
        }
        return false;
    }

    public synchronized boolean insertEvents(Context mContext, List<Event2> events) {
        try {
            initDaos(mContext);
            // Returns true only when deleteEvents reports a positive row count; code 1010 is used
            // on failure.
            return eventDao.deleteEvents(events) > 0;
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));
            Map<String, String> extras = new HashMap<>();
            extras.put("events", Arrays.toString(events.toArray()));
            extras.put("stackTrace", StringUtils.getStackTraceString(e));
            reportErrorWithTimes(mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), 1010, e, extras);
            return false;
        }
    }

    /**
     * The helper is built once, from the first context passed in; contexts passed on later calls
     * are ignored. While the helper is reachable, both DAOs are rebuilt on every call.
     */
    private synchronized void initDaos(Context context) throws SQLException {
        if (null == helperRef) {
            AppDBHelper helper = new AppDBHelper(context);
            helperRef = new WeakReference<>(helper);
        }

        AppDBHelper helper = helperRef.get();
        if (helper != null) {
            appEventDao = new AppEventDao(helper);
            appTaskDao = new AppRecordDao(helper);
        }
    }

    public static class InstanceHolder {
        /**
         * Suppresses the lint warning about a static field reaching a Context, which this
         * singleton does through its helper and observer.
         */
        @SuppressLint("StaticFieldLeak")
        private static final AppDatabaseManager INSTANCE = new AppDatabaseManager();

        public static AppDatabaseManager getInstance() {
            return INSTANCE;
        }
    }
}
