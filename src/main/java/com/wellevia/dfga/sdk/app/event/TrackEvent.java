package com.wellevia.dfga.sdk.app.event;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.AppEventModel;
import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * An event the app tracks for a project (eventName): its content is the JSON of its properties,
 * and its record is stored in the event table.
 */
class TrackEvent extends BaseEvent {
    protected final String eventName;
    protected final Map<String, Object> properties;

    public static class Builder {
        Context context;
        int taskId;
        String eventKey;
        String eventName;
        Map<String, Object> properties;
        int priority;
        int mode = 1;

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

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setProperties(Map<String, Object> properties) {
            this.properties = properties;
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

        public TrackEvent build() {
            return new TrackEvent(this);
        }
    }

    protected TrackEvent(Builder builder) {
        super(builder.context, builder.taskId, builder.eventKey, builder.priority, builder.mode);
        eventName = builder.eventName;
        properties = builder.properties == null ? new HashMap<>() : builder.properties;
    }

    @Override
    public String getContent() {
        return JsonUtils.toJson(properties);
    }

    @Override
    public String buildPath(int appId) {
        return null;
    }

    @Override
    public String getEventType() {
        return "1";
    }

    @Override
    public void dispatch(AppEventModel baseModel) {
        saveEvent(baseModel);
    }
}
