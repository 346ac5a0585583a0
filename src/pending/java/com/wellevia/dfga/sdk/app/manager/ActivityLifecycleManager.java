/*
 * Tracks foreground and background transitions and page visits for one project by counting started
 * activities. onActivityStarted records the start time and passes the intent to SchemeUtils. When
 * the count reaches 1 it starts a session and emits a first-open event for projects never
 * launched. It also posts a session-start event carrying the stored event count to a pool thread.
 * onActivityStopped decrements the count, emits session end when the count falls to zero or below,
 * and emits page-leave with the stay duration.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.TrackEventMode;
import com.wellevia.dfga.sdk.app.db.AppDatabaseManager;
import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.store.EventCountLimiter;
import com.wellevia.dfga.sdk.app.scheme.SchemeUtils;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.ThreadPoolUtil;

import java.util.HashMap;
import java.util.Map;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities between start and stop. Reaching 1 marks foreground, and falling to zero or below
     * marks background.
     */
    int startedCount = 0;
    /**
     * Start time per activity instance, removed at that activity's stop. It is accessed only from
     * lifecycle callbacks, which Android delivers on the main thread.
     */
    Map<Activity, Long> activityStartTimes = new HashMap<>(3);
    String projectName = null;

    public ActivityLifecycleManager(DfgaConfig dfgaConfig) {
        this.projectName = dfgaConfig.projectName;
    }

    /**
     * Returns whole seconds, truncated (e.g. 12,900 ms gives 12), or 0 when no start was recorded.
     * The entry is removed either way, so a stopped activity is not kept referenced.
     */
    private long getStayDurationSeconds(Activity activity) {
        long startedTime = 0;
        if (activityStartTimes.get(activity) == null) {
            startedTime = 0;
        } else {
            startedTime = activityStartTimes.get(activity);
        }
        long duration = 0;
        if (startedTime > 0) {
            duration = (System.currentTimeMillis() - startedTime) / 1000;
        }
        activityStartTimes.remove(activity);
        return duration;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    @Override
    public void onActivityStarted(Activity activity) {
        SchemeUtils.handleSchemeUrl(activity, projectName, activity.getIntent());
        activityStartTimes.put(activity, System.currentTimeMillis());
        // 第一个Activity启动，应用进入前台
        if (++startedCount == 1) {
            // Session start and state load come before the new-user decision and the foreground
            // mark. The event limiter is reset for the new foreground period.
            AppStateManager.getInstance().startSession();
            AppStateManager.getInstance().loadState();
            // hasLaunched decides first open. That event uses the same trailing arguments (1, 1)
            // as session events, while page enter uses (2, 1).
            if (!LoginManager.getInstance().hasLaunched(projectName)) {
                HashMap<String, Object> properties = new HashMap<>();
                EventManager.getInstance().trackEventFull(projectName, AppEventKey.EVENT_FIRST_OPEN, properties, 1, 1);
                AppStateManager.getInstance().setNewUser(true);
            } else {
                AppStateManager.getInstance().setNewUser(false);
            }
            AppStateManager.getInstance().markForeground();
            EventCountLimiter.reset();
            AppStateManager.getInstance().setInBackground(false);
            // The event count is read from the database on a pool thread, so session-start can be
            // tracked after the page-enter event below.
            ThreadPoolUtil.execute3(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put(AppEventKey.EVENT_COUNT, AppDatabaseManager.getInstance().countEventsOfType(activity.getApplicationContext(), projectName));
                    EventManager.getInstance().trackEventFull(projectName, AppEventKey.EVENT_SESSION_START, properties, 1, 1);
                }
            });
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put(AppEventKey.PAGE_TITLE, String.valueOf(activity.getTitle()));
        properties.put(AppEventKey.PAGE_CLASS, activity.getClass().getCanonicalName());
        DfgaConfig dfgaConfig = ProjectConfigManager.getInstance().getConfig(projectName);
        // A missing project config counts as tracking enabled.
        if (dfgaConfig == null || TrackEventMode.None != dfgaConfig.trackEventMode) {
            EventManager.getInstance().trackEventFull(projectName, AppEventKey.EVENT_PAGE_ENTER, properties, 2, 1);
        }

        Logger2.logDebug("---DfgaActivityLifecycleManager--- onActivityStarted: projectName: "+ projectName + ", Activity: " + activity.getLocalClassName() + ", startActivityCount:"+ startedCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // 最后一个Activity停止，应用进入后台
        if (--startedCount <= 0) {
            // The pool task reads the foreground duration and event count later, while
            // markBackground and setInBackground run immediately on this thread.
            ThreadPoolUtil.execute3(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put(AppEventKey.DURATION, AppStateManager.getInstance().getForegroundDuration());
                    properties.put(AppEventKey.EVENT_COUNT, AppDatabaseManager.getInstance().countEventsOfType(activity.getApplicationContext(), projectName));
                    EventManager.getInstance().trackEventFull(projectName, AppEventKey.EVENT_SESSION_END, properties, 1, 1);
                }
            });
            AppStateManager.getInstance().markBackground();
            AppStateManager.getInstance().setInBackground(true);
        }
        // Computed on every stop, so the start-time entry is always removed.
        long stayDuration = getStayDurationSeconds(activity);
        Map<String, Object> properties = new HashMap<>();
        properties.put(AppEventKey.PAGE_TITLE, String.valueOf(activity.getTitle()));
        properties.put(AppEventKey.PAGE_CLASS, activity.getClass().getCanonicalName());
        properties.put(AppEventKey.DURATION, stayDuration);
        DfgaConfig dfgaConfig = ProjectConfigManager.getInstance().getConfig(projectName);
        if (dfgaConfig == null || TrackEventMode.None != dfgaConfig.trackEventMode) {
            EventManager.getInstance().trackEventFull(projectName, AppEventKey.EVENT_PAGE_LEAVE, properties, 1, 1);
        }
        Logger2.logDebug("---DfgaActivityLifecycleManager--- onActivityStopped: projectName: "+ projectName + ", Activity: " + activity.getLocalClassName() +", startActivityCount: "+ startedCount);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
