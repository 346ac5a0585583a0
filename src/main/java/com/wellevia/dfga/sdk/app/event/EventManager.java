/*
 * Turns app calls into queued event requests. A single instance is created lazily through
 * InstanceHolder, and its constructor starts one RequestQueue that all events share. Each public
 * entry point builds an event: ExtendedEvent for string parameter maps, and TrackEvent or
 * QueueTrackEvent for object property maps. Every event is tagged "tag_request" and passed through
 * addRequest, which logs it and hands it to the queue. Priority and mode values travel unchanged
 * into BaseEvent, where they set queue order and the counting done in completeEvent.
 */
package com.wellevia.dfga.sdk.app.event;

import android.content.Context;

import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.manager.queue.RequestQueue;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.Constant;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.Map;

public class EventManager {

    /**
     * Runs once, when InstanceHolder is first initialized. The queue is started here, so every
     * later addRequest call feeds a queue that is already running.
     */
    private EventManager() {
        queue = new RequestQueue();
        queue.start();
    }

    public static EventManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this nested class only on its first use, which happens in getInstance,
     * and it does so once. That makes the singleton lazy without any explicit locking.
     */
    public static class InstanceHolder {
        private static final EventManager instance = new EventManager();

        public static EventManager getInstance() {
            return instance;
        }
    }

    RequestQueue queue;

    public void sendEvent(Context context, int taskId, String eventKey, String version, Map<String, String> extra) {

    }

    /**
     * Mode is passed through unchanged. A mode of 0 makes BaseEvent.completeEvent record the event
     * with GeneratedKeyCounter.
     */
    public void postRequest(Context context, int taskId, String eventKey, Map<String, String> extra, int priority,
                            int mode) {
        ExtendedEvent request =
                new ExtendedEvent.Builder().setContext(context).setTaskId(taskId).setEventKey(eventKey).setParams(extra)
                        .setPriority(priority).setMode(mode).build();
        addRequest(request.setTag("tag_request"));
    }

    /**
     * 触发事件
     */
    public void trackEvent(String eventName,
                           String eventKey,
                           Map<String, Object> properties) {
        // Uses priority 3 and mode 1. compareEvents orders lower priority values first, so these
        // events sort behind any event queued with priority 1 or 2.
        queueTrackEvent(eventName, eventKey, properties, 3, 1);
    }

    public void trackEventWithPriority(String eventName,
                           String eventKey,
                           Map<String, Object> properties, int priorityLevel) {
        // A sort level of 0 becomes the event's mode. completeEvent treats mode 0 as the counted
        // case.
        trackEventFull(eventName, eventKey, properties, priorityLevel, 0);
    }

    /**
     * 触发事件
     */
    public void trackEventFull(String eventName, String eventKey,
                       Map<String, Object> properties, int priorityLevel, int sortLevel) {
        // The context comes from AppConfig and the task id is always Constant.EVENT_TASK_ID, so
        // callers choose only the key, name, properties, priority and mode.
        BaseEvent event = new TrackEvent.Builder()
                .setContext(AppConfig.getContext()).setTaskId(Constant.EVENT_TASK_ID)
                .setEventKey(eventKey).setEventName(eventName).setProperties(properties)
                .setPriority(priorityLevel).setMode(sortLevel).build();
        addRequest(event.setTag("tag_request"));
    }

    public void queueTrackEvent(String eventName, String eventKey,
                                Map<String, Object> properties, int priorityLevel, int sortLevel) {
        BaseEvent event = new QueueTrackEvent.Builder()
                .setContext(AppConfig.getContext()).setTaskId(Constant.EVENT_TASK_ID)
                .setEventKey(eventKey).setEventName(eventName).setProperties(properties)
                .setPriority(priorityLevel).setMode(sortLevel).build();
        addRequest(event.setTag("tag_request"));
    }


    /**
     * 添加请求到队列
     */
    public void addRequest(BaseEvent request) {
        Logger2.logDebug("---EventManager---add create event request to queue:" + request.toString());
        queue.add(request);
    }

}
