package com.wellevia.dfga.sdk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.app.f.NamedThreadFactory;
import com.wellevia.dfga.sdk.app.manager.DomainManager;
import com.wellevia.dfga.sdk.app.manager.ProjectConfigManager;
import com.wellevia.dfga.sdk.app.manager.store.EventStore;
import com.wellevia.dfga.sdk.app.manager.store.GeneratedKeyCounter;
import com.wellevia.dfga.sdk.app.utils.APIErrorCode;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.Constant;
import com.wellevia.dfga.sdk.app.utils.EventValidator;
import com.wellevia.dfga.sdk.app.utils.GzipUtil;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.NetworkErrorReporter;
import com.wellevia.dfga.sdk.app.utils.StringUtils;
import com.wellevia.dfga.sdk.app.utils.h5.WebViewBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The analytics SDK's work: each event becomes a JSON record (project, key, time, device, user,
 * channel, the project's super properties and the event's own) stored in the SDK's database on
 * its thread, and uploaded in batches, gzipped, to the project's client log domain every 15
 * seconds or at once for priority events. A/B test values come from the same domain and are kept
 * in preferences. Web pages send events through the H5 bridge.
 */
public class PlatformImpl implements PlatformApi {
    private static final String PREFS = "dfga_core" + StringUtils.getSuffix();
    private static final String UPLOAD_PATH = "/upload";
    private static final String ABTEST_PATH = "/abtest";
    private static final int BATCH = 50;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static volatile PlatformImpl current;

    /** A project's settings: its config, channel and super properties. */
    private static class Project {
        final DfgaConfig config;
        volatile String channel;
        final Map<String, Object> superProperties = new ConcurrentHashMap<>();

        Project(DfgaConfig config) {
            this.config = config;
            this.channel = config.appDownloadChannel;
        }
    }

    private final Map<String, Project> projects = new ConcurrentHashMap<>();
    private final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Dfga-Thread"));
    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private volatile Context context;
    private volatile String mainProject;
    private volatile EventStore store;
    private volatile boolean init;
    private volatile boolean finishedInit;
    private ScheduledFuture<?> abTestTimer;
    private volatile long lastUploadFailure;

    public PlatformImpl() {
        current = this;
    }

    /** Queues an SDK failure as an event of the main project (dropped before init). */
    public static void reportSdkError(Map<String, Object> info) {
        trackInternal(null, "sdk_error", info, 1);
    }

    /** Queues one of the SDK's own events (H5 events, invalid-event reports), not validated. */
    public static void trackInternal(String projectName, String eventKey, Map<String, ?> info, int priority) {
        PlatformImpl impl = current;
        if (impl != null && impl.init) {
            impl.track(projectName, eventKey, info, priority);
        }
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- init ----

    @Override
    public void initAppInfo(Context context, DfgaConfig config) {
        initProject(context, config, true);
    }

    @Override
    public void initSubAppInfo(Context context, DfgaConfig config) {
        initProject(context, config, mainProject == null);
    }

    private synchronized void initProject(Context context, DfgaConfig config, boolean main) {
        Context app = context.getApplicationContext();
        String name = TextUtils.isEmpty(config.projectName) ? app.getPackageName() : config.projectName;
        projects.put(name, new Project(config));
        ProjectConfigManager.getInstance().addConfig(name, config, main);
        if (main) {
            mainProject = name;
            AppConfig.setConfig(config);
        }
        if (config.debugMode) {
            Logger2.setEnabled(true);
        }
        if (!init) {
            this.context = app;
            AppConfig.setContext(app);
            store = new EventStore(app, config.dbSize);
            if (!isCollectEnabled()) {
                // Collection was turned off before init: the events kept from before go too.
                executor.execute(store::clear);
            }
            init = true;
            executor.scheduleWithFixedDelay(() -> {
                // An exception here would end the timer, so it is only logged.
                try {
                    upload();
                } catch (RuntimeException e) {
                    Logger2.logError("dfga upload: " + StringUtils.getStackTraceString(e));
                }
            }, 15, 15, TimeUnit.SECONDS);
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(new Lifecycle());
            }
        }
        final String deviceId = isCollectEnabled() ? deviceId() : "";
        if (config.miitSDKListener != null) {
            final DfgaConfig c = config;
            executor.execute(() -> c.miitSDKListener.onMiitSDKFinishValidation(deviceId));
        }
        finishedInit = true;
        Logger2.logDebug("dfga init " + name + ": " + config);
    }

    @Override
    public boolean isInit() {
        return init;
    }

    @Override
    public boolean hasFinishedInit() {
        return finishedInit;
    }

    @Override
    public void setDebug(boolean ifDebug) {
        Logger2.setEnabled(ifDebug);
    }

    // ---- collection and device ----

    private boolean isCollectEnabled() {
        Context c = context;
        return c != null && prefs(c).getBoolean("collect_enabled", true);
    }

    @Override
    public void enableDataCollect(Context context) {
        prefs(context).edit().putBoolean("collect_enabled", true).apply();
    }

    /** Stops collecting and drops the events not yet uploaded. */
    @Override
    public void disableDataCollect(Context context) {
        prefs(context).edit().putBoolean("collect_enabled", false).apply();
        final EventStore s = store;
        if (s != null) {
            executor.execute(s::clear);
        }
    }

    private synchronized String deviceId() {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("device_id", null);
        if (TextUtils.isEmpty(id)) {
            id = StringUtils.generateId();
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** The device's description; "$device_id" is empty before init and while collection is off. */
    @Override
    public HashMap<String, String> getDeviceInfo() {
        HashMap<String, String> info = new HashMap<>();
        info.put("$device_id", isCollectEnabled() ? deviceId() : "");
        info.put("$os", "Android");
        info.put("$os_version", Build.VERSION.RELEASE);
        info.put("$manufacturer", Build.MANUFACTURER);
        info.put("$model", Build.MODEL);
        info.put("$sdk_version", String.valueOf(Constant.version));
        Context c = context;
        if (c != null) {
            info.put("$app_id", c.getPackageName());
            try {
                PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                info.put("$app_version", pi.versionName);
            } catch (Exception ignore) {
            }
            info.put("$user_id", prefs(c).getString("user_id", ""));
        }
        return info;
    }

    // ---- events ----

    private Project project(String projectName) {
        String name = projectName == null ? mainProject : projectName;
        return name == null ? null : projects.get(name);
    }

    private int track(String projectName, final String eventKey, Map<String, ?> eventInfo, final int priority) {
        if (!init) {
            return APIErrorCode.NOT_INIT;
        }
        if (!isCollectEnabled()) {
            return APIErrorCode.DATA_COLLECT_DISABLED;
        }
        if (TextUtils.isEmpty(eventKey)) {
            return APIErrorCode.PARAMS_IS_NULL;
        }
        final String name = projectName == null ? mainProject : projectName;
        Project project = project(name);
        JSONObject properties = new JSONObject();
        if (project != null) {
            properties.putAll(project.superProperties);
        }
        if (eventInfo != null) {
            properties.putAll(eventInfo);
        }
        final JSONObject event = new JSONObject();
        event.put("project", name);
        event.put("event", eventKey);
        event.put("time", System.currentTimeMillis());
        event.put("event_id", StringUtils.generateId());
        event.put("channel", project == null ? null : project.channel);
        event.put("device", getDeviceInfo());
        event.put("properties", properties);
        GeneratedKeyCounter.recordGenerated(context);
        executor.execute(() -> {
            store.add(name, priority, event.toJSONString());
            GeneratedKeyCounter.recordSavedToDb(context);
            // Priority events go at once, unless an upload just failed (the timer retries).
            if (priority > 1 && System.currentTimeMillis() - lastUploadFailure > 15_000) {
                upload();
            }
        });
        return APIErrorCode.API_OK;
    }

    private static String domain(Project project) {
        return project == null ? null : project.config.clientLogDomain;
    }

    /** Sends the stored events in batches until none are left or the server refuses. */
    private void upload() {
        EventStore s = store;
        if (s == null) {
            return;
        }
        while (true) {
            List<EventStore.Entry> entries = s.next(BATCH);
            if (entries.isEmpty()) {
                return;
            }
            // A batch goes to its first event's project domain, or the main project's when that
            // project has none, or the SDK's default domain.
            JSONObject first = JSON.parseObject(entries.get(0).body);
            String domain = domain(project(first.getString("project")));
            if (TextUtils.isEmpty(domain)) {
                domain = domain(project(null));
            }
            if (TextUtils.isEmpty(domain)) {
                domain = DomainManager.getInstance().getPrimaryDomain();
            }
            if (TextUtils.isEmpty(domain)) {
                return;
            }
            // One project's events per batch; the others wait for the next round of the loop.
            JSONArray batch = new JSONArray();
            List<EventStore.Entry> sent = new ArrayList<>();
            for (EventStore.Entry entry : entries) {
                JSONObject event = JSON.parseObject(entry.body);
                if (Objects.equals(event.getString("project"), first.getString("project"))) {
                    batch.add(event);
                    sent.add(entry);
                }
            }
            Request request = new Request.Builder().url(domain + UPLOAD_PATH)
                    .header("Content-Encoding", "gzip")
                    .post(RequestBody.create(GzipUtil.gzipCompress(batch.toJSONString()), JSON_TYPE))
                    .build();
            try (Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    Logger2.logWarn("dfga upload refused: " + response.code());
                    reportUploadError(request.url().toString(), response.code(), response.message());
                    return;
                }
            } catch (Exception e) {
                Logger2.logWarn("dfga upload failed: " + e);
                reportUploadError(request.url().toString(), -1, String.valueOf(e.getMessage()));
                return;
            }
            s.remove(sent);
            GeneratedKeyCounter.recordUploadedEvents(context, sent.size());
        }
    }

    /** The app's events are validated first; an invalid one is reported and not stored. */
    private int trackChecked(String projectName, String eventKey, Map<String, String> eventInfo, int priority) {
        if (!init) {
            return APIErrorCode.NOT_INIT;
        }
        String name = projectName == null ? mainProject : projectName;
        int code = EventValidator.validateProjectAndEvent(name, eventKey, eventInfo);
        return code != APIErrorCode.API_OK ? code : track(name, eventKey, eventInfo, priority);
    }

    private int trackCheckedEx(String projectName, String eventKey, Map<String, Object> eventInfo, int priority) {
        if (!init) {
            return APIErrorCode.NOT_INIT;
        }
        String name = projectName == null ? mainProject : projectName;
        int code = EventValidator.validateEvent(name, eventKey, eventInfo);
        return code != APIErrorCode.API_OK ? code : track(name, eventKey, eventInfo, priority);
    }

    /** Failed uploads are reported, sampled, as the SDK's network-error event. */
    private void reportUploadError(String url, int code, String message) {
        lastUploadFailure = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put(AppEventKey.REQUEST_URL, url);
        params.put(AppEventKey.RESPONSE_CODE, code);
        params.put(AppEventKey.RESPONSE_MESSAGE, message);
        NetworkErrorReporter.reportNetworkError(context, mainProject, url, code, params);
    }

    @Override
    public int uploadEvent(String eventKey, Map<String, String> eventInfo) {
        return trackChecked(null, eventKey, eventInfo, 1);
    }

    @Override
    public int uploadEvent(String eventKey, Map<String, String> eventInfo, int priority) {
        return trackChecked(null, eventKey, eventInfo, priority);
    }

    @Override
    public int uploadEvent(String projectName, String eventKey, Map<String, String> eventInfo) {
        return trackChecked(projectName, eventKey, eventInfo, 1);
    }

    @Override
    public int uploadEvent(String projectName, String eventKey, Map<String, String> eventInfo, int priority) {
        return trackChecked(projectName, eventKey, eventInfo, priority);
    }

    @Override
    public int uploadEventEx(String projectName, String eventKey, Map<String, Object> eventInfo) {
        return trackCheckedEx(projectName, eventKey, eventInfo, 1);
    }

    @Override
    public int uploadEventEx(String projectName, String eventKey, Map<String, Object> eventInfo, int priority) {
        return trackCheckedEx(projectName, eventKey, eventInfo, priority);
    }

    @Override
    public int setUserProperties(Map<String, String> properties) {
        return track(null, "user_set", properties, 1);
    }

    @Override
    public int setUserProperties(String projectName, Map<String, String> properties) {
        return track(projectName, "user_set", properties, 1);
    }

    @Override
    public int setUserPropertiesEx(String projectName, Map<String, Object> properties) {
        return track(projectName, "user_set", properties, 1);
    }

    @Override
    public int addUserProperties(Map<String, Number> properties) {
        return track(null, "user_add", properties, 1);
    }

    @Override
    public int addUserProperties(String projectName, Map<String, Number> properties) {
        return track(projectName, "user_add", properties, 1);
    }

    // ---- user ----

    @Override
    public void login(String userId) {
        login(null, userId, null);
    }

    /** The user id goes with every later event; the login itself is an event. */
    @Override
    public void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString("user_id", userId).apply();
        Map<String, Object> info = new HashMap<>();
        info.put("user_id", userId);
        if (thirdLoginInfo != null) {
            info.put("login_type", thirdLoginInfo.getLoginType());
            info.put("login_id", thirdLoginInfo.getLoginId());
            info.put("app_login_id", thirdLoginInfo.getAppLoginId());
            if (thirdLoginInfo.getExtras() != null) {
                info.putAll(thirdLoginInfo.getExtras());
            }
        }
        track(projectName, "login", info, 1);
    }

    @Override
    public void logout(String userId) {
        logout(null, userId);
    }

    @Override
    public void logout(String projectName, String userId) {
        if (context == null) {
            return;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("user_id", userId);
        track(projectName, "logout", info, 1);
        prefs(context).edit().remove("user_id").apply();
    }

    // ---- super properties and channel ----

    @Override
    public void registerSuperProperties(Map<String, String> superProperties) {
        registerSuperPropertiesEx(null, new HashMap<String, Object>(superProperties));
    }

    @Override
    public void registerSuperProperties(String projectName, Map<String, String> superProperties) {
        registerSuperPropertiesEx(projectName, new HashMap<String, Object>(superProperties));
    }

    @Override
    public void registerSuperPropertiesEx(String projectName, Map<String, Object> properties) {
        Project project = project(projectName);
        if (project != null) {
            project.superProperties.putAll(properties);
        }
    }

    @Override
    public void unregisterSuperProperties() {
        unregisterSuperProperties(null);
    }

    @Override
    public void unregisterSuperProperties(String projectName) {
        Project project = project(projectName);
        if (project != null) {
            project.superProperties.clear();
        }
    }

    @Override
    public void setChannelName(String channelName) {
        setChannelName(null, channelName);
    }

    @Override
    public void setChannelName(String projectName, String channelName) {
        Project project = project(projectName);
        if (project != null) {
            project.channel = channelName;
        }
    }

    // ---- A/B tests ----

    /** Every 10 minutes the A/B test values are fetched again while the timer is on. */
    @Override
    public synchronized void activateABTestV2Timer(final Context context, boolean enable) {
        if (abTestTimer != null) {
            abTestTimer.cancel(false);
            abTestTimer = null;
        }
        if (enable) {
            abTestTimer = executor.scheduleWithFixedDelay(() -> fetchABTest(context), 0, 10, TimeUnit.MINUTES);
        }
    }

    @Override
    public void forceRefreshABTestConfig(final Context context) {
        executor.execute(() -> fetchABTest(context));
    }

    /** Asks the main project's domain for this device's A/B test values and keeps them. */
    private void fetchABTest(Context context) {
        Project project = project(null);
        if (project == null || TextUtils.isEmpty(project.config.clientLogDomain) || !isCollectEnabled()) {
            return;
        }
        JSONObject body = new JSONObject();
        body.put("project", mainProject);
        body.put("device_id", deviceId());
        body.put("user_id", prefs(context).getString("user_id", ""));
        Request request = new Request.Builder().url(project.config.clientLogDomain + ABTEST_PATH)
                .post(RequestBody.create(body.toJSONString(), JSON_TYPE)).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject result = JSON.parseObject(response.body().string());
                JSONObject data = result == null ? null : result.getJSONObject("data");
                if (data != null) {
                    prefs(context).edit().putString("abtest", data.toJSONString()).apply();
                }
            }
        } catch (Exception e) {
            Logger2.logWarn("dfga abtest fetch failed: " + e);
        }
    }

    private JSONObject abTestValues(Context context) {
        String json = prefs(context).getString("abtest", null);
        JSONObject values = json == null ? null : JSON.parseObject(json);
        return values == null ? new JSONObject() : values;
    }

    @Override
    public void getABTestConfig(Context context, String experimentId, String group, Map<String, Object> defaultParam,
                                DfgaCallback.IGetABTestConfigCallback callback) {
        JSONObject experiment = abTestValues(context).getJSONObject(experimentId);
        Map<String, Object> params = new HashMap<>();
        if (defaultParam != null) {
            params.putAll(defaultParam);
        }
        if (experiment != null && (group == null || group.equals(experiment.getString("group")))) {
            JSONObject values = experiment.getJSONObject("params");
            if (values != null) {
                params.putAll(values);
            }
        }
        if (callback != null) {
            callback.onResult(params);
        }
    }

    /** The kept value for key, when it has the default's type; otherwise the default. */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getABTestConfigV2(Context context, String key, T defaultValue) {
        Object value = abTestValues(context).get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        try {
            return (T) JSON.parseObject(JSON.toJSONString(value), defaultValue.getClass());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // ---- H5 ----

    /** Lets the page's scripts send events through the SDK's H5 bridge. */
    @Override
    public void showWebview(WebView webView, boolean showCloseBtn, boolean showTitle) {
        WebViewBridge.inject(webView);
    }

    /** Session start and end for the main project; page enter and leave when it tracks them. */
    private class Lifecycle implements Application.ActivityLifecycleCallbacks {
        private int started;
        private long foregroundSince;
        private final Map<Activity, Long> startTimes = new HashMap<>();

        private boolean autoPages() {
            Project project = project(null);
            return project != null && project.config.trackEventMode == TrackEventMode.Auto;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++started == 1) {
                foregroundSince = System.currentTimeMillis();
                track(null, "session_start", new HashMap<String, Object>(), 1);
            }
            startTimes.put(activity, System.currentTimeMillis());
            if (autoPages()) {
                Map<String, Object> info = new HashMap<>();
                info.put("page_class", activity.getClass().getName());
                info.put("page_title", String.valueOf(activity.getTitle()));
                track(null, "page_enter", info, 1);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Long since = startTimes.remove(activity);
            if (autoPages()) {
                Map<String, Object> info = new HashMap<>();
                info.put("page_class", activity.getClass().getName());
                info.put("page_title", String.valueOf(activity.getTitle()));
                info.put("duration", since == null ? 0 : (System.currentTimeMillis() - since) / 1000);
                track(null, "page_leave", info, 1);
            }
            if (--started <= 0) {
                started = 0;
                Map<String, Object> info = new HashMap<>();
                info.put("duration", (System.currentTimeMillis() - foregroundSince) / 1000);
                track(null, "session_end", info, 2);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
