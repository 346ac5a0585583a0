/*
 * Runs a background consumer thread that blocks on a shared queue of UploadRequest objects and
 * performs the work each action calls for. It then passes the action to
 * UploadStrategyManager.onAlarm so that the next round gets scheduled. DELETE_OLDER_EVENTS and
 * REACHED_DB_FILE_LIMITATION use continue, so they skip onAlarm and are never marked finished.
 * quit sets the stop flag and interrupts the thread; an interrupt without that flag is swallowed
 * and the loop keeps taking.
 */
package com.wellevia.dfga.sdk.app.manager.dispatch;

import android.content.Context;
import android.os.Process;

import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;
import com.wellevia.dfga.sdk.app.db.app.AppRecordDao;
import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.upload.EventReporter;
import com.wellevia.dfga.sdk.app.manager.ProjectConfigManager;
import com.wellevia.dfga.sdk.app.manager.StatusManager;
import com.wellevia.dfga.sdk.app.manager.UploadStrategyManager;
import com.wellevia.dfga.sdk.app.manager.request.UploadRequest;
import com.wellevia.dfga.sdk.app.service.ServiceAction;
import com.wellevia.dfga.sdk.app.utils.CollectionUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.TimeUtil;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

/**
 * 应用事件处理线程
 *
 * 从队列中取出上传请求并处理
 *
 */
public class EventProcessor extends Thread {

    private final BlockingQueue<UploadRequest> queue;
    /**
     * volatile so that the catch block on this thread sees a flag set by quit on another thread.
     */
    private volatile boolean stopped = false;

    private final Context context;

    public EventProcessor(Context context,BlockingQueue<UploadRequest> queue) {
        this.context = context;
        this.queue = queue;
    }

    public void quit() {
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                // take blocks until a request arrives; an interrupt here, after quit, is the only
                // way the loop ends.
                UploadRequest request = queue.take();
                Logger2.logDebug("---EventProcessor---processor upload Request: " + request);
                switch (request.getAction()) {
                    case CLIENT:
                        EventReporter.getInstance().uploadByFlag(context,true);
                        break;
                    case DELETE_OLDER_EVENTS:

                        // 目前保存7天，超过7天删除
                        long beforeTime = TimeUtil.getDaysAgoMillis(7);
                        AppDatabaseManager.getInstance().deleteAppEventsBefore(context, beforeTime);
                        AppDatabaseManager.getInstance().countAppEvents(context);
                        continue;

                    case REACHED_DB_FILE_LIMITATION:
                        AppDatabaseManager.getInstance().trimIfOversized();
                        continue;
                    case UPLOAD_APP_TRACE_EVENT:
                        // 查询task表，只要task表中有事件即可上报
                        long aLong = AppDatabaseManager.getInstance().countTasks(context);
                        // Only when the task table is non-empty does each project key with no
                        // stored events get a trace event tracked. For example, with keys A (has
                        // events) and B (empty), only B is tracked and the 60-second recheck is
                        // skipped.
                        boolean hasQueryTask = false;
                        if (aLong > 0) {
                            for (String key : ProjectConfigManager.getInstance().getKeys()) {
                                if (!CollectionUtils.isNotEmpty(AppDatabaseManager.getInstance().queryEvents(context, (long) AppRecordDao.defaultLimit, key))) {
                                    EventManager.getInstance().trackEvent(key, "$AppSDKTraceEvent", new HashMap<>());
                                    hasQueryTask = true;
                                }
                            }
                        }
                        // 未触发上报
                        if (!hasQueryTask) {
                            // 1分钟后再检测
                            StatusManager.schedule(ServiceAction.UPLOAD_APP_TRACE_EVENT, 60000L);
                        }
                        break;
                    // MONITOR does no upload here but still reaches onAlarm, so its schedule keeps
                    // cycling.
                    case MONITOR:
                        break;
                    default:
                        // Every other action, including CLIENT_AND_MONITOR and CLIENT_OR_MONITOR,
                        // falls through to uploadEvents.
                        EventReporter.getInstance().uploadEvents(context);
                        break;
                }

                // After the first call, actions outside the client and monitor group get no
                // interval from scheduleAlarm, so no follow-up is scheduled for them here.
                UploadStrategyManager.getInstance().onAlarm(request.getAction());
                request.setStatus("finished");
            } catch (InterruptedException ex) {
                if (stopped)
                    return;
            }
        }
    }


}
