package com.wellevia.dfga.sdk.app.event;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppEventModel;
import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;

/**
 * A tracked event kept in the app event table under its project, for AppEventUploader.
 */
final class QueueTrackEvent extends TrackEvent {

    public static class Builder extends TrackEvent.Builder {
        @Override
        public QueueTrackEvent build() {
            return new QueueTrackEvent(this);
        }
    }

    private QueueTrackEvent(Builder builder) {
        super(builder);
    }

    @Override
    public void dispatch(AppEventModel baseModel) {
        AppEvent event = new AppEvent()
                .setEventKey(eventKey)
                .setEventData(getContent())
                .setTimestamp(baseModel.getTimestamp())
                .setProjectName(eventName)
                .setPriority(priority)
                .setSourceType(String.valueOf(mode));
        AppDatabaseManager.getInstance().insertAppEvent(context, event);
    }
}
