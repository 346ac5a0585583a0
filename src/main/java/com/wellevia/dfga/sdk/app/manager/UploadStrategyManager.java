/*
 * Holds one process-wide upload request queue and decides when the next scheduled run of each
 * ServiceAction fires. init stores the upload type once and asks StatusManager to schedule it
 * after 2 seconds. After that, each onAlarm call either starts the first 5-second cycle or
 * reschedules the given action with an interval, in seconds, read from ConfigManager.
 * scheduleAlarm passes the context stored by init to ConfigManager, so init must run before
 * onAlarm reaches the rescheduling branch.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.config.ConfigManager;
import com.wellevia.dfga.sdk.app.manager.queue.UploadRequestQueue;
import com.wellevia.dfga.sdk.app.manager.request.UploadRequest;
import com.wellevia.dfga.sdk.app.service.ServiceAction;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.concurrent.TimeUnit;

public class UploadStrategyManager {

    private UploadRequestQueue requestQueue;

    private boolean initialized = false;

    private Context context;
    private ServiceAction uploadType;

    /**
     * Static and only raised from 0 to 1 here, so the first onAlarm call in the process takes the
     * startAlarm path and every later call reschedules.
     */
    private static int startCount;

    public static class SingletonHolder {
        private static final UploadStrategyManager instance = new UploadStrategyManager();

        public static UploadStrategyManager get() {
            return instance;
        }
    }

    private UploadStrategyManager() {
        requestQueue = new UploadRequestQueue();
        // The queue capacity is read from AppConfig once, when the singleton is built.
        requestQueue.setCapacity(AppConfig.getQueueCapacity());
    }

    public static UploadStrategyManager getInstance() {
        return SingletonHolder.get();
    }


    /**
     * 初始化：仅首次有效，记录上传类型并在2秒后触发一次定时任务
     */
    public synchronized void init(Context context, ServiceAction type) {
        this.context = context;
        Logger2.logDebug("---UploadStrategyManager---UploadStrategyManager init : isInit = " + this.initialized +
            ", currentTime = " + DeviceInfoUtils.getFormattedDateTime() +
            ", type = " + type);
        if (this.initialized || type == null) {
            return;
        }
        this.initialized = true;
        uploadType = type;
        StatusManager.schedule(uploadType, 2000L);
    }

    /**
     * 将上传请求加入队列
     */
    public void addRequest(UploadRequest request) {
        Logger2.logDebug("---UploadStrategyManager---add Upload request to queue:" + request);
        requestQueue.add(request);
    }

    public void onAlarm(ServiceAction action) {
        if (startCount == 0) {
            startAlarm();
            startCount++;
        } else {
            scheduleAlarm(action);
        }
    }

    private void startAlarm() {
        Logger2.logDebug("startAlarm action:"+ uploadType +", upload service interval = 5000");

        // CLIENT_OR_MONITOR is split into two independent 5-second schedules; a type outside the
        // four listed values schedules nothing.
        if (uploadType == ServiceAction.CLIENT_OR_MONITOR) {
            StatusManager.schedule(ServiceAction.CLIENT, 5000L);
            StatusManager.schedule(ServiceAction.MONITOR, 5000L);
        } else if (uploadType == ServiceAction.CLIENT || uploadType == ServiceAction.MONITOR || uploadType == ServiceAction.CLIENT_AND_MONITOR) {
            StatusManager.schedule(uploadType, 5000L);
        }
    }

    private void scheduleAlarm(ServiceAction action) {
        int interval = 0;
        switch (action) {
            case CLIENT_AND_MONITOR:
            case CLIENT:
            case CLIENT_OR_MONITOR:
                interval = ConfigManager.getInstance().getClientInterval(context);
                break;
            case MONITOR:
                interval = ConfigManager.getInstance().getMonitorInterval(context);
                break;
            default:
                break;
        }
        // For example, an interval of 30 becomes 30000 ms. A zero or negative interval, or an
        // action that hit the default branch, schedules nothing, which ends that action's cycle.
        if (interval > 0) {
            StatusManager.schedule(action, TimeUnit.SECONDS.toMillis(interval));
        }
    }
}
