/*
 * Defines an event whose content is a string-to-string parameter map, serialized to JSON as the
 * record's hint. When the event is built, the map gets an extra "miitErrorCode" entry unless the
 * key is "getemn". When dispatched, the built record is saved to the database whether or not
 * EventKeyCache accepts it. A refusal by the cache only increments DiscardedEventCounter. The
 * event type is "1", which ties this event to the client-stop switch in BaseEvent.completeEvent.
 */
package com.wellevia.dfga.sdk.app.event;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.AppEventModel;
import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.json.JsonUtils;
import com.wellevia.dfga.sdk.app.manager.store.EventKeyCache;
import com.wellevia.dfga.sdk.app.manager.store.DiscardedEventCounter;
import com.wellevia.framework.base.device.DeviceUtilsExtra;

import java.util.HashMap;
import java.util.Map;

final class ExtendedEvent extends BaseEvent {
    private Map<String, String> extras;

    public static class Builder {
        private Context context;
        private int taskId;
        private String eventKey;
        private int priority;
        /**
         * Mode defaults to 1 and priority defaults to 0 when their setters are not called.
         */
        private int mode = 1;
        private Map<String, String> params;

        /**
         * These static readers let the private ExtendedEvent constructor take its values out of
         * the builder.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getTaskId(Builder builder) {
            return builder.taskId;
        }

        public static String getEventKey(Builder builder) {
            return builder.eventKey;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static Map getParams(Builder builder) {
            return builder.params;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTaskId(int taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setEventKey(String eventKey) {
            this.eventKey = eventKey;
            return this;
        }
        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public ExtendedEvent build() {
            return new ExtendedEvent(this);
        }

    }

    private ExtendedEvent(Builder builder) {
        super(Builder.getContext(builder), Builder.getTaskId(builder), Builder.getEventKey(builder), Builder.getPriority(builder), Builder.getMode(builder));
        // The caller's map is kept itself, not copied, so the put below also changes the map that
        // was passed in. A null map is replaced by a new HashMap.
        extras = Builder.getParams(builder) == null ? new HashMap<>() : Builder.getParams(builder);
        // Every event key except "getemn" gets the miitErrorCode entry, which is read from the
        // builder's context.
        if (!"getemn".equals(Builder.getEventKey(builder))) {
            extras.put("miitErrorCode", DeviceUtilsExtra.getCoreMiitErrorCode(Builder.getContext(builder)));
        }
    }
    @Override
    public String buildPath(int appId) {
        // 无作用
        return null;
    }

    @Override
    public void dispatch(AppEventModel baseModel) {
        // The record is saved in both cases. When tryCache returns false, only the discard
        // counter, keyed by the model's buildKey, is added to first.
        if (!EventKeyCache.tryCache(baseModel)) {
            DiscardedEventCounter.increment(context, baseModel.buildKey());
        }
        // 保存
        saveEvent(baseModel);
    }

    @Override
    public String getEventType() {
        // Type "1" makes completeEvent return without dispatching while ConfigManager reports the
        // client as stopped.
        return "1";
    }

    @Override
    public String getContent() {
        // buildRecord stores this JSON as the record's hint.
        return JsonUtils.toJson(extras);
    }
}
