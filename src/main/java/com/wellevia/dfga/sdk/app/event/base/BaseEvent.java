/*
 * Base class for every queued event, and the place where an event becomes a stored or sent record.
 * completeEvent calls buildRecord to build an Event2 header from task info, device and app data,
 * plus the subclass's content and type. Unless the matching stop switch is on, it then hands the
 * record to the subclass's dispatch. Priority and sequence set the order within the RequestQueue
 * through compareEvents. setQueue and notifyQueue link an event to the queue that finishes it. For
 * mode 0, the step before dispatch and the step after it are each recorded in GeneratedKeyCounter.
 */
package com.wellevia.dfga.sdk.app.event.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.bean.AppEventModel;
import com.wellevia.dfga.sdk.app.bean.TaskInfo;
import com.wellevia.dfga.sdk.app.config.ConfigManager;
import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;
import com.wellevia.dfga.sdk.app.event.ReportEvent;
import com.wellevia.dfga.sdk.app.manager.ErrorReporter;
import com.wellevia.dfga.sdk.app.manager.queue.RequestQueue;
import com.wellevia.dfga.sdk.app.manager.store.GeneratedKeyCounter;
import com.wellevia.dfga.sdk.app.manager.WriteEventManager;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.manager.ConfigLoader;
import com.wellevia.dfga.sdk.app.utils.AppUtils;
import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.HashUtil;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Raw Comparable, so compareTo casts its argument to BaseEvent. Comparing against any other type
 * throws ClassCastException.
 */
public abstract class BaseEvent<T> implements Comparable {

    /**
     * 上报的上下文
     */
    @SuppressLint("StaticFieldLeak")
    protected Context                                       context;

    /**
     * 事件的唯一标识
     */
    protected String                                        eventKey;

    private int                                             taskId;

    /**
     * 事件的序号
     */
    private Integer                                         sequence;

    /**
     * 事件队列
     */
    private RequestQueue                                    mQueue;

    /**
     * 取消标记
     */
    private boolean                                         canceled  = false;

    /**
     * 队列request打的tag
     */
    private Object                                          tag;

    /**
     * The default of 2 is always overwritten by the constructor's priority argument.
     */
    protected int                                        priority  = 2;

    protected int                                        mode = 1;

    public BaseEvent(Context context, int taskId, String eventKey, int priority, int mode) {
        // The context must be non-null. Keeping only the application context means a queued event
        // does not hold on to the caller's context.
        this.context = context.getApplicationContext();
        this.taskId = taskId;
        this.eventKey = eventKey;
        this.priority = priority;
        this.mode = mode;
    }

    private TaskInfo getTaskInfo() {
        // ReportEvent gets default task info with no check. Other events load task info through
        // ConfigLoader, and when it is invalid they report an error and fall through to return
        // null.
        if (this instanceof ReportEvent) {
            return AppInfoUtils.getDefaultTaskInfo(context, taskId);
        } else {
            TaskInfo taskInfo = ConfigLoader.getInstance().getTaskInfo(context, taskId);
            if (ConfigLoader.getInstance().isValid(taskInfo)) {
                return taskInfo;
            } else {
                Map<String, String> properties = new HashMap<>();
                properties.put("eventKey", eventKey);
                properties.put("taskInfo", taskInfo.toString());
                ErrorReporter.reportError(context, "invalid TaskInfo " + properties);
            }
        }
        return null;
    }

    /**
     * @description 构建埋点数据，头部通用的数据
     */
    public AppEventModel buildRecord() {
        TaskInfo taskInfo = getTaskInfo();
        // A null result here makes completeEvent skip dispatch and return null.
        if (taskInfo == null) {
            Logger2.logError("invalid taskInfo " + taskId + " eventKey = " + eventKey);
            return null;
        }

        int aid = taskInfo.getAppId();
        int chn = taskInfo.getChannel();
        String tvn = taskInfo.getTaskVersion();
        String snid = DeviceInfoUtils.generateUdid(context);
        String ts = String.valueOf(System.currentTimeMillis());
        // taskId + aid is integer addition, done before string concatenation begins. For example,
        // taskId 5 and aid 7 give "12" followed by eventKey, the timestamp and the salt.
        String token = HashUtil.hash(taskId + aid + eventKey + ts + "YOUR_SIGN_SALT");
        String type = getEventType();
        // Each subclass shown here returns null, so netw stays null for them.
        String netw = buildPath(aid);
        String versionCode = AppUtils.getVersionCode(context);
        int oneAppId = AppInfoUtils.getOneAppId(context);
        String writeEvent = WriteEventManager.getInstance().getWriteEvent2(context);

        Event2 baseModel = new Event2()
                .setAppId(String.valueOf(aid))
                .setBattery("")
                .setChannel(String.valueOf(chn))
                .setEventKey(eventKey)
                .setHint(getContent())
                .setLocation("")
                .setNetw(netw)
                .setSessionId(snid)
                .setTaskId(String.valueOf(taskId))
                .setTaskVersion(TextUtils.isEmpty(tvn) ? AppUtils.getVersionName(context) : tvn)
                .setTimestamp(ts)
                .setToken(token)
                .setType(type)
                .setVersionCode(versionCode)
                .setWriteEvent(writeEvent)
                .setEventUrl(getUrl())
                // 埋点优先级
                .setPriority(priority)
                .setSourceType(String.valueOf(mode))
                .setCid(AppInfoUtils.getCid(context))
                .setEid(AppInfoUtils.getEid(context));
        // The one-app id is set only when it is positive.
        if (oneAppId > 0) {
            baseModel.setOneAppId(String.valueOf(oneAppId));
        }

        // A missing platform is stored as an empty string rather than null.
        String platform = AppInfoUtils.getPlatform(context);
        baseModel.setPlatform(!StringUtils.isEmpty(platform) ? platform : "");

        int mediaId = AppInfoUtils.getMediaId(context);
        // The media id is set only when it is positive.
        if (mediaId > 0) {
            baseModel.setMediaId(String.valueOf(mediaId));
        }

        return baseModel;
    }

    public AppEventModel completeEvent() {
        Logger2.logDebugTagged("tag_request", "completeEvent() this: " + this);
        AppEventModel triggerEntry = null;
        // An empty or null event key produces no record. Dispatch is then skipped and null is
        // returned.
        if (!TextUtils.isEmpty(eventKey)) {
            triggerEntry = buildRecord();
        }
        // recordGenerated runs before the stop check, but recordSavedToDb runs only when
        // completeEvent reaches the end. A stopped event is therefore counted as generated but not
        // as saved.
        if (mode == 0) {
            GeneratedKeyCounter.recordGenerated(context);
        }
        // Type "1" follows the client-stop switch and type "2" follows the monitor-stop switch.
        // Any other type, including null, is never stopped here.
        if ("1".equals(getEventType())) {
            if (ConfigManager.getInstance().isClientStopped(context))
                return triggerEntry;
        } else if ("2".equals(getEventType())) {
            if (ConfigManager.getInstance().isMonitorStopped(context))
                return triggerEntry;
        }
        if (triggerEntry != null) {
            dispatch(triggerEntry);
        }
        if (mode == 0) {
            GeneratedKeyCounter.recordSavedToDb(context);
        }

        return triggerEntry;
    }

    @Override
    public int compareTo(Object o) {
        return compareEvents((BaseEvent<T>)o);
    }

    /**
     * 对事件做比较
     * 1. 按照优先级做比较
     * 2. 如果优先级是一样的，按照添加的序号做比较
     */
    public int compareEvents(BaseEvent<T> event) {
        int left = getPriority();
        int right = event.getPriority();
        Logger2.logDebugTagged("tag_request", "compareTo() this: " + this + ", other: " + event);
        // Lower priority sorts first. For example, priority 1 against 3 gives -2. At equal
        // priority, the earlier sequence wins, so both events need a sequence set before they are
        // compared.
        return left == right ? this.sequence - event.sequence : left - right;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public BaseEvent setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Only Event2 records are stored. If the first insert returns false, the insert is made once
     * more and its result is not checked.
     */
    public void saveEvent(AppEventModel triggerEntry) {
        if (triggerEntry instanceof Event2) {
            Logger2.logDebug("DfgaSDK save event begin----------" + triggerEntry);
            boolean res = AppDatabaseManager.getInstance().insertEvent(context, (Event2) triggerEntry);
            if (res) {
                Logger2.logDebug("DfgaSDK save event success----------" + triggerEntry);
            } else {
                Logger2.logError("DfgaSDK save event error!----------" + triggerEntry);
                AppDatabaseManager.getInstance().insertEvent(context, (Event2) triggerEntry);
            }
        }
    }

    /**
     * 获取上报数据内容
     */
    public abstract String getContent();

    /**
     * 获取上报链接
     */
    public String getUrl() {
        return "default_url";
    }

    public abstract String buildPath(int appId);

    public void setQueue(RequestQueue requestQueue) {
        mQueue = requestQueue;
    }

    public void notifyQueue(String df) {
        // This does nothing until setQueue has attached a queue. Otherwise it tells that queue
        // this event is finished.
        if(mQueue != null){
            mQueue.finish(this);
        }
    }

    /**
     * 优先级
     */
    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "BaseEvent{" +
                ", mTaskId=" + taskId +
                ", mEventKey='" + eventKey + '\'' +
                ", mSequence=" + sequence +
                ", mRequestQueue=" + mQueue +
                ", mCanceled=" + canceled +
                ", mPriority=" + priority +
                '}';
    }

    public abstract String getEventType();

    public abstract void dispatch(AppEventModel baseModel);
}
