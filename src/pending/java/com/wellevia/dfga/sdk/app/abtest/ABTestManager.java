/*
 * Holds A/B test configuration per user, where a user is identified by project name, login ID and
 * device UUID. A request POSTs those three values, and an accepted response is indexed by
 * storeConfig into resultCache under a hash of their concatenation. The raw JSON is also saved
 * through ABTestCache, and a scheduled run reloads that saved copy when the memory cache has no
 * entry for the current user. getConfig looks up a key for the current user and converts the value
 * to the type of the caller's default. Returning a value for an experiment group tracks an
 * exposure event. Refreshing runs either every 15 minutes on a private scheduler or once per call
 * on a cached thread pool, and responses are dropped if the login ID changed while the request was
 * in flight.
 */
package com.wellevia.dfga.sdk.app.abtest;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.bean.ABTestConfigV2;
import com.wellevia.dfga.sdk.app.config.HttpCallback;
import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.f.ApiUrls;
import com.wellevia.dfga.sdk.app.f.HttpClient;
import com.wellevia.dfga.sdk.app.f.JsonParser;
import com.wellevia.dfga.sdk.app.net.stage.UploadStage;
import com.wellevia.dfga.sdk.app.manager.ABTestCache;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.manager.LoginManager;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.HashUtil;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ABTestManager {

    /**
     * Non-null only while the timer-based refresh is active; stopRefresh and
     * setRefreshEnabled(false) shut it down and clear it.
     */
    private ScheduledExecutorService refreshScheduler;

    /**
     * Read by scheduleRefresh to choose between the timer and a single run; Default matches
     * neither branch, so nothing is scheduled.
     */
    public RefreshMode refreshMode = RefreshMode.TIMER;

    /**
     * getConfig and storeConfig lock this map while using it.
     */
    private final Map<String/* 使用组合键 HashUtil.hash(projectId+loginId+deviceId) */,
            Map<String/* 实验key */, ABTestConfigV2.Result/* 实验配置分组 */>> resultCache = new HashMap<>();

    /**
     * Runs the refresh task once for each scheduleRefresh call made in ONCE mode.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    public ABTestManager() {
    }

    public static ABTestManager getInstance() {
        return ABTestManagerHolder.getInstance();
    }

    /**
     * The user key is recomputed on every call, so after a login change the lookup targets the new
     * user's entry, and the default is returned until that user's data is stored.
     */
    public <T> T getConfig(Context context, String key, T defaultValue) {
        synchronized (resultCache) {
            String projectId = AppInfoUtils.getProjectName(context);
            String loginId = LoginManager.getInstance().getLoginId(projectId);
            String deviceId = DeviceInfoUtils.getDeviceUuid(context);
            Logger2.logDebug(String.format("---ABTestManager---current key:%s loginId:%s deviceId:%s key:%s", projectId, loginId, deviceId, HashUtil.hash(projectId + loginId + deviceId)));
            Logger2.logDebug("---ABTestManager---AbTestResult:" +
                    resultCache.toString()
            );
            // A user with nothing cached gets the default value.
            Map<String, ABTestConfigV2.Result> configMap = resultCache.get(HashUtil.hash(projectId + loginId + deviceId));
            if (configMap != null) {
                ABTestConfigV2.Result configGroup = configMap.get(key);
                if (configGroup == null) {
                    return defaultValue;
                }
                try {
                    // The group lists every detail it holds, so the loop looks for the one whose
                    // key matches; if no branch returns, the loop continues and the default is
                    // returned at the end.
                    for (ABTestConfigV2.Result.ConfigDetail configDetail : configGroup.getConfigList()) {
                        if (key.equals(configDetail.getKey())) {
                            // An unknown or null key type makes valueOf or toUpperCase throw,
                            // which the catch below turns into the default value.
                            ValueType valueType = ValueType.valueOf(configDetail.getKeyType().toUpperCase());
                            // 服务端声明的类型必须与值的实际类型一致
                            if (valueType == ValueType.NUMBER && !(configDetail.getValue() instanceof Number) ||
                                    valueType == ValueType.BOOL && !(configDetail.getValue() instanceof Boolean) ||
                                    valueType == ValueType.STRING && !(configDetail.getValue() instanceof String)) {
                                Logger2.logError("---ABTestManager---server Type and value not match");
                                return defaultValue;
                            }
                            // Number values are cast to Double, so another Number subclass throws
                            // ClassCastException and yields the default. Example: 3.7 with an
                            // Integer default returns 3, because intValue truncates.
                            if (valueType == ValueType.NUMBER && defaultValue instanceof Integer) {
                                Integer value = ((Double)configDetail.getValue()).intValue();
                                reportExperiment(context, configGroup);
                                return (T)value;
                            }
                            if (valueType == ValueType.NUMBER && defaultValue instanceof Float) {
                                Float value = ((Double)configDetail.getValue()).floatValue();
                                reportExperiment(context, configGroup);
                                return (T)value;
                            }
                            // A Long or other numeric default matches none of these branches and
                            // ends with the default value.
                            if (valueType == ValueType.NUMBER && defaultValue instanceof Double) {
                                reportExperiment(context, configGroup);
                                return (T)configDetail.getValue();
                            }
                            // A declared type that differs from the default's type, such as a
                            // STRING value with an Integer default, falls through to the default.
                            if (valueType == ValueType.STRING && defaultValue instanceof String || valueType == ValueType.BOOL && defaultValue instanceof Boolean) {
                                reportExperiment(context, configGroup);
                                return (T)configDetail.getValue();
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown in reportExperiment also lands here, so the caller then
                    // gets the default instead of the server value.
                    Logger2.logError("---ABTestManager---" + e.getMessage());
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    /**
     * A one-off request that neither starts nor stops the refresh timer; its success handling
     * mirrors the timer task in scheduleRefresh.
     */
    public void fetchConfig(Context context) {
        String projectId = AppInfoUtils.getProjectName(context);
        String loginId = LoginManager.getInstance().getLoginId(projectId);
        String deviceId = DeviceInfoUtils.getDeviceUuid(context);
        Map<String, String> params = new HashMap<>();
        params.put("project", projectId);
        params.put("loginId", loginId);
        params.put("deviceId", deviceId);
        HttpClient.post(context, ApiUrls.getUrl(UploadStage.ABTESTV2), params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                Logger2.logDebug("---ABTestManager---" + json);
                // An empty body leaves both the memory cache and the saved copy unchanged.
                if (!TextUtils.isEmpty(json)) {
                    // The login ID is re-read at response time and compared with the one captured
                    // when the request was built.
                    String nowLoginId = LoginManager.getInstance().getLoginId(projectId);
                    // 在登录ID发生改变后，以前的请求得到的数据需要丢弃
                    if (!loginId.equals(nowLoginId)) {
                        Logger2.logDebug("---ABTestManager---" + String.format
                                (
                                        "login id not match：before:%s now:%s",
                                        loginId,
                                        nowLoginId
                                )
                        );
                        return;
                    }
                    // storeConfig ignores a null parse result, a status other than 200 and an
                    // empty result list.
                    ABTestConfigV2 abTestConfig = JsonParser.parse(json, ABTestConfigV2.class);
                    Logger2.logDebug("---ABTestManager---" + "从网络load到内存");
                    storeConfig(projectId, loginId, deviceId, abTestConfig);
                    // The raw body is saved as received, whether or not storeConfig accepted it.
                    ABTestCache.saveABTestConfigV2(context, projectId, loginId, deviceId, json);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger2.logError("---ABTestManager---" + throwable.getMessage());
            }
        });
    }

    /**
     * Called on every successful getConfig return, so each read of an experiment value tracks
     * another event.
     */
    private void reportExperiment(Context context, ABTestConfigV2.Result abTestResult) {
        // The group's type is matched case-insensitively; a PLAN group returns without tracking
        // anything.
        ConfigType configType = ConfigType.valueOf(abTestResult.getConfigType().toUpperCase());
        if (configType == ConfigType.EXPERIMENT) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("$experimentId", abTestResult.getId());
            String projectId = AppInfoUtils.getProjectName(context);
            EventManager.getInstance().trackEventFull(projectId, AppEventKey.E, properties, 1, 1);
        }
    }

    /**
     * Enabling does nothing new if a timer already exists. Disabling only stops the timer; it does
     * not start a fetch.
     */
    public void setRefreshEnabled(Context context, boolean enabled) {
        if (enabled) {
            refreshMode = RefreshMode.TIMER;
            scheduleRefresh(context);
        } else {
            // In ONCE mode, each later scheduleRefresh call runs a single fetch.
            refreshMode = RefreshMode.ONCE;
            if (refreshScheduler != null) {
                refreshScheduler.shutdownNow();
                refreshScheduler = null;
            }
        }
    }

    // 将解析出来的结果转储到map中，方便取数据时快速找到所在分组
    private void storeConfig(String projectId, String loginId, String deviceId, ABTestConfigV2 abTestConfig) {
        // Example: status 200 with two groups is stored, while status 200 with an empty list keeps
        // the user's previous map.
        if (abTestConfig != null && abTestConfig.getStatus() == 200 && abTestConfig.getResult() != null && !abTestConfig.getResult().isEmpty()) {
            // map中用于存储所有实验分组
            Map<String, ABTestConfigV2.Result/* 放到单独的对象中是为了方便获取实验ID */> keyToGroup = new HashMap<>();
            for (ABTestConfigV2.Result configGroup : abTestConfig.getResult()) {
                List<ABTestConfigV2.Result.ConfigDetail> configDetails = configGroup.getConfigList();
                for (ABTestConfigV2.Result.ConfigDetail configDetail : configDetails) {
                    // If two groups contain the same key, the group listed later replaces the
                    // earlier one.
                    keyToGroup.put(configDetail.getKey(), configGroup);
                }
            }
            // The new map replaces the user's previous one as a whole instead of merging with it.
            String key = HashUtil.hash(projectId + loginId + deviceId);
            synchronized (resultCache) {
                resultCache.put(key, keyToGroup);
                Logger2.logDebug("---ABTestManager---" + "update finish：" + resultCache.toString());
            }
        }
    }

    /**
     * refreshMode is left as it is, so a later scheduleRefresh in TIMER mode starts a new
     * scheduler.
     */
    public void stopRefresh(Context context) {
        if (refreshScheduler != null) {
            refreshScheduler.shutdownNow();
            refreshScheduler = null;
        }
    }

    /**
     * Synchronized so that two concurrent calls in TIMER mode cannot both see a null scheduler and
     * create two timers.
     */
    public synchronized void scheduleRefresh(final Context context) {
        final Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                // The catch keeps an exception from ending the task, because
                // scheduleWithFixedDelay cancels all later runs after a task throws.
                try {
                    String projectId = AppInfoUtils.getProjectName(context);
                    String loginId = LoginManager.getInstance().getLoginId(projectId);
                    String deviceId = DeviceInfoUtils.getDeviceUuid(context);
                    Map<String, String> params = new HashMap<>();
                    params.put("project", projectId);
                    params.put("loginId", loginId);
                    params.put("deviceId", deviceId);
                    // 如果缓存中不存在当前key的abTest结果则从持久化层读取
                    if (!resultCache.containsKey(HashUtil.hash(projectId + loginId + deviceId))) {
                        // The saved copy is read asynchronously, and its result goes through the
                        // same storeConfig checks as a network response.
                        ABTestCache.readABTestConfigV2(context, projectId, loginId, deviceId, new ABTestCache.Callback<ABTestConfigV2>() {
                            @Override
                            public void onResult(ABTestConfigV2 result) {
                                Logger2.logDebug(String.format("---ABTestManager---projectName:%s loginId:%s deviceId:%s从本地持久化load到内存", projectId, loginId,
                                        deviceId));
                                storeConfig(projectId, loginId, deviceId, result);
                            }
                        });
                    }
                    // The request is sent every run, even when the memory cache already holds the
                    // user's entry.
                    HttpClient.post(context, ApiUrls.getUrl(UploadStage.ABTESTV2), params, new HttpCallback() {
                        @Override
                        public void onSuccess(String json) {
                            Logger2.logDebug("---ABTestManager---" + json);
                            if (!TextUtils.isEmpty(json)) {
                                String nowLoginId = LoginManager.getInstance().getLoginId(projectId);
                                // 在登录ID发生改变后，以前的请求得到的数据需要丢弃
                                if (!loginId.equals(nowLoginId)) {
                                    Logger2.logDebug("---ABTestManager---" + String.format(
                                            "login id not match：before:%s now:%s",
                                            loginId,
                                            nowLoginId
                                    ));
                                    return;
                                }
                                ABTestConfigV2 abTestConfig = JsonParser.parse(json, ABTestConfigV2.class);
                                Logger2.logDebug("---ABTestManager---" + "从网络load到内存");
                                storeConfig(projectId, loginId, deviceId, abTestConfig);
                                ABTestCache.saveABTestConfigV2(context, projectId, loginId, deviceId, json);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Logger2.logError("---ABTestManager---" + throwable.getMessage());
                        }
                    });
                } catch (Exception e) {
                    // Catches exceptions from building the request; failures inside the HTTP
                    // callbacks happen later and are not caught here.
                    Logger2.logError("---ABTestManager---" + e.getMessage());
                }
            }
        };

        // The first run starts at once (delay 0), and each later run begins 15 minutes after the
        // previous one finishes.
        if (refreshMode == RefreshMode.TIMER && refreshScheduler == null) {
            refreshScheduler = Executors.newScheduledThreadPool(1);
            refreshScheduler.scheduleWithFixedDelay(refreshTask, 0, 15, TimeUnit.MINUTES);
        }
        // Each call in this mode submits another run, so calling it repeatedly sends repeated
        // requests.
        if (refreshMode == RefreshMode.ONCE) {
            executor.execute(refreshTask);
        }
    }

    /**
     * The holder class creates the instance when it is first loaded; getInstance always returns
     * that instance.
     */
    public static class ABTestManagerHolder {
        private final static ABTestManager instance = new ABTestManager();

        public static ABTestManager getInstance() {
            return instance;
        }
    }


}
