/*
 * Caches A/B test configuration JSON as files in the app cache directory, with every read and
 * write run on one shared cached thread pool. The V1 file name hashes project name, distinct id,
 * the project's session id and the device UUID, so a new session or device maps to a different
 * file. The V2 name hashes project name, token and distinct id. Reads parse the file and deliver
 * the result to the callback on a pool thread, not the caller's thread.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.ABTestConfigServer;
import com.wellevia.dfga.sdk.app.bean.ABTestConfigV2;
import com.wellevia.dfga.sdk.app.common.JsonUtil;
import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.FileUtil;
import com.wellevia.dfga.sdk.app.utils.HashUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ABTestCache {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface Callback<T> {
        void onResult(T t);
    }

    public static void readABTestConfig(Context context, String projectName, String distinctId, Callback<ABTestConfigServer> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                String sessionId = LoginManager.getInstance().getSessionId(projectName);
                String xDeviceId = DeviceInfoUtils.getDeviceUuid(context);
                File file = new File(context.getCacheDir(), HashUtil.hash(projectName + distinctId + sessionId + xDeviceId));

                String json = FileUtil.readFile(file);
                callback.onResult(JsonUtil.parse(json, ABTestConfigServer.class));
            }
        });
    }

    /**
     * synchronized guards only task submission. The write runs later on the cached pool, so a read
     * submitted afterwards is not ordered after it on disk.
     */
    public synchronized static void saveABTestConfig(Context context, String projectName, String distinctId, String json) {

        executor.execute(new Runnable() {
            @Override
            public void run() {

                String sessionId = LoginManager.getInstance().getSessionId(projectName);
                String xDeviceId = DeviceInfoUtils.getDeviceUuid(context);
                final File file = new File(context.getCacheDir(), HashUtil.hash(projectName + distinctId + sessionId + xDeviceId));
                FileUtil.writeFile(file, json, false);
            }
        });
    }

    /**
     * Session and device id are not part of the V2 key, so the same file is found across sessions.
     */
    public static void readABTestConfigV2(Context context, String projectName, String token, String distinctId, Callback<ABTestConfigV2> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                final File file = new File(context.getCacheDir(), HashUtil.hash(projectName + token + distinctId));
                String json = FileUtil.readFile(file);
                callback.onResult(JsonUtil.parse(json, ABTestConfigV2.class));
            }
        });
    }

    /**
     * As in the V1 save, only submission is synchronized; concurrent saves of the same key race on
     * the file.
     */
    public synchronized static void saveABTestConfigV2(Context context, String projectName, String token, String distinctId, String json) {

        executor.execute(new Runnable() {
            @Override
            public void run() {

                final File file = new File(context.getCacheDir(), HashUtil.hash(projectName + token + distinctId));
                FileUtil.writeFile(file, json, false);
            }
        });
    }
}
